/*
 * Holds the cleanup category codes shared across the app and the external storage root. It also
 * provides a helper that reads package identity and version from an APK file on disk.
 */
package com.zt.garbage.cleanmaster.tools

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.phonecleanabout.ApkInfo
import java.io.File

/**清理的类型，全局共有 */

val showtype_apk = 0
val showtype_log = 1
val showtype_tempfile = 2
val showtype_bigfile = 3

var baseExterDir: File? = Environment.getExternalStorageDirectory()


/**
 * Yields null when the package manager cannot parse the archive at path; otherwise it copies the
 * package name and both version fields.
 */
fun getApkInfo(path:String): ApkInfo?{
    var pk: ApkInfo? = null
    val pm:PackageManager = MyApplication.getInstance().applicationContext.packageManager
    val info: PackageInfo? = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
    if (info != null) {
        pk = ApkInfo()
        pk.packageName = info.applicationInfo.packageName
        pk.versionName = info.versionName
        pk.versionCode = info.versionCode
    }
    return pk

}
