/*
 * Holds one entry's Int icon and text; equality compares both fields.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean

data class AdvancedFeatureBean(
    var icon: Int,
    var text: String
)
