/*
 * Scan callback: progressFile once for each matched file, then scannerResultBack with four
 * category lists.
 */
package com.zt.garbage.cleanmaster.interfaces

import com.zt.garbage.cleanmaster.phonecleanabout.ScannerBaseFileInfo

interface IScannerFileBack {

    fun progressFile(progress: ScannerBaseFileInfo)

    /**
     * Each list holds only entries of its own category, as sorted by the scanner.
     */
    fun scannerResultBack(
        apkList: List<ScannerBaseFileInfo>,
        logList: List<ScannerBaseFileInfo>,
        bigFilelist: List<ScannerBaseFileInfo>,
        tempFileList: List<ScannerBaseFileInfo>
    )
}
