package com.zt.garbage.cleanmaster.memoryclean

import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * One scanned app of the virus scan; the icon is not serialized.
 */
class App(
    @Transient val icon: Drawable?,
    val name: String?,
    val packageName: String?,
    val isVirus: Boolean
) : Serializable
