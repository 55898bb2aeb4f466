package com.zt.garbage.cleanmaster.weixinclean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the WeChat cleaner: a kind of files with its icon, size, path list and tick.
 * titleType -1 marks the three extra rows; the five fixed rows carry their own type.
 */
public class WxCleanEntity implements Serializable {

    /**
     * Shown through AppConfig.byteToStringUnit. Fixed rows start at 0.
     */
    private long fileSize;
    private String typeText;
    private int leftViewIcon;
    private int titleType;
    /**
     * The row's tick, flipped by the adapter on tick taps.
     */
    private boolean selectImage;
    /**
     * Null until set. Fixed rows get an empty list.
     */
    private List<String> filePathList;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public int getLeftViewIcon() {
        return leftViewIcon;
    }

    public void setLeftViewIcon(int leftViewIcon) {
        this.leftViewIcon = leftViewIcon;
    }

    /**
     * Row type: a TYPE_ value of WeiXinCleanTask for the fixed rows, -1 for the extra rows.
     */
    public int isTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public boolean isSelectImage() {
        return selectImage;
    }

    public void setSelectImage(boolean selectImage) {
        this.selectImage = selectImage;
    }

    public List<String> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }
}
