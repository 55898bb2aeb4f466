/*
 * Asks the system to kill the background processes of other running apps and counts the requests
 * made. It walks the running-process list and skips system, own-package and push processes. It
 * then sends a kill request for each package listed in the remaining processes.
 */
package com.zt.garbage.cleanmaster.tools

import android.app.ActivityManager
import android.content.Context
import android.os.Process

class ClearAppUtil {
    /**
     * Returns the number of kill requests, not of distinct processes or packages, and returns 0 if
     * any exception is thrown during the walk.
     */
    fun killAll(mActivity: Context): Int {
        var cnt = 0
        try {
            try {

                //获取ActivityManager
                val mActivityManager =
                        mActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                //获得系统里正在运行的所有进程
                val runningAppProcesses = mActivityManager
                        .runningAppProcesses
                val it: Iterator<*> = runningAppProcesses.iterator()
                while (it.hasNext()) {
                    val pi = it.next() as ActivityManager.RunningAppProcessInfo
                    // This is a substring match, so any process whose name merely contains this
                    // text is skipped, and it is checked before the own-pid test.
                    if (pi.processName.contains("com.android.system")) {
                        continue
                    }

                    //跳过自己
                    if (pi.pid != Process.myPid()) {
                        //跳过自身进程
                        if (pi.processName
                                        .contains(mActivity.packageName)
                        ) {
                            continue
                        }
                        //跳过推送进程
                        if (pi.processName.contains("push")) {
                            continue
                        }

                        //杀死该进程所含的包
                        val pkgList =
                                pi.pkgList
                        // A package appears in the pkgList of every process it shares, so it is
                        // killed and counted once per process: processes A{p1,p2} and B{p1} give
                        // cnt 3.
                        for (pkgName in pkgList) {
                            mActivityManager.killBackgroundProcesses(pkgName)
                            cnt++
                        }
                    }
                }
                return cnt
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            try {
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached only after an exception was caught, so a failed walk reports zero kills rather
        // than a partial count.
        return 0
    }
}
