/*
 * Shows the device model and manufacturer together with live battery readings on a data-bound
 * screen. initData fills one SystemDetails object with the model and manufacturer, then registers
 * a BatteryReceiver for battery-changed broadcasts. It also observes the "details" key on
 * LiveDataBus and copies five battery fields into that same object, which is bound to the layout.
 * The receiver registered in initData is released in onDestroy.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.ui

import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.jaeger.library.StatusBarUtil
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.databinding.ActivitySystemDetailsBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.battery.BatteryReceiver
import com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails
import com.zt.garbage.cleanmaster.tools.DeviceInfoUtils
import com.zt.garbage.cleanmaster.tools.LiveDataBus

class SystemDetailsActivity : BaseBindActivity<ActivitySystemDetailsBinding, ViewModel>() {

    /**
     * Assigned in initData and unregistered in onDestroy. Because it is lateinit, onDestroy throws
     * UninitializedPropertyAccessException if initData never ran.
     */
    private lateinit var receiver: BatteryReceiver

    override fun initData() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        setHead(R.string.system_details)

        val systemDetails = SystemDetails().apply {
            model.set(DeviceInfoUtils.getDeviceModel())
            manufacturer.set(DeviceInfoUtils.getDeviceManufacturer())
        }

        receiver = BatteryReceiver()
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once rather than waiting for the next change.
        registerReceiver(receiver, filter)


        LiveDataBus.getInstance().with("details", SystemDetails::class.java)
                .observe(this, object : Observer<SystemDetails> {
                    override fun onChanged(t: SystemDetails) {
                        // Fields are copied into the bound instance rather than swapping the
                        // object, so the binding keeps watching the same observable fields and the
                        // view updates without another setData call.
                        systemDetails.curBattery.set(t.curBattery.get())
                        systemDetails.batteryType.set(t.batteryType.get())
                        systemDetails.isCharging.set(t.isCharging.get())
                        systemDetails.temperature.set(t.temperature.get())
                        systemDetails.batteryVolt.set(t.batteryVolt.get())
                    }

                })

        // Binding after the observer is attached is fine, because later field updates still notify
        // the view.
        binding.setData(systemDetails)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }
}
