/*
 * Shows a delete-confirmation dialog for one FileInfo or a list of them and, on confirm, deletes
 * each one and reports the outcome. A caller first sets the target with setFileInfoMessage or
 * setDeleteInfoListMessage, then shows the dialog. updateView, run from both setters and after
 * show(), hides or shows the delete text from the current file's isDeleteData flag. The confirm
 * button deletes either through the ContentResolver fetched in onCreate or through File.delete. It
 * then passes one combined flag to DeleteFileBacks and dismisses.
 */
package com.zt.garbage.cleanmaster.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileInfo;

import java.io.File;
import java.util.List;

public class DeleteFileDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private ContentResolver resolver;
    private DeleteFileBacks mDeleteFileBacks;
    private ImageView imageView;
    private TextView mDeleteText;
    private FileInfo oneFileInfo;
    private List<FileInfo> infoList;

    /**
     * The activity is kept for inflating the layout in onCreate. The callback may be null, in
     * which case confirm still deletes but reports nothing.
     */
    public DeleteFileDialog(Activity context, DeleteFileBacks deleteFileBacks) {
        super(context, R.style.dialog_styel);
        this.activity = context;
        this.mDeleteFileBacks = deleteFileBacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View deleteRootView = LayoutInflater.from(activity).inflate(R.layout.delete_dialog_layout, null);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons over the dialog's window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView(deleteRootView);
        initData();
        setContentView(deleteRootView);
        // deleteOneIndexItem uses this resolver for media-store rows, so it must be set before
        // confirm can run; it is only fetched when not already assigned.
        if (null == resolver) {
            resolver = MyApplication.getInstance().getContentResolver();
        }
    }

    private void initView(View rootView) {
        mDeleteText = rootView.findViewById(R.id.delete_texts);
        mDeleteText.setOnClickListener(this);
        imageView = rootView.findViewById(R.id.delete_selects);
        imageView.setOnClickListener(this);
        rootView.findViewById(R.id.oks).setOnClickListener(this);
        rootView.findViewById(R.id.cancels).setOnClickListener(this);
        // This view gets a listener but has no case in onClick, so taps on the dialog body do
        // nothing. Because the view is clickable, they are not passed on to rootviews, which would
        // dismiss.
        rootView.findViewById(R.id.deletes_text_view).setOnClickListener(this);
        rootView.findViewById(R.id.rootviews).setOnClickListener(this);
        imageView.setSelected(true);
    }

    /**
     * Safe to call before onCreate: updateView skips until imageView exists, and show() calls it
     * again. A list set earlier is dropped, so confirm deletes this file alone.
     */
    public void setFileInfoMessage(FileInfo fileInfo) {
        this.infoList = null;
        this.oneFileInfo = fileInfo;
        updateView();
    }

    /**
     * The first element drives updateView while the whole list is deleted on confirm. An empty
     * list throws from get(0), so callers must pass at least one item.
     */
    public void setDeleteInfoListMessage(List<FileInfo> fileInfoList) {
        this.infoList = fileInfoList;
        this.oneFileInfo = fileInfoList.get(0);
        updateView();
    }

    private void updateView() {
        if (null != oneFileInfo && null != imageView) {
            // A file with isDeleteData set hides the delete text; any other file shows it.
            if (oneFileInfo.isDeleteData) {
                mDeleteText.setVisibility(View.GONE);
            } else {
                mDeleteText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        updateView();
    }

    private void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oks:
                boolean isSuccess = true;
                // With a list, every item is tried and the reported flag is true only when each
                // one was deleted.
                if (null != infoList && infoList.size() > 0) {
                    for (final FileInfo info : infoList) {
                        isSuccess &= deleteOneIndexItem(info);
                    }
                } else {
                    // With no list set, only oneFileInfo is deleted and its result is reported as
                    // is.
                    isSuccess = deleteOneIndexItem(oneFileInfo);
                }
                if (null != mDeleteFileBacks) {
                    mDeleteFileBacks.deleteBack(isSuccess);
                }
                dismiss();
                break;
            case R.id.cancels:
            case R.id.rootviews:
                dismiss();
                break;
        }
    }

    /**
     * Media-store items (isMainItemFile) are removed by deleting their row: the query is the
     * fileUri with an _id filter on dbId. A delete count of 1 or more means success, and 0 means
     * false. Such an item with a null fileUri reports false without a query. Other items are
     * deleted from disk by filePath, and a path that no longer exists reports false.
     */
    private boolean deleteOneIndexItem(final FileInfo fileInfo) {
        boolean isSuccess = false;
        if (fileInfo.isMainItemFile) {
            if (null != fileInfo.fileUri) {
                int delResult = resolver.delete(fileInfo.fileUri, "_id =? ", new String[]{String.valueOf(fileInfo.dbId)});
                if (delResult > 0) {
                    isSuccess = true;
                }
            }
        } else {
            File oneFile = new File(fileInfo.filePath);
            if (oneFile.exists()) {
                isSuccess = oneFile.delete();
            }
        }
        return isSuccess;
    }

    public interface DeleteFileBacks {
        void deleteBack(boolean isSuccess);
    }
}
