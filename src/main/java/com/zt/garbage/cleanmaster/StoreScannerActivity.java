package com.zt.garbage.cleanmaster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.applistabout.BaseActivity;
import com.zt.garbage.cleanmaster.applistabout.StoreScannerBackData;
import com.zt.garbage.cleanmaster.interfaces.IStoreScannerBack;
import com.zt.garbage.cleanmaster.memoryclean.MultiItemEntity;
import com.zt.garbage.cleanmaster.memoryclean.StorageExpandAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the scan categories in an expandable list whose first row is a header with progress, total
 * size and a back button.
 */
public class StoreScannerActivity extends BaseActivity implements IStoreScannerBack{
    private View mHeadView;
    private TextView mTvProgress;
    private TextView mTvTotalSize;
    private ExpandableListView mListView;
    private List<MultiItemEntity> mAdapterList;
    private StorageExpandAdapter mAdapter;
    private StoreScannerBackData mStoreScannerBackData;
    private View mBeginScannerBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_layout);
        initView();
        initData();
    }

    private void initView() {
        // This id comes from a different R class than the rest of the layout lookups.
        mBeginScannerBtn = findViewById(R.id.begin_scanner);
        mListView = findViewById(R.id.junk_listview);
        // Inflated with a null parent because it is attached later through addHeaderView.
        mHeadView = LayoutInflater.from(this).inflate(
                R.layout.fragment_storage_head, null, false);
        mTvProgress = (TextView) mHeadView.findViewById(R.id.tv_progress);
        mTvTotalSize = (TextView) mHeadView.findViewById(R.id.tv_total_size);
        mHeadView.findViewById(R.id.cleans_backs).setOnClickListener(v -> {
            finish();
        });
    }

    private void initData() {
        mAdapterList = new ArrayList<>();
        mAdapter = new StorageExpandAdapter(this,mAdapterList);
        mListView.setGroupIndicator(null);
        mListView.setChildIndicator(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(mAdapter);
        // The header is added after setAdapter, which older ListView versions reject; keep this
        // order only where the platform allows it.
        mListView.addHeaderView(mHeadView);
        // Data comes back through initListAdapterData from a background thread.
        mStoreScannerBackData = new StoreScannerBackData(this);
        mStoreScannerBackData.initAdapterData();
    }

    @Override
    public void initListAdapterData(List<MultiItemEntity> multiItemEntities) {
        // Called from a worker thread, so the shared list and adapter are only touched on the UI
        // thread.
        runOnUiThread(() -> {
            // Replaces the contents in place because the adapter holds this same list instance.
            mAdapterList.clear();
            mAdapterList.addAll(multiItemEntities);
            mAdapter.notifyDataSetChanged();
        });
    }
}
