/*
 * Runs ClearAppUtil().killAll on a background pool and posts the count it returns into killCount.
 * The caller observes the returned LiveData, which receives one value per call to kill.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zt.garbage.cleanmaster.tools.ClearAppUtil
import java.util.concurrent.Executors

class MemoryViewModel(application: Application) : AndroidViewModel(application) {
    private var app: Application = application
    private val killCount: MutableLiveData<Int> by lazy { MutableLiveData() }
    fun kill(): MutableLiveData<Int> {
        // Calling shutdown right after the submit still lets that single queued task finish, and
        // the pool's threads end afterwards.
        val executor = Executors.newFixedThreadPool(4)
        executor.execute {
            killCount.postValue(ClearAppUtil().killAll(app))
        }
        executor.shutdown()
        return killCount
    }
}
