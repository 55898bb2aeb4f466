package com.zt.garbage.cleanmaster.phonecleanabout

/**
 * Package name and version read from an apk file on storage.
 */
class ApkInfo {
    var packageName: String? = null
    var versionName: String? = null
    /**
     * Fields stay null and 0 until filled.
     */
    var versionCode: Int = 0
}
