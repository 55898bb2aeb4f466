/*
 * Shows the app entries supplied by ResetViewModel and opens the system app-details settings page
 * for the one the user taps. The list LiveData drives everything: each emission builds the
 * adapter, hides the loading view and wires the click handler. That handler reads the package name
 * from the same list the adapter was filled with, so a row's position always indexes the matching
 * entry.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.reset

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.applistabout.AppListEntity
import com.zt.garbage.cleanmaster.databinding.ActivityApkBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.CommonAdapter
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel.ResetViewModel

class ResetActivity : BaseBindActivity<ActivityApkBinding, ResetViewModel>() {
    override fun initData() {
        binding.titleBack.setOnClickListener {
            finish()
        }
        // Each emission builds a new adapter and layout manager that replace the previous ones,
        // and the loading view stays visible until the first list arrives.
        vm.list().observe(this, object : Observer<List<AppListEntity>> {
            override fun onChanged(list: List<AppListEntity>) {
                val commonAdapter =
                    CommonAdapter<AppListEntity>(this@ResetActivity, R.layout.item_reset, 1)
                commonAdapter.setNewData(list)
                binding.loading.visibility = View.GONE
                binding.rv.layoutManager = LinearLayoutManager(this@ResetActivity)
                binding.rv.adapter = commonAdapter
                // The lambda captures this emission's list, the one just passed to setNewData, so
                // row positions and list indices agree.
                commonAdapter.setOnItemClickListener { _, position ->
                    send(list[position].packagerName)
                }
            }
        })
    }


    /**
     * A null name still yields a URI, because the string template writes it as "package:null".
     */
    fun send(packageName: String?) {
        val uri: Uri = Uri.parse("package:$packageName")
        //通过Action和Uri创建一个intent
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        startActivity(intent)
    }
}
