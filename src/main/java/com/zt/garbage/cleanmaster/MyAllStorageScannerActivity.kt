package com.zt.garbage.cleanmaster

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.zt.garbage.cleanmaster.applistabout.BaseActivity
import com.zt.garbage.cleanmaster.applistabout.StoreScannerBackData
import com.zt.garbage.cleanmaster.interfaces.IScannerFileBack
import com.zt.garbage.cleanmaster.interfaces.IStoreScannerBack
import com.zt.garbage.cleanmaster.memoryclean.JunkType
import com.zt.garbage.cleanmaster.memoryclean.MultiItemEntity
import com.zt.garbage.cleanmaster.memoryclean.StorageExpandAdapter
import com.zt.garbage.cleanmaster.phonecleanabout.ScannerBaseFileInfo
import com.zt.garbage.cleanmaster.phonecleanabout.ScannerLoadTask

/**
 * Phone clean: the six junk groups of StoreScannerBackData in StoreScannerActivity's list and
 * header, filled by a ScannerLoadTask storage scan that starts once the groups are shown.
 */
class MyAllStorageScannerActivity : BaseActivity(), IStoreScannerBack, IScannerFileBack {

    private lateinit var mTvProgress: TextView
    private lateinit var mTvTotalSize: TextView
    private val mAdapterList = ArrayList<MultiItemEntity>()
    private lateinit var mAdapter: StorageExpandAdapter
    private val mScannerLoadTask = ScannerLoadTask(this)
    private var mScanning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scanner_layout)
        val listView = findViewById<ExpandableListView>(R.id.junk_listview)
        val headView = LayoutInflater.from(this).inflate(R.layout.fragment_storage_head, null, false)
        mTvProgress = headView.findViewById(R.id.tv_progress)
        mTvTotalSize = headView.findViewById(R.id.tv_total_size)
        headView.findViewById<View>(R.id.cleans_backs).setOnClickListener { finish() }
        mAdapter = StorageExpandAdapter(this, mAdapterList)
        listView.setGroupIndicator(null)
        listView.setChildIndicator(null)
        listView.dividerHeight = 0
        listView.addHeaderView(headView)
        listView.setAdapter(mAdapter)
        findViewById<View>(R.id.begin_scanner).setOnClickListener { startScan() }
        StoreScannerBackData(this).initAdapterData()
    }

    override fun initListAdapterData(multiItemEntities: MutableList<MultiItemEntity>) {
        runOnUiThread {
            mAdapterList.clear()
            mAdapterList.addAll(multiItemEntities)
            mAdapter.notifyDataSetChanged()
            startScan()
        }
    }

    private fun startScan() {
        if (mScanning || mAdapterList.isEmpty()) {
            return
        }
        mScanning = true
        for (entity in mAdapterList) {
            (entity as JunkType).setProgressVisible(true)
        }
        mAdapter.notifyDataSetChanged()
        mTvProgress.text = getString(R.string.junk_scanning)
        mScannerLoadTask.scannerSdFile()
    }

    override fun progressFile(progress: ScannerBaseFileInfo) {
        runOnUiThread {
            mTvProgress.text = progress.filePath
        }
    }

    override fun scannerResultBack(
        apkList: List<ScannerBaseFileInfo>,
        logList: List<ScannerBaseFileInfo>,
        bigFilelist: List<ScannerBaseFileInfo>,
        tempFileList: List<ScannerBaseFileInfo>
    ) {
        // Copied here, on the scan thread, before the task can clear its lists for another scan.
        val results = mapOf(
            2 to ArrayList(apkList),
            3 to ArrayList(tempFileList),
            4 to ArrayList(logList),
            5 to ArrayList(bigFilelist)
        )
        runOnUiThread {
            var total = 0L
            for ((index, entity) in mAdapterList.withIndex()) {
                val junkType = entity as JunkType
                // Running apps and cache junk have no scanner, so their groups stay empty.
                val files = results[index] ?: emptyList()
                val size = files.sumOf { it.oneFileSize }
                junkType.children.clear()
                junkType.children.addAll(files)
                junkType.setTotalSize(Formatter.formatFileSize(this, size)).setProgressVisible(false)
                total += size
            }
            mAdapter.notifyDataSetChanged()
            mTvProgress.text = getString(R.string.junk_scan_finished)
            mTvTotalSize.text = Formatter.formatFileSize(this, total)
            mScanning = false
        }
    }
}
