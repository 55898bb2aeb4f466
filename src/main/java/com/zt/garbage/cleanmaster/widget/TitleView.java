/*
 * Drives a screen's title bar, which switches between a normal menu bar and an edit bar, and keeps
 * the list of selected FileInfo items that it shows as a count. Edit mode is the global
 * AppConfig.FILELISTISEDIT flag: sleectorCancleAllData and the edit back button write it, and
 * setStatus reads it to pick the visible bar. The list changes the selection through
 * updateSelectList and sleectorCancleAllData. Select-all and back clicks are passed to the
 * UpdateRecycleData callback, which must be set with setUpdateRecycleData before the home button
 * is clicked. Deleting the selection goes through a reused DeleteFileDialog that broadcasts
 * "com.update.filedir.listdata" on success.
 */
package com.zt.garbage.cleanmaster.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileInfo;
import com.zt.garbage.cleanmaster.interfaces.UpdateRecycleData;
import com.zt.garbage.cleanmaster.tools.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class TitleView  implements View.OnClickListener {

    private View mRootView;
    private TextView mTitleName;
    private View mMenuView;
    private View mEditView;
    private TextView mHomeImage;
    private TextView mSelectTextViews;
    private Context mContext;
    private View mTitleDeleteView;
    private UpdateRecycleData mUpdateRecycleData;
    private List<FileInfo> mSelectInfoList;

    public void setUpdateRecycleData(UpdateRecycleData mUpdateRecycleData) {
        this.mUpdateRecycleData = mUpdateRecycleData;
    }

    public TitleView(View rootViews,Context context){
        this.mRootView = rootViews;
        this.mContext = context;
        initView();
        // The cast requires the context to be an Activity; the dialog is built once and reused for
        // every delete.
        mDeleteFileDialog = new DeleteFileDialog((Activity) mContext, new DeleteFileDialog.DeleteFileBacks() {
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
    }
    private DeleteFileDialog mDeleteFileDialog;

    public void setDeleteViewStatus(boolean isShow){
        if(isShow){
            mTitleDeleteView.setVisibility(View.VISIBLE);
        }else{
            mTitleDeleteView.setVisibility(View.GONE);
        }
    }
    private void initView(){
        mEditView = mRootView.findViewById(R.id.eidt_root_views);
        mMenuView = mRootView.findViewById(R.id.menu_root_views);
        mTitleName = mRootView.findViewById(R.id.title_text);
        mHomeImage = mRootView.findViewById(R.id.go_home);
        mRootView.findViewById(R.id.show_menu).setOnClickListener(this);
        mHomeImage.setOnClickListener(this);
        mRootView.findViewById(R.id.edit_left_back).setOnClickListener(this);
        mSelectTextViews = mRootView.findViewById(R.id.select_text);
        mTitleDeleteView = mRootView.findViewById(R.id.edit_delete_btn);
        mTitleDeleteView.setOnClickListener(this);
    }

    /**
     * In edit mode the home button's label is "全不选" (clear all), otherwise "全选" (select all).
     */
    public void setStatus(){
        if(AppConfig.FILELISTISEDIT){
            mEditView.setVisibility(View.VISIBLE);
            mMenuView.setVisibility(View.GONE);
            mHomeImage.setText("全不选");
        }else{
            mEditView.setVisibility(View.GONE);
            mMenuView.setVisibility(View.VISIBLE);
            mHomeImage.setText("全选");
        }
    }

    /**
     * Returns the live list, not a copy, and null until a selection call has created it;
     * RightMenuPopWindows iterates it to restore items.
     */
    public List<FileInfo> getSelectData(){
        return mSelectInfoList;
    }

    public void setListDataEmpty(){
        // Only a non-empty list is cleared, and the label is reset only while in edit mode; a null
        // list stays null.
        if(mSelectInfoList != null && mSelectInfoList.size() > 0){
            mSelectInfoList.clear();
            if(AppConfig.FILELISTISEDIT){
                mSelectTextViews.setText("没有选中项");
            }
        }
    }

    public int indexSelectSize(){
        // Null means nothing has been selected yet, so it counts as zero.
        if(mSelectInfoList == null){
            return 0;
        }
        return mSelectInfoList.size();
    }

    public void sleectorCancleAllData(List<FileInfo> allData,boolean isAll,boolean isOneData){
        if(mSelectInfoList == null){
            mSelectInfoList = new ArrayList<>();
        }
        // Sets the edit flag to isAll, then applies allData: isAll with isOneData replaces the
        // list with allData, isAll alone appends it (items already present are added again),
        // isOneData alone clears the list, and neither removes every entry equal to one in
        // allData. A null or empty allData changes only the flag.
        AppConfig.FILELISTISEDIT = isAll;
        if(allData != null && allData.size() > 0){
            if(isAll){
                if(isOneData){
                    mSelectInfoList.clear();
                }
                mSelectInfoList.addAll(allData);
            }else{
                if(isOneData){
                    mSelectInfoList.clear();
                }else{
                    mSelectInfoList.removeAll(allData);
                }
            }
        }
        // The count label is updated only when items remain, so after a clear it keeps its
        // previous text.
        if(mSelectInfoList.size() > 0){
            String SelectSize = mSelectInfoList.size() +" 项选中";
            mSelectTextViews.setText(SelectSize);
        }
    }

    //动态将选中的列表进行更改
    public boolean updateSelectList(FileInfo info , boolean isAdd){
        // Adds or removes one item, and remove drops only the first equal entry. It returns true
        // while at least one item stays selected: removing one of two shows "1 项选中" and returns
        // true, and removing the last shows "没有选中项" and returns false.
        if(mSelectInfoList == null){
            mSelectInfoList = new ArrayList<>();
        }
        if(isAdd){
            mSelectInfoList.add(info);
        }else{
            mSelectInfoList.remove(info);
        }
        String mString ;
        boolean isIndex = false;
        if(mSelectInfoList.size() == 0){
            mString = "没有选中项";
        }else{
            mString = +mSelectInfoList.size() +" 项选中";
            isIndex = true;
        }
        mSelectTextViews.setText(mString);
        return isIndex;
    }

    public void setGoHomeStatus(boolean isHome){
        if(isHome){
            mHomeImage.setVisibility(View.VISIBLE);
        }else{
            mHomeImage.setVisibility(View.GONE);
        }
    }

    public void setGoneSearchView(){

    }

    public TextView getTitleName(){
        return mTitleName;
    }

    public View getHomeView(){
        return mHomeImage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // This button closes the hosting Activity.
            case R.id.show_menu:
                if(mContext instanceof Activity){
                    ((Activity)mContext).finish();
                }
                break;
            case R.id.clean_buttons:
                mContext.sendBroadcast(new Intent("com.update.search.list"));
                break;
            case R.id.search_backs:
                setGoneSearchView();
                mContext.sendBroadcast(new Intent("com.update.search.list"));
                break;
            case R.id.go_home:
                // Same toggle as the popup menu: any selection means clear all, none means select
                // all.
                boolean isIndexSelect = indexSelectSize() > 0 ? true : false;
                mUpdateRecycleData.updateRecycleData(!isIndexSelect,true);
                setStatus();
                break;
            case R.id.edit_left_back:
                // Edit mode is turned off before setStatus so that the menu bar shows, then the
                // callback is invoked with false if one is set.
                AppConfig.FILELISTISEDIT = false;
                setStatus();
                if(mUpdateRecycleData != null) {
                    mUpdateRecycleData.updateRecycleData(false, true);
                }
                break;
            case R.id.edit_delete_btn:
                // Deleting with nothing selected only shows a toast; otherwise the whole selection
                // is handed to the dialog.
                if(mSelectInfoList == null || mSelectInfoList.size() == 0){
                    ToastUtils.showToast("没有选中项");
                    return;
                }
                mDeleteFileDialog.setDeleteInfoListMessage(mSelectInfoList);
                mDeleteFileDialog.show();
        }
    }
}
