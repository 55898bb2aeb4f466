/*
 * Lists APK entries from the view model in a swipeable RecyclerView, and tapping a row deletes
 * that file and drops the row. The adapter is attached empty first; each emission then fills it
 * through setData. The click handler works on the adapter's own lists, so deleting and removing
 * rows stays consistent with what is shown.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.useless_installation

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zt.garbage.cleanmaster.databinding.ActivityUselessInstallPackageBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.ApkAdapter
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.ApkBean
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.view.SwipeItemLayout
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel.UselessInstallationPackageViewModel
import java.io.File

class UselessInstallationPackageActivity :
    BaseBindActivity<ActivityUselessInstallPackageBinding, UselessInstallationPackageViewModel>() {

    override fun initData() {
        // It starts empty so the RecyclerView can be fully set up before the view model posts its
        // result.
        val apkAdapter = ApkAdapter(emptyList())
        binding.titleBack.setOnClickListener {
            finish()
        }
        binding?.rv?.layoutManager = LinearLayoutManager(this)
        // This touch listener handles the swipe gestures on the SwipeItemLayout rows.
        binding?.rv?.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
        binding?.rv?.adapter = apkAdapter
        vm.getApk().observe(this, object : Observer<List<ApkBean>> {
            override fun onChanged(list: List<ApkBean>) {
                apkAdapter.setData(list)
                binding.loading.visibility = View.GONE
            }
        })
        // Rows whose path is null ignore taps entirely and are never removed.
        apkAdapter.setOnItemClickListener { view, position ->
            if (apkAdapter.lists[position].path != null) {

                val file = File(apkAdapter.lists[position].path)
                // A file that is still there after a failed delete keeps its row.
                if (file.exists() && !file.delete()) {
                    return@setOnItemClickListener
                }
                // A file that no longer exists skips the delete, because exists() is false, and
                // its row is removed too.
                apkAdapter.lists.removeAt(position)
                apkAdapter.notifyDataSetChanged()
            }
        }
    }
}
