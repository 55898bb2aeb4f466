/*
 * Walks the installed packages, emits one ClearBean per package with icon, label and package name,
 * and asks the system to kill each package's background processes. This app's own package is
 * skipped. The loop runs on a single-thread executor and publishes with postValue, then posts a
 * final bean with isFinish true. The LiveData is created lazily once per ViewModel and returned by
 * every call, so repeated calls feed the same stream.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.viewmodel

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.fragmnets.battery.data.ClearBean
import java.util.concurrent.Executors

class ClearViewModel : ViewModel() {

    private val clear:MutableLiveData<ClearBean> by lazy { MutableLiveData<ClearBean>() }

    fun getClears():MutableLiveData<ClearBean>{
        val instance = MyApplication.getInstance()
        val pm = instance.packageManager
        // The package list is read on the calling thread; only the per-package work runs on the
        // executor.
        val lists = pm.getInstalledPackages(PackageManager.GET_SIGNATURES)
        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        singleThreadExecutor.execute {
            lists.forEach {
                val applicationInfo = it.applicationInfo
                val drawable = applicationInfo.loadIcon(pm)
                val title = applicationInfo.loadLabel(pm) as String
                val packageName = applicationInfo.packageName
                val bean = ClearBean().also {
                    it.icon.set(drawable)
                    it.packageName.set(packageName)
                    it.title.set(title)
                    it.isFinish.set(false)
                }
                // The 5 ms sleep after each post spaces updates apart. postValue keeps only the
                // latest pending value, so without a gap many beans could be replaced before the
                // main thread delivers them.
                clear.postValue(bean)

                try {
                    Thread.sleep(5)
                }catch (e:InterruptedException){
                    e.printStackTrace()
                }
                val manager = MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Comparing against this app's package name keeps it from killing its own
                // background processes.
                if (packageName != MyApplication.getInstance().packageName){
                    manager.killBackgroundProcesses(packageName)
                }
            }

            // Signals that all packages have been processed
            val bean = ClearBean().apply { isFinish.set(true) }
            // The finish marker has only isFinish set, so observers should check it before reading
            // icon, title or package name.
            clear.postValue(bean)
        }
        // shutdown lets the already queued task run to completion and then ends the thread; it
        // does not wait here.
        singleThreadExecutor.shutdown()
        return clear
    }
}
