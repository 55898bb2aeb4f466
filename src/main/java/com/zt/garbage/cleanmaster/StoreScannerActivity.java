/*
 * Runs the storage junk scan screen. StoreScannerBackData builds the category groups on a
 * background thread and hands them to initListAdapterData, which shows them and starts the first
 * scan. ScannerLoadTask then reports each visited file to progressFile and the finished lists to
 * scannerResultBack. scannerResultBack maps those lists onto the groups by index and sums their
 * sizes. Callbacks can arrive off the UI thread, so each one posts its view changes with
 * runOnUiThread, and mScanning blocks a second scan until results arrive.
 */
package com.zt.garbage.cleanmaster;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.applistabout.BaseActivity;
import com.zt.garbage.cleanmaster.applistabout.StoreScannerBackData;
import com.zt.garbage.cleanmaster.interfaces.IScannerFileBack;
import com.zt.garbage.cleanmaster.interfaces.IStoreScannerBack;
import com.zt.garbage.cleanmaster.memoryclean.JunkType;
import com.zt.garbage.cleanmaster.memoryclean.MultiItemEntity;
import com.zt.garbage.cleanmaster.memoryclean.StorageExpandAdapter;
import com.zt.garbage.cleanmaster.phonecleanabout.ScannerBaseFileInfo;
import com.zt.garbage.cleanmaster.phonecleanabout.ScannerLoadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the scan categories in an expandable list whose first row is a header with progress, total
 * size and a back button, and fills them from a ScannerLoadTask scan of external storage.
 */
public class StoreScannerActivity extends BaseActivity implements IStoreScannerBack, IScannerFileBack {
    private View mHeadView;
    private TextView mTvProgress;
    private TextView mTvTotalSize;
    private ExpandableListView mListView;
    private List<MultiItemEntity> mAdapterList;
    private StorageExpandAdapter mAdapter;
    private StoreScannerBackData mStoreScannerBackData;
    private View mBeginScannerBtn;
    /**
     * Built once with this activity and reused by every startScan call.
     */
    private final ScannerLoadTask mScannerLoadTask = new ScannerLoadTask(this);
    /**
     * True from startScan until scannerResultBack's UI-thread block finishes. It is read and
     * written only on the UI thread.
     */
    private boolean mScanning;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_layout);
        initView();
        initData();
    }

    private void initView() {
        mBeginScannerBtn = findViewById(R.id.begin_scanner);
        mListView = findViewById(R.id.junk_listview);
        mHeadView = LayoutInflater.from(this).inflate(
                R.layout.fragment_storage_head, null, false);
        mTvProgress = mHeadView.findViewById(R.id.tv_progress);
        mTvTotalSize = mHeadView.findViewById(R.id.tv_total_size);
        mHeadView.findViewById(R.id.cleans_backs).setOnClickListener(v -> {
            finish();
        });
        mBeginScannerBtn.setOnClickListener(v -> startScan());
    }

    private void initData() {
        mAdapterList = new ArrayList<>();
        mAdapter = new StorageExpandAdapter(this,mAdapterList);
        mListView.setGroupIndicator(null);
        mListView.setChildIndicator(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(mAdapter);
        mListView.addHeaderView(mHeadView);
        mStoreScannerBackData = new StoreScannerBackData(this);
        // The groups are built on StoreScannerBackData's thread, so the list stays empty until
        // initListAdapterData delivers them.
        mStoreScannerBackData.initAdapterData();
    }

    @Override
    public void initListAdapterData(List<MultiItemEntity> multiItemEntities) {
        // Called from the builder's worker thread, so the list change and the first scan are
        // posted to the UI thread. Clearing first keeps a repeated delivery from duplicating the
        // groups.
        runOnUiThread(() -> {
            mAdapterList.clear();
            mAdapterList.addAll(multiItemEntities);
            mAdapter.notifyDataSetChanged();
            startScan();
        });
    }

    /**
     * Scans storage with ScannerLoadTask once the groups are shown; begin_scanner scans again.
     */
    private void startScan() {
        // Results are written into mAdapterList by index, so nothing starts before the groups
        // exist. For example, a begin_scanner tap before initListAdapterData delivers does
        // nothing.
        if (mScanning || mAdapterList.isEmpty()) {
            return;
        }
        mScanning = true;
        for (MultiItemEntity entity : mAdapterList) {
            ((JunkType) entity).setProgressVisible(true);
        }
        mAdapter.notifyDataSetChanged();
        mTvProgress.setText(R.string.junk_scanning);
        mScannerLoadTask.scannerSdFile();
    }

    @Override
    public void progressFile(ScannerBaseFileInfo progress) {
        runOnUiThread(() -> mTvProgress.setText(progress.getFilePath()));
    }

    /**
     * Fills the apk, temp, log and big-file groups (indexes 2-5 of StoreScannerBackData); running
     * apps and cache junk have no scanner and stay empty.
     */
    @Override
    public void scannerResultBack(List<ScannerBaseFileInfo> apkList, List<ScannerBaseFileInfo> logList,
                                  List<ScannerBaseFileInfo> bigFilelist, List<ScannerBaseFileInfo> tempFileList) {
        // Copied on the scan thread, before the task can clear its lists for another scan.
        List<List<ScannerBaseFileInfo>> results = new ArrayList<>();
        // Order must match titleIds in StoreScannerBackData: apk, temp, log, big file. The
        // parameter order differs, with logList before bigFilelist and tempFileList last.
        results.add(new ArrayList<>());
        results.add(new ArrayList<>());
        results.add(new ArrayList<>(apkList));
        results.add(new ArrayList<>(tempFileList));
        results.add(new ArrayList<>(logList));
        results.add(new ArrayList<>(bigFilelist));
        runOnUiThread(() -> {
            long total = 0;
            // Bounded by both sizes, so if the group and result counts differ, only the shared
            // prefix is updated.
            for (int i = 0; i < mAdapterList.size() && i < results.size(); i++) {
                JunkType junkType = (JunkType) mAdapterList.get(i);
                long size = 0;
                for (ScannerBaseFileInfo info : results.get(i)) {
                    // Summed as raw bytes for formatFileSize. For example, two files of 1,048,576
                    // bytes give a group size of 2,097,152.
                    size += info.getOneFileSize();
                }
                // Replacing the children rather than appending keeps a repeated scan from doubling
                // them.
                junkType.getChildren().clear();
                junkType.getChildren().addAll(results.get(i));
                junkType.setTotalSize(Formatter.formatFileSize(this, size)).setProgressVisible(false);
                total += size;
            }
            mAdapter.notifyDataSetChanged();
            mTvProgress.setText(R.string.junk_scan_finished);
            mTvTotalSize.setText(Formatter.formatFileSize(this, total));
            // Cleared last, inside the UI-thread block, so begin_scanner can start a new scan only
            // after the list shows this one.
            mScanning = false;
        });
    }
}
