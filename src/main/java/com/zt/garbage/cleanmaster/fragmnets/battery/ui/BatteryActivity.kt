/*
 * Shows the battery dashboard. Buttons open the clear, details and animation screens or the system
 * power-usage summary, and a circular bar tracks the charge level. Setup starts BatteryService,
 * registers BatteryReceiver for battery-changed broadcasts and subscribes to the "details" channel
 * of LiveDataBus. Each SystemDetails posted there updates the bound curBattery and the bar.
 * onDestroy undoes both registrations, so initData must have run first.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.zt.garbage.cleanmaster.databinding.ActivityBatteryMainBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.battery.BatteryReceiver
import com.zt.garbage.cleanmaster.fragmnets.battery.BatteryService
import com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails
import com.zt.garbage.cleanmaster.tools.LiveDataBus

class BatteryActivity : BaseBindActivity<ActivityBatteryMainBinding, ViewModel>() {
    /** The battery receiver and the bus observer, both released again in onDestroy. */
    private val receiver = BatteryReceiver()
    private lateinit var detailsObserver: Observer<SystemDetails>

    override fun initData() {
        binding.titleBack.setOnClickListener { view: View? -> finish() }
        binding.cleaning.setOnClickListener { view: View? ->
            intent.setClass(this, SystemClearActivity::class.java)
            startActivity(intent)
        }
        binding.analysis.setOnClickListener {
            // Replaces the activity's intent, so later clicks on the other buttons reuse this
            // fresh Intent with its action still set.
            intent = Intent()
            intent.action = Intent.ACTION_POWER_USAGE_SUMMARY
            startActivity(intent)
        }
        binding.details.setOnClickListener {
            intent.setClass(this, SystemDetailsActivity::class.java)
            startActivity(intent)
        }
        binding.animation.setOnClickListener {
            intent.setClass(this, BatteryAnimationActivity::class.java)
            startActivity(intent)
        }
        binding.score.text = binding.score.toString()
        binding.circleBar.setProgressNum(0f, 1000)
        binding.circleBar.setTextView(binding.score)
        val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
        batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER)
        initService()
        initReceiver()
    }

    private fun initReceiver() {
        val details = SystemDetails()
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(receiver, intentFilter)
        // observeForever is not tied to the lifecycle, so the observer is kept in detailsObserver
        // and removed in onDestroy.
        LiveDataBus.getInstance().with(
            "details",
            SystemDetails::class.java
        ).observeForever(Observer<SystemDetails> { batteryDetails: SystemDetails ->
            details.curBattery.set(batteryDetails.curBattery.get())
            val cur = batteryDetails.curBattery.get()
            // A post without a level leaves the bar unchanged.
            if (cur != null) {
                binding.circleBar.setProgressNum(cur.toFloat(), 1000)
            }
        }.also { detailsObserver = it })
        // Binds the local copy, whose curBattery each bus post overwrites.
        binding.data = details
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        // Needs the same Observer instance that initReceiver stored; lateinit throws if
        // initReceiver never ran.
        LiveDataBus.getInstance().with("details", SystemDetails::class.java).removeObserver(detailsObserver)
    }

    private fun initService() {
        val service = Intent(this, BatteryService::class.java)
        startService(service)
    }
}
