/*
 * Keeps the IMemoryBack it is given; loadBackRunTaskData has an empty body.
 */
package com.zt.garbage.cleanmaster.memoryclean

class MemearyCleanTask(memoryBack: IMemoryBack) {

    private var mMemoryBack: IMemoryBack = memoryBack

    fun loadBackRunTaskData() {
    }

}
