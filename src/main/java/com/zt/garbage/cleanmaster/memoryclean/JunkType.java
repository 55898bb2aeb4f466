/*
 * Holds one category row of the junk scan: display fields set through setters that each return the
 * same object so calls can be chained, plus the category's file list. getChildren returns that
 * list itself rather than a copy, so callers add scanned files straight into it and the adapter
 * reads them on its next refresh.
 */
package com.zt.garbage.cleanmaster.memoryclean;

import com.zt.garbage.cleanmaster.phonecleanabout.ScannerBaseFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One junk category of the storage scan: a group row with its scanned files as children.
 */
public class JunkType implements MultiItemEntity {
    private String title;
    private boolean check;
    private int iconResourceId;
    private String totalSize;
    /**
     * Controls whether the group row's progress spinner is shown.
     */
    private boolean progressVisible;
    /**
     * Final and created with the object, so getChildren never returns null; it starts empty.
     */
    private final List<ScannerBaseFileInfo> children = new ArrayList<>();

    public JunkType setTitle(String title) {
        this.title = title;
        return this;
    }

    public JunkType setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public JunkType setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
        return this;
    }

    public JunkType setTotalSize(String totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    public JunkType setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }

    public List<ScannerBaseFileInfo> getChildren() {
        return children;
    }
}
