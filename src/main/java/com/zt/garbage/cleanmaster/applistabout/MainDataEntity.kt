/*
 * Mutable data for one main grid tile: image resource, title and subtitle.
 */
package com.zt.garbage.cleanmaster.applistabout

class MainDataEntity {
    var imageRes:Int=-1
    var titleText: String?=null
    var secondTitleText:String?=null
}
