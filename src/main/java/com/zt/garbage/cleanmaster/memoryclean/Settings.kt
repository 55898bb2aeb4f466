package com.zt.garbage.cleanmaster.memoryclean

import android.content.Context
import com.zt.garbage.cleanmaster.DialogUtils

/**
 * App-wide preference set-up run once at start: loads the package-named preference file that
 * DialogUtils reads the first-run consent from.
 */
object Settings {
    /**
     * Lets Java call Settings.updatePreferences without going through INSTANCE.
     */
    @JvmStatic
    fun updatePreferences(context: Context) {
        DialogUtils.initData(context)
    }
}
