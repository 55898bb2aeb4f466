/*
 * Plain holder for an .apk file's icon, name, path, version and size text; its install state stays
 * NOT_INSTALLED until setInstalled changes it.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean;

import android.graphics.drawable.Drawable;

/**
 * One .apk file found on storage. installed is 1 when the package is not installed, 0 otherwise.
 */
public class ApkBean {
    public static final int INSTALLED = 0;
    public static final int NOT_INSTALLED = 1;

    public Drawable apk_icon;
    public String name;
    public String path;
    private String versionName;
    /**
     * Kept as display text, not as a byte count.
     */
    private String size;
    private int installed = NOT_INSTALLED;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getInstalled() {
        return installed;
    }

    /**
     * Not range-checked: any int is stored, not just INSTALLED or NOT_INSTALLED.
     */
    public void setInstalled(int installed) {
        this.installed = installed;
    }
}
