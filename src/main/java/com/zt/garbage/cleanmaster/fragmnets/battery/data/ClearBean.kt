/*
 * Holds one app row as observable icon, title, package name and finished flag, each starting null.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.data

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import java.io.Serializable

class ClearBean : Serializable {
    var icon = ObservableField<Drawable?>()
    var title = ObservableField<String>()
    var packageName = ObservableField<String>()
    var isFinish = ObservableField<Boolean>()
}
