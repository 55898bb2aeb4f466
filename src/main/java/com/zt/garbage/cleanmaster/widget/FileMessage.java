/*
 * Shows a dialog with the name, size, update time and path of one FileInfo. setFileMessageInfo
 * only stores the object; initData copies it into the views. initData runs in onCreate and again
 * after every show(). The close button and the background dismiss the dialog, while the content
 * panel swallows taps so they don't reach the background.
 */
package com.zt.garbage.cleanmaster.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileInfo;

public class FileMessage extends Dialog {
    private TextView mFileName, mFileSize, mUpdateTime, mFilePath;
    private FileInfo fileInfo;

    public FileMessage(Context context) {
        super(context, R.style.dialog_styel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_info_message);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
        initData();
    }

    private void initView() {
        mFileName = findViewById(R.id.file_show_name);
        mFileSize = findViewById(R.id.file_show_size);
        mUpdateTime = findViewById(R.id.file_show_updatetime);
        mFilePath = findViewById(R.id.file_show_path);
        findViewById(R.id.close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The empty listener makes the panel clickable, so a tap inside it is consumed instead of
        // reaching rootviews and dismissing.
        findViewById(R.id.filemsg_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        findViewById(R.id.rootviews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        initData();
    }

    private void initData() {
        // Both checks are needed: the FileInfo may not be set yet, and the views only exist after
        // onCreate has run initView.
        if (null != fileInfo && null != mFileName) {
            mFileName.setText(fileInfo.fileName);
            // Size and time are written only when non-empty, so an empty value leaves whatever
            // text the view already held.
            if (!TextUtils.isEmpty(fileInfo.fileShowSize)) {
                mFileSize.setText("" + fileInfo.fileShowSize);
            }
            if (!TextUtils.isEmpty(fileInfo.fileUpdateTime)) {
                mUpdateTime.setText("" + fileInfo.fileUpdateTime);
            }
            mFilePath.setText(fileInfo.filePath);
        }
    }

    /**
     * Storing the FileInfo does not refresh the views; the next show() call copies it in through
     * initData.
     */
    public void setFileMessageInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }
}
