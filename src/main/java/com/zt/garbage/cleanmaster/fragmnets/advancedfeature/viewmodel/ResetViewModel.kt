/*
 * Builds, on a background thread, the list of installed apps a user can open, leaving out system
 * apps and this app itself, and delivers it through a fresh LiveData. For each kept package it
 * records the label, icon, package name and install time, which getTime turns into text.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.applistabout.AppListEntity
import com.zt.garbage.cleanmaster.applistabout.AppListManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.Executors

class ResetViewModel : ViewModel() {


    /**
     * Returns an empty LiveData at once. The full list is posted in a single postValue after every
     * package is checked, and an empty list is posted if none qualify.
     */
    fun list(): MutableLiveData<List<AppListEntity>>{
        val result = MutableLiveData<List<AppListEntity>>()
        // A new pool is created on each call and runs only this one task; it is shut down once
        // the task is queued, so its thread ends after the task.
        val executor = Executors.newFixedThreadPool(5)
        executor.execute(Runnable {
            val list = ArrayList<AppListEntity>()
            val appContext = MyApplication.getInstance().applicationContext
            val mainIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val pm = appContext.packageManager
            val allPackages = pm.getInstalledPackages(0)
            val packageName = MyApplication.getInstance().packageName
            for (item in allPackages) {
                // Skips entries without application info or package name, and this app's own
                // package.
                if (item == null || item.applicationInfo == null || TextUtils.isEmpty(item.applicationInfo.packageName) || packageName == item.applicationInfo.packageName) {
                    continue
                }
                val intent = pm.getLaunchIntentForPackage(item.applicationInfo.packageName)
                // Only packages with a launcher entry and without FLAG_SYSTEM remain; the bitwise
                // and tests that single flag.
                if (intent == null || item.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                    continue
                }
                val appInfo = AppListEntity()
                appInfo.appName = item.applicationInfo.loadLabel(pm).toString()
                appInfo.appIcon = item.applicationInfo.loadIcon(pm)
                appInfo.packagerName = item.applicationInfo.packageName
                appInfo.times = (getTime(
                        AppListManager.getInstallTime(item.applicationInfo)))
                list.add(appInfo)
            }
            result.postValue(list)
        })
        executor.shutdown()
        return result
    }
    private  fun getTime(time:Long):String{
        // Formats epoch milliseconds in the device's default time zone. For example, 0 becomes
        // 1970-01-01 00:00:00 only when that zone is UTC.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dateFormat.format(time)
    }
}
