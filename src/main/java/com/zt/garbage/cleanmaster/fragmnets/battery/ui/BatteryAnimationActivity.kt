/*
 * Lists charging animations in a three-column grid and lets the user open one for setup or switch
 * the animation display on and off. LiveData from the view model's getNextAnimDown fills the
 * adapter and hides the loading dialog. Clicking an item marks it as the only selected entry and
 * passes it as the "bean" extra to BatteryAnimationSettingActivity. The toggle keeps its state in
 * the "anim_display" preference, which defaults to true.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jaeger.library.StatusBarUtil
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.databinding.CommonRvBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.CommonAdapter
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation
import com.zt.garbage.cleanmaster.fragmnets.battery.viewmodel.BatteryAnimationViewModel
import com.zt.garbage.cleanmaster.tools.SpfUtil

class BatteryAnimationActivity :
    BaseBindActivity<CommonRvBinding, BatteryAnimationViewModel>() {
    var adapterCommon: CommonAdapter<BatteryAnimation>? = null
    override fun initData() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        setHead(R.string.charging_animation)
        adapterCommon = CommonAdapter(this, R.layout.item_animaion, 1)
        binding?.apply {
            rv.layoutManager = GridLayoutManager(this@BatteryAnimationActivity, 3)
            rv.adapter = adapterCommon
            // Looked up through the root view rather than a binding field, then made visible.
            val cancelAnim = root.findViewById<TextView>(R.id.cancelAnim)
            cancelAnim.visibility = View.VISIBLE
            // The label names the opposite action: with display on (true) it offers cancelAnim,
            // otherwise addAnim.
            val anim = SpfUtil.getValue("anim_display", true)
            if (anim) {
                cancelAnim.text = getString(R.string.cancelAnim)
            } else {
                cancelAnim.text = getString(R.string.addAnim)
            }

            cancelAnim.setOnClickListener {

                // Read again at click time, so each click flips the stored value instead of
                // reusing the value from setup.
                val anim = SpfUtil.getValue("anim_display", true)
                if (anim) {
                    SpfUtil.setValue("anim_display", false)
                    cancelAnim.text = getString(R.string.addAnim)
                } else {
                    SpfUtil.setValue("anim_display", true)
                    cancelAnim.text = getString(R.string.cancelAnim)
                }

            }
        }

        showLoadingDialog()
        // Observed with this activity's lifecycle; a null emission still dismisses the dialog but
        // leaves the list as it was.
        vm.getNextAnimDown().observe(this) { item ->
            dismissLoadingDialog()
            if (item != null) adapterCommon?.setNewData(item)
        }
        nextDownload()
    }

    private fun nextDownload() {
        // Only registers the item click handler; nothing is downloaded here.
        adapterCommon?.setOnItemClickListener { view: View?, parentPosition: Int ->
            changeBg(parentPosition)
            if (intent == null) intent = Intent()
            // The intent is reused, so extras from an earlier click are overwritten by the new
            // "bean".
            intent.putExtra("bean", adapterCommon?.getItem(parentPosition))
            intent.setClass(this, BatteryAnimationSettingActivity::class.java)
            startActivity(intent)
        }
    }

    private fun changeBg(position: Int) {
        adapterCommon?.apply {
            val size = list.size
            // Clears every selected flag first, so at most one entry stays selected; if getItem
            // returns null, none is.
            for (index in 0 until size) {
                val isSelect = list[index].select.get()
                if (isSelect == true) {
                    list[index].select.set(false)
                }
            }
            val item = getItem(position)
            item?.select?.set(true)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the view model is cleared as the screen closes.
        vm.clear()
    }
}
