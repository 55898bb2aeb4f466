/*
 * Plain holder of two nullable strings, runAppName and runAppPackagername, both starting null.
 */
package com.zt.garbage.cleanmaster.memoryclean

class MemoryEntity {
    var runAppName: String? = null
    var runAppPackagername: String? = null
}
