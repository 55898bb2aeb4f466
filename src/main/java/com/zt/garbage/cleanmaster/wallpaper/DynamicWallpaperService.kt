/*
 * Implements a live wallpaper whose engine forwards surface and visibility events to a
 * MyEngineManager, which does the drawing. While the service lives, the application's
 * wallpaperServicedo flag is true; it is set in onCreate and cleared in onDestroy.
 */
package com.zt.garbage.cleanmaster.wallpaper

import android.content.SharedPreferences
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.tools.LogUtils

class DynamicWallpaperService : WallpaperService() {

    override fun onCreateEngine(): WallpaperService.Engine {
        return VideoEngine()
    }

    override fun onCreate() {
        MyApplication.getInstance().wallpaperServicedo = true
        LogUtils.e("demo_user","DynamicWallpaperService ONCreate")
        super.onCreate()

    }

    override fun onDestroy() {
        MyApplication.getInstance().wallpaperServicedo = false
        super.onDestroy()
    }



    /**
     * Each engine owns its own manager, so a preview engine and a home-screen engine draw
     * independently.
     */
    inner class VideoEngine : WallpaperService.Engine(), SharedPreferences.OnSharedPreferenceChangeListener {

        private val myEngine = MyEngineManager()

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            myEngine.onVisibilityChanged(visible)

        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            myEngine.onSurfaceCreated(holder)

        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {

        }

        /**
         * The manager's destroy call clears its running flag, which makes its drawing loop stop
         * after the current frame.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            myEngine.onSurfaceDestroyed()
        }
    }


}
