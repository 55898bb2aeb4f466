/*
 * Describes one scanned file: name, path, size, checked flag and category, which defaults to
 * showtype_apk.
 */
package com.zt.garbage.cleanmaster.phonecleanabout

import com.zt.garbage.cleanmaster.tools.showtype_apk

class ScannerBaseFileInfo {

    var fileName: String? = null
    var oneFileSize: Long = 0
    var mIsCheck: Boolean = false
    var filePath: String? = null
    var fileType: Int = showtype_apk
}
