/*
 * Mutable record of a download's id, status code and progress.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.data

class DownloadBack {
    var id = 0
    var status = 0
    var statusNode = 0
    var statusSuccess = 1
    var statusError = 2
    var progress = 0
}
