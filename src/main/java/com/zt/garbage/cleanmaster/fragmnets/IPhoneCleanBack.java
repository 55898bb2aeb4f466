/*
 * Callback telling the fragment a cleaning pass has finished.
 */
package com.zt.garbage.cleanmaster.fragmnets;

public interface IPhoneCleanBack {
    /**
     * 清理完毕了
     */
    void phoneCleanOver();
}
