/*
 * Shows one row per recent-file category built by RecentFileViewModel, and opens a
 * category-specific screen when a row is tapped. initData subscribes to the "recent_file_clear"
 * bus event, wires the back arrow, starts loading and then attaches the adapter to the list. load
 * queries the view model once for each file type and appends every emitted bean to the adapter.
 * When a clear event arrives, the adapter list is emptied and load runs again. The bus observer is
 * kept in a field so onDestroy can remove the same instance.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.recent

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.clearui.ClearFileActivity
import com.zt.garbage.cleanmaster.clearui.ClearImageActivity
import com.zt.garbage.cleanmaster.clearui.ClearVideoActivity
import com.zt.garbage.cleanmaster.clearui.ClearVoiceActivity
import com.zt.garbage.cleanmaster.databinding.ActivityRecentFileBinding
import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.RecentFileAdapter
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBus
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel.RecentFileViewModel
import com.zt.garbage.cleanmaster.tools.LiveDataBus

class RecentFileActivity : BaseBindActivity<ActivityRecentFileBinding, RecentFileViewModel>() {

    /**
     * Built on first access, which can be the first LiveData emission handled in load, before the
     * RecyclerView is handed this adapter.
     */
    private val recentAdapter: RecentFileAdapter by lazy {
        RecentFileAdapter(this, R.layout.item_recent_file, 1)
    }

    /** The bus observer, removed again in onDestroy. */
    private lateinit var clearObserver: Observer<RecentFileBus>

    override fun initData() {
        //监听数据变化
        LiveDataBus.getInstance().with("recent_file_clear", RecentFileBus::class.java)
            .observeForever(
                object : Observer<RecentFileBus> {
                    override fun onChanged(t: RecentFileBus) {
                        // Emptying first matters because load appends, so without this every
                        // category would appear twice after a reload.
                        recentAdapter.list.clear()
                        load()
                    }
                }.also { clearObserver = it })

        // Finishes the screen without setting a result.
        binding.titleBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        //开始加载最近文件
        load()
        // Set up after load has already been called; rows added before this are shown once the
        // adapter is attached.
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@RecentFileActivity)
            adapter = recentAdapter
        }
        //点击事件
        recentAdapter.setOnItemClickListener { view, i ->
            val item: RecentFileBean? = recentAdapter.getItem(i)
            val intent = Intent()
            // The whole bean goes under the "item" key so the target screen can read its category
            // and files.
            intent.putExtra("item", item)
            // Image, video and music categories get their own screens, while APK, ZIP, document
            // and download categories all go to ClearFileActivity.
            when (item?.fileType) {
                RecentFileViewModel.IMAGETYPE -> {
                    intent.setClass(this, ClearImageActivity::class.java)
                }
                RecentFileViewModel.APPTYPE -> {
                    intent.setClass(this, ClearFileActivity::class.java)
                }
                RecentFileViewModel.VIDEOTYPE -> {
                    intent.setClass(this, ClearVideoActivity::class.java)
                }
                RecentFileViewModel.MUSICTYPE -> {
                    intent.setClass(this, ClearVoiceActivity::class.java)
                }
                RecentFileViewModel.ZIPTYPE -> {
                    intent.setClass(this, ClearFileActivity::class.java)
                }
                RecentFileViewModel.DOCTYPE -> {
                    intent.setClass(this, ClearFileActivity::class.java)
                }
                RecentFileViewModel.DOWNLOADSTYPE -> {
                    intent.setClass(this, ClearFileActivity::class.java)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Issues seven queries, one per FileType, each observed with this activity as lifecycle owner
     * so delivery stops when it is destroyed. Every emitted bean goes to addNewData, so row order
     * follows the order in which emissions reach the observers.
     */
    fun load() {
        vm.loadRecentFiles(FileManangerUtils.FileType.IMAGES).observe(this,
            Observer<RecentFileBean> { t ->
                recentAdapter.addNewData(t)
            }
        )

        vm.loadRecentFiles(FileManangerUtils.FileType.VIDEOS).observe(this,
            Observer<RecentFileBean> { t ->
                recentAdapter.addNewData(t)
            }
        )

        vm.loadRecentFiles(FileManangerUtils.FileType.AUDIOS).observe(this,
            Observer<RecentFileBean> { t ->
                recentAdapter.addNewData(t)
            }
        )
        vm.loadRecentFiles(FileManangerUtils.FileType.DOC).observe(this,
            Observer<RecentFileBean> { t ->
                recentAdapter.addNewData(t)
            }
        )

        vm.loadRecentFiles(FileManangerUtils.FileType.ZIP).observe(this,
            Observer<RecentFileBean> { t ->
                recentAdapter.addNewData(t)
            }
        )

        vm.loadRecentFiles(FileManangerUtils.FileType.DOWNLOAD).observe(this,
            Observer<RecentFileBean> { t ->
                recentAdapter.addNewData(t)
            }
        )

        vm.loadRecentFiles(FileManangerUtils.FileType.APK).observe(this,
            Observer<RecentFileBean> { t ->
                recentAdapter.addNewData(t)
            }
        )
    }

    /**
     * The bus holds observeForever observers with no tie to this lifecycle, so without removing
     * this observer it would keep a reference to a destroyed activity and keep reloading it.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getInstance().with("recent_file_clear", RecentFileBus::class.java)
            .removeObserver(clearObserver)
    }
}
