/*
 * Attaches click handlers to the settings screen's bound views. One handler shares a text holding
 * the app's store download link through the system chooser. Three handlers start other activities,
 * and the title back button finishes this one.
 */
package com.zt.garbage.cleanmaster.fragmnets

import android.content.Intent
import androidx.lifecycle.ViewModel

import com.zt.garbage.cleanmaster.BaiduVideoMsg
import com.zt.garbage.cleanmaster.ContactUsActivity
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.YstkActivity
import com.zt.garbage.cleanmaster.databinding.ActivitySettingBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity

class SettingActivity : BaseBindActivity<ActivitySettingBinding, ViewModel>() {


    override fun initData() {


        binding.shearapp.setOnClickListener {
                // The link is built from the running package name, so it follows whatever
                // application id the build uses.
                val installAddress = "https://app.mi.com/details?id=" + MyApplication.getInstance().packageName

                // ACTION_SEND with type text/plain lets any app that accepts plain text receive
                // the EXTRA_TEXT below.
                val share_intent = Intent()
                share_intent.action = Intent.ACTION_SEND
                share_intent.type = "text/plain"
                //分享的内容
                share_intent.putExtra(Intent.EXTRA_TEXT, "应用下载地址: $installAddress")
                //目标应用选择对话框的标题
                startActivity(Intent.createChooser(share_intent, "请选择一个应用程序分享"))
        }


        binding.lxwom.setOnClickListener {
            startActivity(Intent(this, ContactUsActivity::class.java))
        }


        binding.ystkuan.setOnClickListener {
            startActivity(Intent(this, YstkActivity::class.java))
        }

        binding.spyles.setOnClickListener {
            startActivity(Intent(this, BaiduVideoMsg::class.java))
        }


        binding.titleBack.setOnClickListener {
            finish()
        }

    }

}
