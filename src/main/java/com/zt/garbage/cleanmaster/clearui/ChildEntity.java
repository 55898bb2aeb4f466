package com.zt.garbage.cleanmaster.clearui;

/**
 * One file of a clean-detail screen: its path and whether it is ticked.
 */
public class ChildEntity {

    /**
     * False by default, so new rows start unticked.
     */
    private boolean check;
    /**
     * Null until setPath is called.
     */
    private String path;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
