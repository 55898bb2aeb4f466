package com.zt.garbage.cleanmaster.wallpaper

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.SurfaceHolder
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.WelcomeActivity
import com.zt.garbage.cleanmaster.tools.LogUtils
import java.util.concurrent.Executors

 class  MyEngineManager{

    @Volatile
    private var running = false

    public fun onVisibilityChanged(visible:Boolean){

    }

    public open fun onSurfaceCreated(holder: SurfaceHolder) {
        LogUtils.e("demo_user","onSurfaceCreated")
        // A new pool is created per surface and shut down once its one task is queued; the loop
        // below keeps running until the surface is destroyed or an exception ends it.
        running = true
        val executor = Executors.newFixedThreadPool(3)
        executor.execute {
            try {
                while (running) {
                    // No canvas while the surface is going away: this loop ends, and a new surface
                    // starts its own.
                    val canvas = holder.lockCanvas() ?: break
                    // Color 0 is fully transparent, clearing the previous frame.
                    canvas.drawColor(0)

                    // The bitmap is decoded again on every frame, about twice a second.
                    val bitmap = BitmapFactory.decodeResource(MyApplication.getInstance().resources, R.mipmap.wallpaper_preview1)
                    if (bitmap != null && !bitmap.isRecycled) {
                        canvas.drawBitmap(bitmap, 0f, 0f, null)
                        // The canvas is only posted when the bitmap decoded; otherwise the loop
                        // retries at once with the canvas still locked.
                        holder.unlockCanvasAndPost(canvas)
                        Thread.sleep(500)
                    }

                }
            }catch (e:Exception) {
                // 绘制失败时重新打开欢迎页
                e.printStackTrace()
                if (!running) return@execute
                // NEW_TASK is needed because the activity is started from the application context,
                // not an activity.
                val intent = Intent(MyApplication.getInstance().baseContext, WelcomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MyApplication.getInstance().startActivity(intent)
            }

        }
        executor.shutdown()
    }

     public open fun onSurfaceDestroyed() {
         running = false
     }

}
