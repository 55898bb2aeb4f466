/*
 * Logs the package name of each installed user app that is not stopped. The scan runs on a new
 * thread started from onCreate, so the package lookup stays off the main thread.
 */
package com.zt.garbage.cleanmaster

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import com.zt.garbage.cleanmaster.applistabout.BaseActivity

class MemoryCleanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_memoryclean)
        Thread {
            getRunningApp(this, false)
        }.start()

    }

    fun getRunningApp(context: Context, keepRunningApp: Boolean) {
        val packageManager = context.packageManager
        val packageInfoList = packageManager.getInstalledPackages(0)
        for (packageInfo in packageInfoList) {
            var packageName = packageInfo.packageName
            // Keeps only the text before the first colon, so a name such as com.a:remote becomes
            // com.a.
            val split = packageName.split(":".toRegex()).toTypedArray()
            packageName = split[0]

            // Each flag test must give 0, so system apps, updated system apps and stopped apps are
            // all left out.
            if(packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0
                && packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0
                && packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED == 0){

                // This app's own package is skipped; the packages listed after it are still logged.
                if (packageName == this.packageName) continue

                Log.e("cleandebug", "${packageName}" )
            }
        }
    }
}
