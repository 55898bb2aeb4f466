package com.zt.garbage.cleanmaster.interfaces

import com.zt.garbage.cleanmaster.memoryclean.MultiItemEntity

/**
 * Receives the junk category rows; called from a worker thread.
 */
interface IStoreScannerBack {

    /**
     * Rows passed on to StorageExpandAdapter must all be JunkType, because it casts each one.
     */
    fun initListAdapterData(multiItemEntities: MutableList<MultiItemEntity>)
}
