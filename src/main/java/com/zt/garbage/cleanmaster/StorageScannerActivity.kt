/*
 * Starts an SD card scan when the begin_scanner text is tapped. The scan runs through a
 * ScannerLoadTask that is given this activity as its IScannerFileBack listener. Results come back
 * through scannerResultBack, which logs the sizes of the apk, log and temp lists and the path of
 * each big file.
 */
package com.zt.garbage.cleanmaster

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.zt.garbage.cleanmaster.applistabout.BaseActivity
import com.zt.garbage.cleanmaster.interfaces.IScannerFileBack
import com.zt.garbage.cleanmaster.phonecleanabout.ScannerBaseFileInfo
import com.zt.garbage.cleanmaster.phonecleanabout.ScannerLoadTask

// 这里负责SD卡文件扫描
class StorageScannerActivity : BaseActivity(), IScannerFileBack {

    /**
     * This is set in onCreate before the click listener is attached, so the listener's non-null
     * assertion holds.
     */
    private var mScannerLoadTask: ScannerLoadTask? = null


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_storscanner)

        mScannerLoadTask = ScannerLoadTask(this)

        findViewById<TextView>(R.id.begin_scanner).setOnClickListener {
            mScannerLoadTask!!.scannerSdFile()
        }
    }

    override fun progressFile(progress: ScannerBaseFileInfo) {
        runOnUiThread {

        }
    }

    override fun scannerResultBack(
        apkList: List<ScannerBaseFileInfo>,
        logList: List<ScannerBaseFileInfo>,
        bigFilelist: List<ScannerBaseFileInfo>,
        tempFileList: List<ScannerBaseFileInfo>
    ) {
        Log.e("cleandebug", "apkList_back== " + apkList.size)
        Log.e("cleandebug", "logList_back== " + logList.size)
        for (i in bigFilelist) {
            Log.e("cleandebug", "bigFilelist_back== " + i.filePath)
        }
        Log.e("cleandebug", "tempFileList_back== " + tempFileList.size)
    }
}
