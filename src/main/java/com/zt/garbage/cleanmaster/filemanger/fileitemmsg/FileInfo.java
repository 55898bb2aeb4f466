/*
 * Mutable record for one file or folder row, filled by the loaders and read by the list screens.
 * The category loader sets path, name, size, modified time, the MediaStore id and URI, and marks
 * the row as a category item. The search loader writes where the key matched in the name.
 */
package com.zt.garbage.cleanmaster.filemanger.fileitemmsg;

import android.net.Uri;

/**
 * file item entity
 */

@SuppressWarnings("ALL")
public class FileInfo {
    public String filePath;
    public boolean canRead;
    public boolean canWrite;
    public boolean isHidden;
    public String fileName;
    public String fileDisplayName;//收藏数据时存的是diplayname
    public String fileSuffix;//文件后缀
    public long fileSize;
    public String fileShowSize;
    public int fileNumber;
    public int dirNumber;
    public int Count;
    public boolean IsDir;
    public boolean Selected;
    /**
     * Holds the DATE_MODIFIED column value exactly as read from the cursor.
     */
    public long ModifiedDate;
    public String fileUpdateTime;
    public boolean isSelected = false;
    public boolean isMainItemFile = false;//是否文件界面item的文件
    /**
     * -1 means no match is marked; when set, the end position is exclusive and equals begin plus
     * the key length.
     */
    public int searchKeyBeginPosition = -1;
    public int searchKeyEndPosition;
    public Uri fileUri;
    public long dbId;

    public int loaclFileIcon = 0;

    /**
     * Rows with this flag set cannot be opened from the category list.
     */
    public boolean isDeleteData = false;//是否是回收站数据
    public boolean isCollection = false;//是否是收藏
    public boolean isCollectionSuccess = false;//是否收藏成功
    public int indexSelectPosition;//记录被选中的文件的位置

}
