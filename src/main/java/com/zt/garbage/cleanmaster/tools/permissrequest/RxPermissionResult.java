package com.zt.garbage.cleanmaster.tools.permissrequest;

/**
 * Answer of a permission request made through RxPermissionRequest.
 */
public interface RxPermissionResult {
    /**
     * Storage (WRITE and READ external storage) granted or not.
     */
    void requestSdCardBack(boolean isGranted);

    /**
     * Camera granted or not.
     */
    void requestCameraBack(boolean isGranted);
}
