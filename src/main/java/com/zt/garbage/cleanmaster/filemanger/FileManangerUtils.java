package com.zt.garbage.cleanmaster.filemanger;

import android.provider.MediaStore;

import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileInfo;
import com.zt.garbage.cleanmaster.tools.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件管理工具类: 分类查询条件、文件信息、路径处理
 */
public class FileManangerUtils {

    /**
     * The order matches R.array.mainfilemanager_data: 0-2 use the Images, Video and Audio tables,
     * 3-6 share the Files table and differ only in getBuildSelection.
     */
    public enum FileType {
        IMAGES, VIDEOS, AUDIOS, DOC, ZIP, DOWNLOAD, APK
    }

    private static final String[] DOC_SUFFIX = {"txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf"};
    private static final String[] ZIP_SUFFIX = {"zip", "rar", "7z"};

    /**
     * MediaStore selection for a category; null for the media tables, which hold only their own kind.
     */
    public static String getBuildSelection(FileType fileType) {
        // A null type gets a null selection, the same as a media table: the whole table.
        if (fileType == null) {
            return null;
        }
        String data = MediaStore.Files.FileColumns.DATA;
        switch (fileType) {
            case DOC:
                return buildSuffixSelection(DOC_SUFFIX);
            case ZIP:
                return buildSuffixSelection(ZIP_SUFFIX);
            case DOWNLOAD:
                // SQLite's LIKE ignores ASCII case, so "/download/" matches too, at any depth.
                return data + " LIKE '%/Download/%'";
            case APK:
                return buildSuffixSelection(new String[]{"apk"});
            default:
                return null;
        }
    }

    // "(_data LIKE '%.a' OR _data LIKE '%.b')"; the suffixes are the constants above
    private static String buildSuffixSelection(String[] suffixes) {
        StringBuilder selection = new StringBuilder("(");
        for (int i = 0; i < suffixes.length; i++) {
            if (i > 0) {
                selection.append(" OR ");
            }
            // The suffixes are written into the SQL text, not bound as arguments, so none may hold
            // a quote; every caller here passes a non-empty array.
            selection.append(MediaStore.Files.FileColumns.DATA).append(" LIKE '%.").append(suffixes[i]).append("'");
        }
        return selection.append(")").toString();
    }

    /**
     * Returns null for a hidden file when showHidden is false.
     */
    public static FileInfo GetFileInfo(File f, boolean showHidden) {
        // Checked before anything is read, so a hidden file costs no further file calls.
        if (!showHidden && f.isHidden()) {
            return null;
        }
        FileInfo info = new FileInfo();
        info.filePath = f.getAbsolutePath();
        info.fileName = f.getName();
        info.fileDisplayName = info.fileName;
        info.canRead = f.canRead();
        info.canWrite = f.canWrite();
        info.isHidden = f.isHidden();
        // length() is 0 for a missing file and has no fixed meaning for a directory.
        info.fileSize = f.length();
        // seconds, like MediaStore's DATE_MODIFIED
        info.ModifiedDate = f.lastModified() / 1000;
        // setFileInfo formats fileSize and ModifiedDate, so it must run after they are set.
        setFileInfo(info.filePath, info);
        return info;
    }

    public static String getNameFromFilepath(String filepath) {
        int pos = filepath.lastIndexOf('/');
        if (pos != -1) {
            // "/a/b.txt" gives "b.txt"; a trailing slash gives "".
            return filepath.substring(pos + 1);
        }
        return filepath;
    }

    public static String getPathFromFilepath(String filepath) {
        int pos = filepath.lastIndexOf('/');
        if (pos != -1) {
            // "/a/b.txt" gives "/a"; "/b" gives ""; a path without a slash also gives "".
            return filepath.substring(0, pos);
        }
        return "";
    }

    public static String makePath(String path1, String path2) {
        // Avoids a doubled separator: "/sdcard/" and "x" give "/sdcard/x".
        if (path1.endsWith(File.separator)) {
            return path1 + path2;
        }
        return path1 + File.separator + path2;
    }

    public static boolean renameFile(String fromPath, String toPath) {
        // renameTo reports failure by returning false, not by throwing.
        return new File(fromPath).renameTo(new File(toPath));
    }

    /**
     * Fills the display fields: suffix, size text, update time (ModifiedDate is in seconds) and,
     * for a folder, the number of folders and files inside it.
     */
    public static void setFileInfo(String path, FileInfo info) {
        String name = getNameFromFilepath(path);
        int dot = name.lastIndexOf('.');
        // "a.tar.gz" gives "gz", ".nomedia" gives "nomedia", and a name without a dot gives "".
        info.fileSuffix = dot != -1 ? name.substring(dot + 1) : "";
        info.fileShowSize = AppConfig.byteToStringUnit(info.fileSize);
        info.fileUpdateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(info.ModifiedDate * 1000L));
        File file = new File(path);
        if (file.isDirectory()) {
            info.IsDir = true;
            info.dirNumber = 0;
            info.fileNumber = 0;
            File[] children = file.listFiles();
            // listFiles returns null for an unreadable folder or on an I/O error; both counts then
            // stay 0.
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        // Only direct children are counted, not the whole tree.
                        info.dirNumber++;
                    } else {
                        info.fileNumber++;
                    }
                }
            }
        }
    }
}
