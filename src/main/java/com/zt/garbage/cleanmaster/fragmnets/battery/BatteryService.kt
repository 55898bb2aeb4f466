/*
 * Listens for power connect and disconnect for as long as the service lives, and adds a
 * full-screen image view to the window manager while power is connected. showAnim checks the
 * display preference, the saved animation file and the overlay permission before adding anything.
 * hideAnim removes the view, and animView records whether one is attached, so the view is neither
 * added twice nor removed twice. The view is attached first, then the GIF is loaded into it.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.WindowManager
import android.widget.ImageView
import com.zt.garbage.cleanmaster.tools.BindingImage
import com.zt.garbage.cleanmaster.tools.SpfUtil
import java.io.File

/**
 * Shows the charging animation chosen on the settings screen (SpfUtil "cul_anim") over other apps
 * when a charger is plugged in, unless "anim_display" is off. A tap or unplugging removes it.
 * Nothing is shown without the draw-over-other-apps permission.
 */
class BatteryService : Service() {

    /**
     * Non-null only while the overlay view is attached; showAnim returns early when it is set.
     */
    private var animView: ImageView? = null

    private val powerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the two power actions are registered, so anything but a connect hides the
            // overlay.
            if (intent.action == Intent.ACTION_POWER_CONNECTED) showAnim() else hideAnim()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        registerReceiver(powerReceiver, filter)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun showAnim() {
        if (animView != null || !SpfUtil.getValue("anim_display", true)) return
        val path = SpfUtil.getValue("cul_anim", "")
        // An empty saved path, or a file that no longer exists, shows nothing.
        if (path.isEmpty() || !File(path).exists()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) return
        // From Android O on, TYPE_APPLICATION_OVERLAY is the type allowed for drawing over other
        // apps; older versions use TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        val iv = ImageView(this)
        // A translucent black background dims the screen around the animation.
        iv.setBackgroundColor(Color.parseColor("#CC000000"))
        iv.scaleType = ImageView.ScaleType.FIT_CENTER
        iv.setOnClickListener { hideAnim() }
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(iv, params)
        animView = iv
        BindingImage.loadImageGif(iv, path)
    }

    private fun hideAnim() {
        // Removes the view only if one is attached, and clears the reference so a later call does
        // nothing.
        animView?.let {
            (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it)
            animView = null
        }
    }

    override fun onDestroy() {
        // The overlay is removed before the service stops so no window outlives it; unregistering
        // matches the registration in onCreate.
        hideAnim()
        unregisterReceiver(powerReceiver)
        super.onDestroy()
    }
}
