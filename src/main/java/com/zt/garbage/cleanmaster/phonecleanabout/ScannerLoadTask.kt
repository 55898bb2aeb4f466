/*
 * Walks external storage on a background thread, sorting files into apk, log, big-file and temp
 * categories and reporting them to an IScannerFileBack. scannerSdFile clears four shared lists,
 * walks recursively from baseExterDir, then hands the same four list objects to scannerResultBack.
 * During the walk, each classified file is also sent to progressFile as soon as it is found. For
 * apk files, the package's version is compared with the installed one to set the check flag.
 */
package com.zt.garbage.cleanmaster.phonecleanabout

import android.content.pm.PackageManager
import android.text.TextUtils

import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.interfaces.IScannerFileBack
import com.zt.garbage.cleanmaster.tools.baseExterDir
import com.zt.garbage.cleanmaster.tools.getApkInfo
import com.zt.garbage.cleanmaster.tools.showtype_apk
import com.zt.garbage.cleanmaster.tools.showtype_bigfile
import com.zt.garbage.cleanmaster.tools.showtype_log
import com.zt.garbage.cleanmaster.tools.showtype_tempfile

import java.io.File
import java.util.concurrent.Executors

class ScannerLoadTask(backView: IScannerFileBack) {

    private val mBackView: IScannerFileBack? = backView
    /**
     * Deepest directory level that is still listed; the root is level 0.
     */
    private val maxlevl: Int = 6
    private val mimeTypes = MimeTypes()

    /**
     * Cleared at the start of each scan, so a second scan on the same task starts empty.
     */
    private val apkList = mutableListOf<ScannerBaseFileInfo>()
    private val logList = mutableListOf<ScannerBaseFileInfo>()
    private val bigFilelist = mutableListOf<ScannerBaseFileInfo>()
    private val tempFileList = mutableListOf<ScannerBaseFileInfo>()


    /**
     * A new pool is made on each call and runs only this one job, then shuts down; callbacks
     * arrive on that worker thread, not the main thread.
     */
    fun scannerSdFile() {
        val pool = Executors.newFixedThreadPool(6)
        pool.execute(Runnable {
            try {
                // The callback receives these same list objects, not copies, so a later scan on
                // this task empties the lists an earlier caller was given.
                apkList.clear()
                logList.clear()
                bigFilelist.clear()
                tempFileList.clear()
                // If the walk throws, the exception is printed and what was found so far is sent,
                // so the caller still gets its result.
                traleScannerFile(baseExterDir ?: return@Runnable, 0)
                // When baseExterDir is null, the job has already returned above without any
                // callback.
                if (mBackView != null) {
                    mBackView.scannerResultBack(apkList, logList, bigFilelist, tempFileList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mBackView?.scannerResultBack(apkList, logList, bigFilelist, tempFileList)
            }
        })
        // Lets the submitted job run to its end and then lets the pool's thread stop; this call
        // does not wait for the scan to finish.
        pool.shutdown()

    }


    /**
     * Depth-first walk: files are classified where they are found, and each subdirectory is walked
     * before the remaining entries of the current one. Example: a file in root/a/b/c/d/e/f is
     * found because f is level 6, but nothing inside root/a/b/c/d/e/f/g is listed.
     */
    private fun traleScannerFile(rootFile: File, level: Int) {
        if (!rootFile.exists() || level > maxlevl) {
            return
        } else {
            // Null when the path is not a directory or cannot be read; nothing is then reported
            // for it.
            val fileLists = rootFile.listFiles()
            if (fileLists != null) {
                if (fileLists.isNotEmpty()) {
                    for (f in fileLists) {
                        if (f == null || !f.exists() || TextUtils.isEmpty(f.path)) {
                            continue
                        }
                        // Stays null for directories and for files that match no category, so only
                        // matched files reach progressFile.
                        var mScannerFile: ScannerBaseFileInfo? = null
                        // The tests run in apk, log, big-file, temp order and the first match
                        // wins, so a file lands in one list at most.
                        if (f.isFile) {
                            if (mimeTypes.isApk(f)) {
                                mScannerFile = ScannerBaseFileInfo()
                                mScannerFile.fileType = showtype_apk
                                mScannerFile.fileName = f.name
                                mScannerFile.filePath = f.absolutePath
                                mScannerFile.oneFileSize = f.length()
                                val info = getApkInfo(f.absolutePath)
                                if (info != null && !TextUtils.isEmpty(info.packageName)) {
                                    // Set only when the archive's package name can be read;
                                    // otherwise mIsCheck keeps its false default.
                                    mScannerFile.mIsCheck = compareToInstall(info.versionCode, info.packageName!!)
                                }
                                apkList.add(mScannerFile)
                            } else if (mimeTypes.isLog(f)) {
                                mScannerFile = ScannerBaseFileInfo()
                                mScannerFile.fileType = showtype_log
                                mScannerFile.fileName = f.name
                                mScannerFile.filePath = f.absolutePath
                                mScannerFile.oneFileSize = f.length()
                                logList.add(mScannerFile)
                            } else if (mimeTypes.isBigFile(f)) {
                                mScannerFile = ScannerBaseFileInfo()
                                mScannerFile.fileType = showtype_bigfile
                                mScannerFile.fileName = f.name
                                mScannerFile.filePath = f.absolutePath
                                mScannerFile.oneFileSize = f.length()
                                bigFilelist.add(mScannerFile)
                            } else if (mimeTypes.isTempFile(f)) {
                                mScannerFile = ScannerBaseFileInfo()
                                mScannerFile.fileType = showtype_tempfile
                                mScannerFile.fileName = f.name
                                mScannerFile.filePath = f.absolutePath
                                mScannerFile.oneFileSize = f.length()
                                tempFileList.add(mScannerFile)
                            }
                        } else {
                            // Recursion stops here, so traleScannerFile is only ever called with
                            // levels 0 to 6.
                            if (level < maxlevl) {
                                traleScannerFile(f, level + 1)
                            }
                        }

                        //回调进度
                        if (mScannerFile != null) {
                            // Sent on the scanning thread, right after the file is added to its
                            // list.
                            if (mBackView != null) {
                                mBackView.progressFile(mScannerFile)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * True when the package is installed with a version code equal to or above the apk's. Example:
     * an apk at version 5 gives true with 7 installed and false with 3 installed. A package that
     * is not installed throws NameNotFoundException and gives false.
     */
    private fun compareToInstall(versionCode: Int, packageName: String): Boolean {

        var isInstall: Boolean = false
        try {
            val packageInfo = MyApplication.getInstance().packageManager.getPackageInfo(packageName, 0)
            if (versionCode <= packageInfo.versionCode) {
                isInstall = true
            } else {
                isInstall = false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            isInstall = false
        }


        return isInstall
    }
}
