/*
 * Callback for an item click at a position, plus a change notice.
 */
package com.zt.garbage.cleanmaster.interfaces

interface IRecycleItemClick {

    fun recycleItemClick(position: Int)

    fun change()
}
