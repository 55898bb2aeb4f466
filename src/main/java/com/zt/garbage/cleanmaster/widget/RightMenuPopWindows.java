/*
 * Shows a context menu as a popup beside a file-list row and runs the chosen action on that file
 * or on the current selection: open, delete, select or clear all, show properties, or restore
 * hidden items. The constructor inflates the layout, wires one shared click listener to every menu
 * item and sizes the window. showPopwindows then picks the panel and labels that fit the given
 * FileInfo, remembers it along with the TitleView and UpdateRecycleData callback, and shows the
 * window. Clicks read that remembered state, and each click dismisses the popup. Successful
 * deletes and restores send the "com.update.filedir.listdata" broadcast so list screens can
 * reload.
 */
package com.zt.garbage.cleanmaster.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileInfo;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.filecategor.IntentBuilder;
import com.zt.garbage.cleanmaster.interfaces.UpdateRecycleData;
import com.zt.garbage.cleanmaster.tools.PopupWindowUtil;
import com.zt.garbage.cleanmaster.tools.Utility;

import java.util.List;

public class RightMenuPopWindows extends PopupWindow {

    private View layoutView;
    private TextView mIndexSelects;
    private TitleView mTitleView;
    private View mDeleteView;
    private View mTopView;

    public RightMenuPopWindows(Activity context) {
        super(context);
        this.mContext = context;
        // initAllView must run before initPopWindow, because initPopWindow sets the inflated
        // layoutView as the window content.
        initAllView();
        initPopWindow();
    }

    private Activity mContext;

    /**
     * Popup width in pixels, set in initPopWindow to one third of the screen width (a
     * 1080-pixel-wide screen gives 360); showPopwindows stretches whichever panel it shows to this
     * width.
     */
    private int width;
    private void initAllView(){
        layoutView = LayoutInflater.from(mContext).inflate(R.layout.right_popwindows_layout, null);
        mTopView = layoutView.findViewById(R.id.top_views);
        mDeleteView = layoutView.findViewById(R.id.delete_views);
        layoutView.findViewById(R.id.menu_open).setOnClickListener(menuItemOnClickListener);
        layoutView.findViewById(R.id.menu_delete).setOnClickListener(menuItemOnClickListener);
        mIndexSelects = layoutView.findViewById(R.id.menu_sleelctall);
        mIndexSelects.setOnClickListener(menuItemOnClickListener);
        layoutView.findViewById(R.id.menu_shuxing).setOnClickListener(menuItemOnClickListener);
        layoutView.findViewById(R.id.reset_data).setOnClickListener(menuItemOnClickListener);
        mMenuIndexSelect = layoutView.findViewById(R.id.menu_sleelctall_data);
        mMenuIndexSelect.setOnClickListener(menuItemOnClickListener);
        layoutView.findViewById(R.id.menu_delete_data).setOnClickListener(menuItemOnClickListener);
        layoutView.findViewById(R.id.menu_shuxing_data).setOnClickListener(menuItemOnClickListener);
        // One dialog instance is reused for every delete from this menu; on success its callback
        // broadcasts a list refresh, and it shows a toast either way.
        mDeleteFileDialog = new DeleteFileDialog(mContext, new DeleteFileDialog.DeleteFileBacks() {
            @Override
            public void deleteBack(boolean isSuccess) {
                if(isSuccess){
                    mContext.sendBroadcast(new Intent("com.update.filedir.listdata"));
                    ToastUtils.showToast("Delete Success");
                }else{
                    ToastUtils.showToast("Delete Fail");
                }
            }
        });
        mFileMessage = new FileMessage(mContext);
    }
    private DeleteFileDialog mDeleteFileDialog;
    private TextView mMenuIndexSelect;
    /**
     * Must be called before any menu item can be clicked, because it stores the FileInfo,
     * TitleView, callback and content resolver that the click handler reads.
     */
    public void showPopwindows(View view,FileInfo fileinfo,TitleView titleView,List<FileInfo> mSelectDataLists,UpdateRecycleData mUpdateRecycleData){
        Resources resources = mContext.getResources();
        // Both select-all items get the same label: with at least one selected item they offer to
        // clear the selection, otherwise to select everything.
        if(titleView.indexSelectSize() > 0){
            mIndexSelects.setText(resources.getString(R.string.sleelctall_clacle));
            mMenuIndexSelect.setText(resources.getString(R.string.sleelctall_clacle));
        }else{
            mIndexSelects.setText(resources.getString(R.string.sleelctall));
            mMenuIndexSelect.setText(resources.getString(R.string.sleelctall));
        }
        // Delete is hidden for entries flagged as collection items.
        if(fileinfo.isCollection){
            layoutView.findViewById(R.id.menu_delete).setVisibility(View.GONE);
        }else{
            layoutView.findViewById(R.id.menu_delete).setVisibility(View.VISIBLE);
        }
        // Entries flagged isDeleteData get the mDeleteView panel instead of mTopView, and only the
        // visible panel's width is set.
        if(fileinfo.isDeleteData){
            mTopView.setVisibility(View.GONE);
            mDeleteView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams settleLinear = (LinearLayout.LayoutParams) mDeleteView.getLayoutParams();
            settleLinear.width = width;
            mDeleteView.setLayoutParams(settleLinear);
        }else{
            mTopView.setVisibility(View.VISIBLE);
            mDeleteView.setVisibility(View.GONE);
            LinearLayout.LayoutParams settleLinear = (LinearLayout.LayoutParams) mTopView.getLayoutParams();
            settleLinear.width = width;
            mTopView.setLayoutParams(settleLinear);
        }
        this.oneFileInfo = fileinfo;
        // PopupWindowUtil computes the position from the anchor view and the layout; x is then
        // moved 5 pixels left before showing at that absolute top-start position.
        int[] viewDims = PopupWindowUtil.calculatePopWindowPos(view,layoutView);
        viewDims[0] = viewDims[0] - 5;
        this.showAtLocation(view, Gravity.START|Gravity.TOP, viewDims[0], viewDims[1]);
        // The resolver is fetched once from the application and kept, because resetAllData needs
        // it for media entries.
        if(resolver == null){
            resolver = MyApplication.getInstance().getContentResolver();
        }
        mTitleView = titleView;
        this.mUpdateRecycleData = mUpdateRecycleData;
    }

    // Restores a hidden item: media entries get their display name back, plain files are renamed from their dot-prefixed name
    private boolean resetAllData(FileInfo info){
        // Reports success only when the restore took effect: for media entries, when the
        // MediaStore update matched at least one row with the stored dbId; a media entry without a
        // fileUri returns false.
        boolean isupdate = false;
        if(info.isMainItemFile){
            if(info.fileUri != null){
                ContentValues cValues = new ContentValues();
                cValues.put(MediaStore.Images.Media.DISPLAY_NAME, info.fileDisplayName);
                if(resolver.update(info.fileUri,cValues,MediaStore.Images.Media._ID +" =? " ,new String[]{String.valueOf(info.dbId)}) > 0){
                    isupdate = true;
                }
            }
        }else{
            // With fileName photo.jpg, the file .photo.jpg in the directory of filePath is renamed
            // to filePath.
            String targePath = FileManangerUtils.makePath(FileManangerUtils.getPathFromFilepath(info.filePath), "."+info.fileName);
            isupdate = FileManangerUtils.renameFile(targePath,info.filePath);
        }
        return isupdate;
    }

    /**
     * One listener serves every menu item; after the action the popup is dismissed, including for
     * ids the switch does not handle.
     */
    private View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isupdates = false;
            switch (v.getId()){
                case R.id.menu_open:
                    // When no app can handle the view request, ActivityNotFoundException is caught
                    // and reported with a toast instead of crashing.
                    try {
                        IntentBuilder.viewFile(mContext,oneFileInfo.filePath);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("No app can open this file");
                    }
                    break;
                case R.id.menu_delete:
                case R.id.menu_delete_data:
                    mDeleteFileDialog.setFileInfoMessage(oneFileInfo);
                    mDeleteFileDialog.show();
                    break;
                case R.id.menu_sleelctall_data:
                case R.id.menu_sleelctall:
                    // Toggles the selection: any selected item means clear all (false is passed),
                    // none means select all (true); the TitleView then refreshes its bar from the
                    // shared edit flag.
                    boolean isIndexSelect = mTitleView.indexSelectSize() > 0 ? true : false;
                    mUpdateRecycleData.updateRecycleData(!isIndexSelect,true);
                    mTitleView.setStatus();
                    break;
                case R.id.menu_shuxing:
                case R.id.menu_shuxing_data:
                    mFileMessage.setFileMessageInfo(oneFileInfo);
                    mFileMessage.show();
                    break;

                case R.id.reset_data:
                    // With a selection, every selected item is restored; without one, only the
                    // item the menu was opened on.
                    List<FileInfo> allSelectData = mTitleView.getSelectData();
                    if(allSelectData != null && allSelectData.size() > 0){
                        for(FileInfo fileInfo : allSelectData){
                            // isupdates turns true once any item is restored, so the list is
                            // refreshed even when a later restore fails.
                            isupdates |= resetAllData(fileInfo);
                        }
                    }else{
                        isupdates = resetAllData(oneFileInfo);
                    }
                    if(isupdates){
                        mContext.sendBroadcast(new Intent("com.update.filedir.listdata"));
                    }
                    break;
                default:
                    break;

            }
            dismiss();
        }
    };

    private FileInfo oneFileInfo;
    private ContentResolver resolver;
    private UpdateRecycleData mUpdateRecycleData;
    private FileMessage mFileMessage;

    /**
     * Sizes the window to one third of the screen width with wrapped height, and makes it
     * focusable and dismissable by a touch outside it.
     */
    private void initPopWindow(){
        this.setContentView(layoutView);
        width = Utility.getScreenWidth(mContext) / 3;
        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background drawable, even one without a bitmap, is needed on older Android
        // versions for a PopupWindow to close on an outside touch or Back.
        this.setBackgroundDrawable(new BitmapDrawable(MyApplication.getInstance().getResources(), (Bitmap)null));
        this.setOutsideTouchable(true);
    }
}
