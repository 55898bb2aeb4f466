/*
 * Reads the level, status, chemistry, temperature and voltage extras of a battery broadcast. It
 * converts each one to display text and posts the result to the shared "details" channel, where
 * observers of that key receive every update.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails
import com.zt.garbage.cleanmaster.tools.LiveDataBus

/**
 * Turns each ACTION_BATTERY_CHANGED broadcast into a SystemDetails posted on LiveDataBus "details".
 * curBattery is the level in percent as numeric text, e.g. "85".
 */
class BatteryReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        // Temperature comes in tenths of a degree Celsius, voltage in millivolts.
        val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        // A full battery counts as charging, as well as one actively charging.
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
        val details = SystemDetails().apply {
            // Level is scaled to percent: level 170 of scale 200 gives "85"; a scale of 0 or less
            // falls back to the raw level, avoiding a division by zero.
            curBattery.set((if (scale > 0) level * 100 / scale else level).toString())
            batteryType.set(intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "")
            isCharging.set(context.getString(if (charging) R.string.battery_charging else R.string.battery_not_charging))
            // Dividing by 10f keeps the tenth: a raw 325 becomes "32.5℃".
            this.temperature.set("${temperature / 10f}℃")
            batteryVolt.set("${voltage}mV")
        }
        // postValue may be called off the main thread and hands delivery to the main thread.
        LiveDataBus.getInstance().with("details", SystemDetails::class.java).postValue(details)
    }
}
