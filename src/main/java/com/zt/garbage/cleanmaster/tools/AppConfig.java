/*
 * Holds shared constants and static helpers for the app. The message codes and bundle keys let the
 * background scan code post progress and results to a Handler. The app data directory is the place
 * where that scan copies its virus database. The rest turns byte counts and file extensions into
 * display text and icons, checks the network, and kills other apps' background processes. Several
 * fields are mutable statics visible to every caller: PAGESIZE, FILELISTISEDIT, phone_state, the
 * activities list and the isDoClean guard used by killBackAppAll.
 */
package com.zt.garbage.cleanmaster.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.fragmnets.IPhoneCleanBack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every member is static, so callers use the class name and never need an instance.
 */
public class AppConfig {
    //设置数据包的后缀
    public static final String DEFAULTEND = "/";
    //翻译的APPKEY
    public static final String BUGLYAPPKEY = "YOUR_APP_KEY";
    /**
     * Not final, so a change made by any caller is seen by every later reader.
     */
    public static int PAGESIZE = 15;

    //更新文件列表广播
    public static final String UPDATESEARCHDATA = "com.update.search.list";
    public static final String UPDATEFILEORDIR = "com.update.filedir.listdata";
    //重命名文件
    public static final String MANAGEDELETEFILE = "renamefilenames";
    public static final String CLOSESCREENACTIVITY = "com.close.screenActiviyts";

    public static final String pictureCompressionBus = "pictureCompressionBus";
    /**
     * A mutable shared flag that starts as false; any class can set it, and all readers see the
     * same value.
     */
    public static boolean FILELISTISEDIT = false;

    public static final String offdown = "offdown";
    public static final String details = "details";
    public static final String offline = "offline";
    public static final String huawei = "huawei";
    public static final String vivo = "vivo";
    public static final String recent_file_clear = "recent_file_clear";

    /**
     * The reference is final but the list itself is mutable and shared by every caller.
     */
    public static final List<Activity> activities = new ArrayList<>();


    /**
     * 杀毒数据库名称
     */
    public static final String ANTIVIRUS_DB = "antivirus.db";


    /**
     * The scan puts its risky and safe App lists into the finish message's Bundle under these two
     * keys, so the receiving side must read them back with the same constants.
     */
    public static final String KEY_DANGER_APPS = "danger_apps";
    public static final String KEY_SAFE_APPS = "safe_apps";
    public static final String KEY_SIM_SERIAL_NUMBER = "sim_serial_number";
    public static String KEY_NUMBER = "number";
    public static String KEY_GUARD_AGAINST_THEFT_PASSWORD = "guard_against_theft_password";
    public static final String KEY_GUARD_AGAINST_THEFT_PWD = "guard_against_theft_pwd";
    public static final String KEY_IS_OPEN_GUARD_AGAINST_THEFT = "is_open_guard_against_theft";
    public static final String ACTION_GUARD_AGAINST_THEFT_FINISH = "guard_against_theft_finish";
    //通知UI获取到联系人了
    public static final int MSG_GET_CONTACTS = 0;
    //初始化波浪控件最大值
    public static final int MSG_WAVE_VIEW_SET_MAX = 0;
    //设置进度
    public static final int MSG_WAVE_VIEW_SET_PROGRESS = 1;
    //扫描中
    public static final int MSG_SCANNIG = 2;
    //扫描结束
    public static final int MSG_SCAN_FINISH = 3;
    // 找到病毒
    public static final int MSG_FIND_VIRUS = 4;

    /**
     * A mutable shared value that starts at 0.
     */
    public static int phone_state = 0;


    //权限名称
    public static final String READPHONE = "android.permission.READ_PHONE_STATE";
    /**
     * Holds the same permission string as READPHONE, so asking for either one asks for the same
     * permission.
     */
    public static final String PHONENUMBER = "android.permission.READ_PHONE_STATE";
    public static final String CAMERAMISSION = "android.permission.CAMERA";
    public static final String SDCARDPERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String sdread = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String SENDMSG = "android.permission.SEND_SMS";
    public static final String CONTENT = "android.permission.READ_CONTACTS";

    public static final void killBackgroundProcess(Context context) {
        if (context != null) {
            try {
                ActivityManager process = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //判断网络是否连接
    public static boolean isNetwork(Context context) {
        // Returns false when there is no active network; otherwise the result is whatever
        // isAvailable reports for that network. The context must be non-null.
        boolean isState = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            isState = info.isAvailable();
        }
        return isState;
    }

    public static String getSaveDirFilePath() {
        // Context.getDataDir only exists from API level 24, so older versions build the path from
        // the package name instead. The scan code copies its database into this directory.
        if (Build.VERSION.SDK_INT >= 24) {
            return MyApplication.getInstance().getDataDir().getAbsolutePath();
        } else {
            return "data/data/" + MyApplication.getInstance().getPackageName();
        }
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: at density
        // 2.75, 10dp gives 27.5 + 0.5 = 28.0, which becomes 28 instead of 27.
        return (int) (dpValue * scale + 0.5);
    }

    public static double px2dp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // No rounding here: 28px at density 2.75 gives about 10.18dp.
        return (pxValue / scale);
    }

    /**
     * 跟据文件类型获取对应的显示图标
     *
     * @param type
     * @return
     */
    public static int getResourceForFileType(String type) {
        // The type is compared as a bare extension such as "mp3", ignoring case; a value with a
        // leading dot like ".mp3" matches no branch and gets default_no_type.
        if (TextUtils.isEmpty(type))
            return R.mipmap.default_no_type;
        if ("mp3".equalsIgnoreCase(type) || "aac".equalsIgnoreCase(type)
                || "wma".equalsIgnoreCase(type) || "wav".equalsIgnoreCase(type)
                || "mid".equalsIgnoreCase(type)) {
            return R.mipmap.default_music;
        } else if (AppConfig.isVideoForEnd(type)) {
            return R.mipmap.default_video;
        } else if ("jpg".equalsIgnoreCase(type) || "jpeg".equalsIgnoreCase(type)
                || "gif".equalsIgnoreCase(type) || "png".equalsIgnoreCase(type)
                || "wbmp".equalsIgnoreCase(type)
                || "bmp".equalsIgnoreCase(type)) {
            return R.mipmap.default_image;
        } else if ("txt".equalsIgnoreCase(type)) {
            return R.mipmap.default_txt;
        } else if ("xls".equalsIgnoreCase(type) || "xlsx".equalsIgnoreCase(type)) {
            return R.mipmap.default_xls;
        } else if ("doc".equalsIgnoreCase(type) || "docx".equalsIgnoreCase(type)) {
            return R.mipmap.default_doc;
        } else if ("log".equalsIgnoreCase(type) || "xml".equalsIgnoreCase(type)
                || "ini".equalsIgnoreCase(type) || "lrc".equalsIgnoreCase(type)
                || "epub".equalsIgnoreCase(type) || "ppt".equalsIgnoreCase(type)
                || "pptx".equalsIgnoreCase(type)) {
            // These text, e-book and slide formats all share the generic file icon.
            return R.mipmap.default_file;
        } else if ("pdf".equalsIgnoreCase(type)) {
            return R.mipmap.default_pdf;
        } else if ("apk".equalsIgnoreCase(type)) {
            return R.mipmap.default_apks;
        } else if ("zip".equalsIgnoreCase(type)) {
            // zip and rar both map to the same archive icon.
            return R.mipmap.default_zip;
        } else if ("rar".equalsIgnoreCase(type)) {
            return R.mipmap.default_zip;
        } else {
            return R.mipmap.default_no_type;
        }
    }


    /**
     * 判断文件是否是视频类型
     *
     * @param type
     * @return
     */
    public static boolean isVideoForEnd(String type) {
        if (TextUtils.isEmpty(type))
            return false;
        // Matching ignores case. A null or empty type returns false, and so does any type not
        // listed here, the audio types wma, wav and mid among them.
        if ("mp4".equalsIgnoreCase(type) || "wmv".equalsIgnoreCase(type)
                || "m4v".equalsIgnoreCase(type)
                || "3gpp".equalsIgnoreCase(type)
                || "3g2".equalsIgnoreCase(type)
                || "asf".equalsIgnoreCase(type)) {
            return true;
        }
        return false;
    }


    /**
     * 实现文件大小的转换
     *
     * @param filesize
     * @return
     */
    public static String byteToStringUnit(long filesize) {
        // Thresholds are powers of 1024, and the pattern always keeps one decimal digit: 1536
        // gives 1536 / 1024 = 1.5, so "1.5KB", and exactly 1024 gives "1.0KB".
        StringBuffer bytestring = new StringBuffer();
        DecimalFormat format = new DecimalFormat("###.0");
        if (filesize >= 1024 * 1024 * 1024) {
            bytestring.append(format.format(filesize / (1024.0 * 1024 * 1024)));
            bytestring.append("GB");
        } else if (filesize >= 1024 * 1024) {
            bytestring.append(format.format(filesize / (1024.0 * 1024)));
            bytestring.append("MB");
        } else if (filesize >= 1024) {
            bytestring.append(format.format(filesize / 1024.0));
            bytestring.append("KB");
        } else if (filesize < 1024) {
            // Zero and negative sizes both give "0B"; 512 gives "512B" with no decimal part.
            if (filesize <= 0) {
                bytestring.append("0B");
            } else {
                bytestring.append((int) filesize);
                bytestring.append("B");
            }
        }
        return bytestring.toString();
    }


    /**
     * 实现文件大小的转换
     *
     * @param filesize
     * @return
     */
    public static String byteToStringUnitNo(long filesize) {
        // Same scale and rounding as byteToStringUnit, but the unit is dropped for KB, MB and GB
        // while sizes below 1024 still end in "B". So 1536 and 1572864 both give "1.5", and the
        // caller must know the unit some other way.
        StringBuffer bytestring = new StringBuffer();
        DecimalFormat format = new DecimalFormat("###.0");
        if (filesize >= 1024 * 1024 * 1024) {
            bytestring.append(format.format(filesize / (1024.0 * 1024 * 1024)));
        } else if (filesize >= 1024 * 1024) {
            bytestring.append(format.format(filesize / (1024.0 * 1024)));
        } else if (filesize >= 1024) {
            bytestring.append(format.format(filesize / 1024.0));
        } else if (filesize < 1024) {
            if (filesize <= 0) {
                bytestring.append("0B");
            } else {
                bytestring.append((int) filesize);
                bytestring.append("B");
            }
        }
        return bytestring.toString();
    }

    /**
     * 杀死所有后台运行的软件
     */
    private static volatile boolean isDoClean = false;

    /**
     * Being static synchronized, calls lock on the class, so checking and setting isDoClean cannot
     * interleave between two callers. The flag turns away new calls until the worker's finally
     * block clears it.
     */
    public static synchronized void killBackAppAll(final IPhoneCleanBack mIPhoneCleanBack) {
        try {
            if (isDoClean) {
                return;
            }
            // Set before the task is queued, so a second call made meanwhile is turned away.
            isDoClean = true;
            ExecutorService mExecutorService;
            // Each call creates a new pool, and only one task is ever submitted to it; the pool is
            // shut down once that task is queued, so its thread ends after the task.
            mExecutorService = Executors.newFixedThreadPool(3);
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ActivityManager activityManager = (ActivityManager) MyApplication
                                .getInstance().getSystemService(
                                        Context.ACTIVITY_SERVICE);
                        // 获取正在运行的进程列表
                        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager
                                .getRunningAppProcesses();
                        // A null or empty process list kills nothing, but the callback below still
                        // runs.
                        if (appProcessInfoList != null
                                && appProcessInfoList.size() > 0) {
                            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
                                // Any process whose name contains "com.android.system" is passed
                                // over.
                                if (appProcessInfo.processName
                                        .contains("com.android.system")) {
                                    continue;
                                }
                                // This app's own process is skipped, as is any process whose name
                                // contains this app's package name or "push".
                                if (android.os.Process.myPid() == appProcessInfo.pid
                                        || appProcessInfo.processName
                                        .contains(MyApplication
                                                .getInstance()
                                                .getPackageName())
                                        || appProcessInfo.processName
                                        .contains("push")) {
                                    continue;
                                }

                                // Kills by package rather than by pid, once for every package in
                                // that process's pkgList. The platform call needs the
                                // KILL_BACKGROUND_PROCESSES permission.
                                for (String pkg : appProcessInfo.pkgList) {
                                    activityManager.killBackgroundProcesses(pkg);
                                }
                            }
                        }
                        // The callback runs on the pool thread, not the main thread, so a callback
                        // that touches views must post back to the main thread.
                        if (mIPhoneCleanBack != null) {
                            mIPhoneCleanBack.phoneCleanOver();
                        }
                    } catch (Exception ex) {
                        // The callback also runs when the work throws, so the caller is told the
                        // clean is over either way.
                        if (mIPhoneCleanBack != null) {
                            mIPhoneCleanBack.phoneCleanOver();
                        }
                        ex.printStackTrace();
                    } finally {
                        // Clearing the flag in finally means a failed run does not block later
                        // calls.
                        isDoClean = false;
                    }
                }
            });
            mExecutorService.shutdown();

        } catch (Exception ex) {
            // If creating or queueing the task throws, the callback runs here on the caller's
            // thread instead.
            if (mIPhoneCleanBack != null) {
                mIPhoneCleanBack.phoneCleanOver();
            }
            ex.printStackTrace();
        }

    }

    public static boolean isWeixinAvilible(Context context) {
        // Passing 0 as the flags fetches only basic package details, which is all the name
        // comparison needs.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < packageInfos.size(); i++) {
            String packageName = packageInfos.get(i).packageName;
            // The match is exact and case-sensitive against the package name. The loop returns
            // true at the first hit and false only after checking every installed package.
            if ("com.tencent.mm".equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 实现文件大小的转换(返回数组)
     *
     * @param filesize
     * @return
     */
    public static String[] byteToStringUnitS(long filesize) {
        // Returns the number and the unit as two separate strings, on the same 1024-based scale
        // and one-decimal pattern as byteToStringUnit, e.g. 1536 gives {"1.5", "KB"}.
        DecimalFormat format = new DecimalFormat("###.0");
        if (filesize >= 1024 * 1024 * 1024) {
            return new String[]{format.format(filesize / (1024.0 * 1024 * 1024)), "GB"};
        } else if (filesize >= 1024 * 1024) {
            return new String[]{format.format(filesize / (1024.0 * 1024)), "MB"};
        } else if (filesize >= 1024) {
            return new String[]{format.format(filesize / 1024.0), "KB"};
        } else if (filesize < 1024) {
            if (filesize <= 0) {
                return new String[]{format.format(0L), "B"};
            } else {
                // Sizes below 1024 also pass through the pattern, so 512 gives {"512.0", "B"},
                // unlike the plain "512B" from byteToStringUnit.
                return new String[]{format.format((float) filesize), "B"};
            }
        }
        return new String[]{};
    }

    public static void startWx() {
    }
}
