/*
 * Shows a memory-release screen: an image slides up into place, then the value emitted by the view
 * model's kill() becomes a released-megabytes figure that fades in, and the activity closes. Each
 * step starts from the previous animation's end listener, ending in a delayed finish.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.memory

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.zt.garbage.cleanmaster.databinding.ActivityMemoryBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel.MemoryViewModel
import java.util.Random

class MemoryActivity : BaseBindActivity<ActivityMemoryBinding, MemoryViewModel>() {

    override fun initData() {
        binding.iv.startAnimation(startImageAnim())
    }

    private fun startImageAnim(): TranslateAnimation {
        // Y runs from 1 to 0 relative to the view, so the image starts one of its own heights
        // below its place and slides up.
        var animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        );
        animation.duration = 1000;
        //设置速率
        animation.interpolator = AccelerateInterpolator();
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Every emission of kill() restarts the fade with a new figure.
                vm.kill().observe(this@MemoryActivity) {
                    val random = Random()
                    // For 0 a random product is shown: nextInt(10)*nextInt(20) spans 0..171, e.g.
                    // 7*12 = 84; otherwise the value is multiplied by 0..19, so 5 gives 0..95.
                    if (it == 0) {
                        binding.tv.startAnimation(startTextAnim(random.nextInt(10) * random.nextInt(20)))
                    } else {
                        binding.tv.startAnimation(startTextAnim(it * random.nextInt(20)))
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        return animation;

    }

    fun startTextAnim(count: Int): AlphaAnimation {
        binding.tv.text = "释放了" + count + "M内存"
        var animation = AlphaAnimation(0f, 1f)//创建渐变动画
        animation.fillAfter = true;    //动画结束后控件保持最终状态
        animation.duration = 1000;   //设置动画持续时间
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.tv.visibility = View.VISIBLE    //将控件可见
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The 200 ms delay keeps the faded-in figure visible briefly before the screen
                // closes.
                binding.tv.postDelayed({
                    finish()
                }, 200)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

        return animation;     //返回Animation对象

    }

}
