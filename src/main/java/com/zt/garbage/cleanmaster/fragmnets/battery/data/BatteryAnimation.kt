/*
 * Holds one charging-animation entry as data-binding observables: icon, image addresses, selection
 * flag and local-download state. It is Serializable so it can travel as an Intent extra.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.data

import androidx.databinding.ObservableField
import java.io.Serializable

class BatteryAnimation : Serializable {
    var icon = ObservableField<Int>()
    /**
     * Starts false; the list screen clears every entry's flag before setting the clicked one.
     */
    var select = ObservableField<Boolean>(false)
    var gifUrl = ObservableField<String>("")
    var picUrl = ObservableField<String>("")

    var local = ObservableField<Boolean>(false)
    var localPath = ObservableField<String>("")
    var downloadStatus = ObservableField<Boolean>(false)
    var progress = ObservableField<Int>(99)

    constructor(url: Int, local: Boolean) : this()

    constructor(url: String, local: String, localPath: String, downloadStatus: Boolean) : this()

    constructor()
}
