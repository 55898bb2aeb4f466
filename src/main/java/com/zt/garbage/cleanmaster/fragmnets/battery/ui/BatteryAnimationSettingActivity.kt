/*
 * Shows one charging animation passed in the intent extra "bean" and lets the user apply it. The
 * preview at picUrl is shown first. If the GIF at localPath is already on disk it is shown and the
 * apply button appears; otherwise the view model's download LiveData is observed, and each
 * DownloadBack update writes progress and downloadStatus into the bean, which the layout is bound
 * to. Applying stores localPath under "cul_anim" and finishes, and every back path calls
 * vm.clear().
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.ui

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jaeger.library.StatusBarUtil
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.databinding.ActivityBatteryanimationSettingBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation
import com.zt.garbage.cleanmaster.fragmnets.battery.data.DownloadBack
import com.zt.garbage.cleanmaster.fragmnets.battery.viewmodel.BatteryAnimationViewModel
import com.zt.garbage.cleanmaster.tools.BindingImage
import com.zt.garbage.cleanmaster.tools.SpfUtil
import java.io.File

class BatteryAnimationSettingActivity: BaseBindActivity<ActivityBatteryanimationSettingBinding, BatteryAnimationViewModel>() {
    override fun initData() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        setHead(R.string.charging_animation)
        // The cast fails with an exception if the extra is missing or of another type.
        val bean=intent.getSerializableExtra("bean") as BatteryAnimation
        binding.setData(bean)
        BindingImage.loadImage(binding.iv,bean.picUrl.get())
        // localPath must be non-null here and in every later check, because of the `!!`.
        if(File(bean.localPath.get()!!).exists()){
            BindingImage.loadImageGif(binding.iv,bean.localPath.get()!!)
            binding.apply.visibility= View.VISIBLE
        }else{
            vm.download(bean).observe(this, object : Observer<DownloadBack> {
                override fun onChanged(back: DownloadBack?) {
                    Log.i("devuser","${back!!.progress} -------")
                    // Every update first marks the download as running; only a status other than
                    // success or statusNode turns it back off.
                    bean.downloadStatus.set(true)
                    // On success the apply button is shown even if the file is absent, but the GIF
                    // is loaded only when the file really exists.
                    if(back.status==back.statusSuccess){
                        binding.apply.visibility= View.VISIBLE
                        if(File(bean.localPath.get()!!).exists()){
                            BindingImage.loadImageGif(binding.iv,bean.localPath.get()!!)
                        }
                    }else if(back.status==back.statusNode){
                        // statusNode is handled as "still downloading", so only the bean's
                        // progress changes.
                        bean.progress.set(back.progress)
                    }else{
                        bean.downloadStatus.set(false)
                    }
                }

            })
        }
        binding.apply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping apply does nothing until the file exists, so nothing unusable is saved
                // under "cul_anim".
                if(File(bean.localPath.get()!!).exists()){
                    SpfUtil.setValue("cul_anim",bean.localPath.get()!!)
                    finish()
                }
            }
        })
        binding.head.findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }

        })


    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the view model is cleared on both the header back button and the
        // system back key.
        vm.clear()
    }
}
