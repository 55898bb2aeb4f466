/*
 * Plain mutable holder for one app row: name, icon, time text, system flag and package name.
 */
package com.zt.garbage.cleanmaster.applistabout

import android.graphics.drawable.Drawable

class AppListEntity {
    var appName:String?=null
    var appIcon: Drawable?=null
    var isSystemApp =false
    var times:String?=null
    //包名
    var packagerName:String?=null
}
