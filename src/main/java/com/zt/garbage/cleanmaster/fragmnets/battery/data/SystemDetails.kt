/*
 * Carries device and battery readings as observable strings that starts null; BatteryActivity sets
 * only curBattery, so bound views refresh on that field.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.data

import androidx.databinding.ObservableField

class SystemDetails {
    var model = ObservableField<String?>()
    var manufacturer = ObservableField<String?>()
    var curBattery = ObservableField<String?>()
    var batteryType = ObservableField<String?>()
    var isCharging = ObservableField<String?>()
    var temperature = ObservableField<String?>()
    var batteryVolt = ObservableField<String?>()
}
