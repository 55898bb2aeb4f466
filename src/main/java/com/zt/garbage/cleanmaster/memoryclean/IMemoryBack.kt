/*
 * One no-argument callback for memory-clean code; MemearyCleanTask holds one.
 */
package com.zt.garbage.cleanmaster.memoryclean

interface IMemoryBack {

    fun memeoryBack()
}
