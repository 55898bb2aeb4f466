/*
 * Shows the files of one recent-file category received as the "item" extra, with a select-all
 * toggle and tap-to-preview. initData turns each file path into an unchecked ChildEntity in lists,
 * picks the title and visible section from fileType, and sets up a three-column grid. The adapter,
 * the click handler and selectAll all work on this same list. selectAll flips every check flag and
 * hands the list to the adapter again. Back, from the hardware key, finishes the screen, and sets
 * a result code first only when isLoad is true.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.recent

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.clearui.ChildEntity
import com.zt.garbage.cleanmaster.clearui.ClearImageActivity
import com.zt.garbage.cleanmaster.clearui.DisplayImageActivity
import com.zt.garbage.cleanmaster.clearui.OnItemClickListener
import com.zt.garbage.cleanmaster.clearui.adapter.ClearImageAdapter
import com.zt.garbage.cleanmaster.databinding.ActivityRecentFileClearBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel.RecentFileViewModel
import com.zt.garbage.cleanmaster.widget.SpacesItemDecoration
import java.util.ArrayList

class RecentFileClearActivity : BaseBindActivity<ActivityRecentFileClearBinding, ViewModel>() {

    /**
     * Starts with no data; it is filled by setData only in the image branch of initData or by
     * selectAll.
     */
    private val clearImageAdapter: ClearImageAdapter by lazy { ClearImageAdapter(null) }

    /**
     * Shared with the adapter through setData, so a grid position is also an index into this list,
     * which the item click handler relies on.
     */
    val lists: MutableList<ChildEntity> = ArrayList()

    /**
     * Tracks whether the last toggle checked everything. It starts false, matching the entries,
     * which all start unchecked.
     */
    private var isAll = false

    /**
     * Decides whether back reports ClearImageActivity.imagecode as the result.
     */
    private var isLoad = false

    override fun initData() {
        val item: RecentFileBean? = intent.getSerializableExtra("item") as RecentFileBean
        // A null items list leaves lists empty, so the grid shows nothing.
        item?.items?.forEach {
            val child = ChildEntity()
            child.isCheck = false
            child.path = it.filePath
            lists.add(child)
        }
        binding.titleBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        binding.tvAllSelect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectAll()
            }
        })
        // The text and the check icon both run the same toggle.
        binding.imageViewCheck.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectAll()
            }
        })
        //进行分类判断
        when (item?.fileType) {
            RecentFileViewModel.IMAGETYPE -> {
                binding.title.text = getString(R.string.recent_image)
                binding.llImage.visibility = View.VISIBLE
                //加载图片
                clearImageAdapter.setData(lists)
                binding.imageViewCheck.isSelected = false
            }
            RecentFileViewModel.APPTYPE -> {
                binding.title.text = getString(R.string.recent_apk)
                binding.llFile.visibility = View.VISIBLE
            }
            RecentFileViewModel.VIDEOTYPE -> {
                binding.title.text = getString(R.string.recent_video)
                binding.llVideo.visibility = View.VISIBLE
            }
            RecentFileViewModel.MUSICTYPE -> {
                binding.title.text = getString(R.string.recent_music)
                binding.llVoice.visibility = View.VISIBLE
            }
            RecentFileViewModel.ZIPTYPE -> {
                binding.title.text = getString(R.string.recent_zip)
                binding.llFile.visibility = View.VISIBLE
            }
            RecentFileViewModel.DOCTYPE -> {
                binding.title.text = getString(R.string.recent_doc)
                binding.llFile.visibility = View.VISIBLE
            }
            RecentFileViewModel.DOWNLOADSTYPE -> {
                binding.title.text = getString(R.string.recent_download)
                binding.llFile.visibility = View.VISIBLE
            }
        }

        binding.recyclerView.run {
            // Three items per row, with SpacesItemDecoration given 20 for the gaps.
            layoutManager = GridLayoutManager(this@RecentFileClearActivity, 3)
            addItemDecoration(SpacesItemDecoration(20))
            adapter = clearImageAdapter
        }

        clearImageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(this@RecentFileClearActivity, DisplayImageActivity::class.java)
                // Indexes lists directly, which is valid only while the adapter shows this same
                // list.
                intent.putExtra("path", lists[position].path)
                startActivity(intent)
            }
        })
    }

    /**
     * Toggles on isAll, which only this method changes. For example, with three unchecked files
     * and isAll false, the first call checks all three, selects the icon and sets isAll true. A
     * second call unchecks them all again.
     */
    private fun selectAll() {
        if (isAll) {
            for (i in lists.indices) {
                lists[i].isCheck = false
            }
            binding.imageViewCheck.isSelected = false
        } else {
            for (i in lists.indices) {
                lists[i].isCheck = true
            }
            binding.imageViewCheck.isSelected = true
        }

        isAll = !isAll
        // Handing the list over again lets the grid redraw its check marks.
        clearImageAdapter.setData(lists)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true on key-up consumes the back key so the default handling does not also
        // run. Back then goes through back(), which may set a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                back()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    private fun back() {
        if (isLoad) {
            // Set before finish so the result is in place when the screen closes.
            setResult(ClearImageActivity.imagecode)
        }
        finish()
    }
}
