/*
 * Lists the launchable, non-system apps on the device other than this one, and offers uninstall
 * and install-time helpers. queryAllAppForPhone scans packages on a pool thread and reports
 * through IAppListBack. It passes the list on success or null when an exception escapes, so the
 * callback runs off the UI thread. Each entry carries label, icon, package name and the APK's
 * last-modified time as text.
 */
package com.zt.garbage.cleanmaster.applistabout;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.utils.IntentUtils;
import com.zt.garbage.cleanmaster.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppListManager {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static AppListManager mAppListManager;

    public static AppListManager getInstance() {
        if (mAppListManager == null) {
            mAppListManager = new AppListManager();
        }
        return mAppListManager;
    }

    public void queryAllAppForPhone(final Context context, IAppListBack mIAppListBack) {
        // A new five-thread pool is created on every call and shut down once the query is queued.
        ExecutorService pool = Executors.newFixedThreadPool(5);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<AppListEntity> mList = new ArrayList<>();
                    final Context appContext = context.getApplicationContext();
                    final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(
                            Intent.CATEGORY_LAUNCHER);
                    PackageManager pm = appContext.getPackageManager();
                    List<PackageInfo> existsPackages = pm.getInstalledPackages(0);
                    // This app's own package, compared below so it is never listed.
                    String packageName = context.getPackageName();
                    for (PackageInfo info : existsPackages) {
                        if (info != null
                                && info.applicationInfo != null
                                && !TextUtils.isEmpty(info.applicationInfo.packageName)
                                && !packageName.equals(info.applicationInfo.packageName)) {
                            // A null launch intent means the package has no launcher entry, so
                            // packages that cannot be launched are dropped.
                            Intent resolver = pm.getLaunchIntentForPackage(info.applicationInfo.packageName);
                            if (resolver != null) {
                                // Packages with FLAG_SYSTEM set are excluded, including
                                // preinstalled apps that have received updates, since they keep
                                // that flag.
                                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                    AppListEntity mEntity = new AppListEntity();
                                    mEntity.setAppName(info.applicationInfo.loadLabel(pm).toString());
                                    mEntity.setAppIcon(info.applicationInfo.loadIcon(pm));
                                    mEntity.setPackagerName(info.applicationInfo.packageName);
                                    // The install time is the APK file's modification time, which
                                    // becomes 0 when reading fails and then formats as the epoch
                                    // in the local time zone.
                                    mEntity.setTimes(getTime(getInstallTime(info.applicationInfo)));
                                    mList.add(mEntity);
                                }
                            }
                        }
                    }
                    if (mIAppListBack != null) {
                        mIAppListBack.appListBack(mList);
                    }
                } catch (Exception e) {
                    if (mIAppListBack != null) {
                        // Null, not an empty list, signals failure, so receivers must check for
                        // it.
                        mIAppListBack.appListBack(null);
                    }
                    e.printStackTrace();
                }
            }
        });
        // shutdown lets the queued query finish and only refuses new work, so this method returns
        // before the result is ready.
        pool.shutdown();
    }

    public static void uninstallApp(String packageName) {
        // Relies on MyApplication.getInstance having been set in onCreate, and needs no activity.
        MyApplication.getInstance().startActivity(IntentUtils
                .getUninstallAppIntent(packageName));
    }

    public static long getInstallTime(ApplicationInfo info) {
        try {
            String apkPath = info.sourceDir;
            File apkFile = new File(apkPath);
            // lastModified returns 0 when the file is missing or cannot be read, the same value
            // the catch returns.
            return apkFile.lastModified();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private String getTime(long timeMillis) {
        // A new formatter is built on each call and uses the default locale and time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdr.format(timeMillis);    //再将毫秒数转换成   yyyy-MM-dd  HH:mm:ss
    }
}
