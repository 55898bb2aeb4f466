package com.zt.garbage.cleanmaster.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.ApkBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks a folder tree for .apk files and describes each one from its package archive.
 */
public class ApkSearchUtils {
    private final Context context;
    /**
     * Never cleared, so scanning twice lists each apk twice.
     */
    private final List<ApkBean> myFiles = new ArrayList<>();

    public ApkSearchUtils(Context context) {
        this.context = context;
    }

    /**
     * Recursive; folders that cannot be listed are skipped.
     */
    public void FindAllAPKFile(File file) {
        if (file == null) {
            return;
        }
        if (file.isFile()) {
            // Case-insensitive suffix test, so ".APK" counts.
            if (file.getName().toLowerCase().endsWith(".apk")) {
                myFiles.add(readApk(file));
            }
            return;
        }
        // Null for a folder that cannot be read, or on an I/O error.
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            FindAllAPKFile(f);
        }
    }

    /**
     * A file that does not parse as a package archive keeps its file name, no icon and no version,
     * and counts as not installed.
     */
    private ApkBean readApk(File file) {
        PackageManager pm = context.getPackageManager();
        ApkBean bean = new ApkBean();
        bean.path = file.getAbsolutePath();
        bean.name = file.getName();
        // Starts as "" so the version is never null.
        bean.setVersionName("");
        bean.setSize(Formatter.formatFileSize(context, file.length()));
        PackageInfo info = pm.getPackageArchiveInfo(bean.path, PackageManager.GET_ACTIVITIES);
        if (info != null && info.applicationInfo != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // The archive's resources are only found when the source paths point at the file.
            appInfo.sourceDir = bean.path;
            appInfo.publicSourceDir = bean.path;
            bean.name = appInfo.loadLabel(pm).toString();
            bean.apk_icon = appInfo.loadIcon(pm);
            bean.setVersionName(info.versionName == null ? "" : info.versionName);
            try {
                // Matches by package name only, so any installed version counts as INSTALLED.
                pm.getPackageInfo(info.packageName, 0);
                bean.setInstalled(ApkBean.INSTALLED);
            } catch (PackageManager.NameNotFoundException e) {
                bean.setInstalled(ApkBean.NOT_INSTALLED);
            }
        }
        return bean;
    }

    public List<ApkBean> getMyFiles() {
        return myFiles;
    }
}
