package com.zt.garbage.cleanmaster.interfaces

/**
 * Lets the title bar and the popup menu select or clear every row of a file list.
 */
interface UpdateRecycleData {

    /**
     * isSelectAll true ticks every row; false clears them.
     */
    fun updateRecycleData(isSelectAll: Boolean, isUpdateFileList: Boolean)
}
