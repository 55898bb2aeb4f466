/*
 * Finds APK files under the external storage root on a background thread and posts the list that
 * ApkSearchUtils collects to a new LiveData, which is returned at once.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.ApkBean
import com.zt.garbage.cleanmaster.tools.ApkSearchUtils
import java.util.concurrent.Executors

class UselessInstallationPackageViewModel : ViewModel() {


    fun getApk(): MutableLiveData<List<ApkBean>>{

        val apkLive: MutableLiveData<List<ApkBean>> = MutableLiveData<List<ApkBean>>()

        // Each call starts its own single-thread executor, so repeated calls scan in parallel.
        Executors.newSingleThreadExecutor().execute(Runnable {
            val apkSearchUtil = ApkSearchUtils(MyApplication.getInstance())
            apkSearchUtil.FindAllAPKFile(Environment.getExternalStorageDirectory())
            apkLive.postValue(apkSearchUtil.getMyFiles())
        })
        return apkLive
    }
}
