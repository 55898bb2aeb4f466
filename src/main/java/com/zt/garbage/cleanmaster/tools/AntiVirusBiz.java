package com.zt.garbage.cleanmaster.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.applistabout.VirusDao;
import com.zt.garbage.cleanmaster.memoryclean.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：杀毒页面逻辑处理类</p>
 */
public class AntiVirusBiz {

    private Handler handler;
    private Context context;
    private boolean waveFinished = false;

    public AntiVirusBiz(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 初始化波浪控件
     */
    public void initWaveView(final int progress, final int endProgress) {
        // Sends progress values from progress - 1 down to endProgress, pausing 500 / progress ms
        // between steps, so a full run lasts about half a second. The loop never runs when
        // progress <= endProgress, so a zero progress reaches the division only if endProgress is
        // negative.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    //初始化波浪
                    for (int i = progress; i > endProgress; i--) {
                        Message message = Message.obtain();
                        message.what = AppConfig.MSG_WAVE_VIEW_SET_PROGRESS;
                        message.arg1 = i - 1;
                        handler.sendMessage(message);
                        sleep(500 / progress);
                    }
                    // This wakes the thread parked in scan(). The flag lets a scan() whose thread only
                    // reaches its wait after this loop has ended go on at once.
                    synchronized (AntiVirusBiz.this) {
                        waveFinished = true;
                        AntiVirusBiz.this.notify(); //唤醒扫描数据线程
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 扫描病毒
     */
    public void scan() {
        // The scan runs on its own thread and starts only once initWaveView() on this same
        // instance has ended its countdown.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    synchronized (AntiVirusBiz.this) {
                        while (!waveFinished) {
                            AntiVirusBiz.this.wait(); //等待
                        }
                    }
                    List<App> safeApps = new ArrayList<App>(); //安全应用集合
                    List<App> dangerApps = new ArrayList<App>();  //风险应用集合
                    VirusDao virusDao = new VirusDao(context);
                    try {
                        // The virus database is copied once from the app assets into the app data
                        // directory. Later scans reuse the existing file. A failed copy closes both
                        // streams and removes the partial file, so the next scan copies again; it is
                        // only logged, and the scan still goes on.
                        File file = new File(AppConfig.getSaveDirFilePath() + "/", AppConfig.ANTIVIRUS_DB);
                        if (!file.exists()) {
                            try (InputStream is = MyApplication.getInstance().getAssets().open("db/" + AppConfig.ANTIVIRUS_DB);
                                 FileOutputStream outputStream = new FileOutputStream(file)) {
                                byte[] buffer = new byte[8192];
                                int count = 0;
                                while ((count = is.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, count);
                                }
                            } catch (Exception e) {
                                file.delete();
                                throw e;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    List<String> virus = virusDao.getVirus(); //获取病毒
                    PackageManager pm = context.getPackageManager();
                    // GET_SIGNATURES fills packageInfo.signatures, but the result here is decided
                    // only by the package name.
                    List<PackageInfo> packageInfos = pm.getInstalledPackages(PackageManager.GET_SIGNATURES); //获取手机包管理者，获取已安装的应用
                    Message message = Message.obtain();
                    message.what = AppConfig.MSG_WAVE_VIEW_SET_MAX;
                    // The UI receives the total count first, so the later per-app progress values
                    // (1..n) can be shown against it.
                    message.arg1 = packageInfos.size();
                    handler.sendMessage(message); //通知UI扫描几个应用
                    int i = 0;
                    for (PackageInfo packageInfo : packageInfos) {
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        Drawable icon = applicationInfo.loadIcon(pm); //获取图标
                        String name = applicationInfo.loadLabel(pm).toString(); //获取软件名称
                        String packageName = applicationInfo.packageName; //获取包名
                        Signature[] signatures = packageInfo.signatures; //获取程序签名数组
                        App app = null;
                        // An app counts as risky when the MD5 of its package name appears in the
                        // list read from the database.
                        if (virus.contains(Md5Utils.encoder(packageName))) {
                            //找到了病毒
                            //创建风险程序
                            app = new App(icon, name, packageName, true);
                            dangerApps.add(app);
                            handler.sendEmptyMessage(AppConfig.MSG_FIND_VIRUS); //通知UI更新图片
                        } else {
                            //安全程序
                            app = new App(icon, name, packageName, false);
                            safeApps.add(app);
                        }
                        //通知UI主页面正在扫描那个程序
                        Message scanningMessage = Message.obtain();
                        scanningMessage.what = AppConfig.MSG_SCANNIG;
                        scanningMessage.obj = app;
                        handler.sendMessage(scanningMessage);

                        //通知UI更新进度
                        Message progressMessage = Message.obtain();
                        progressMessage.what = AppConfig.MSG_WAVE_VIEW_SET_PROGRESS;
                        // Progress is counted up once per app, so the last value equals
                        // packageInfos.size().
                        progressMessage.arg1 = ++i;
                        handler.sendMessage(progressMessage);
                        // This pauses 50 ms per app, so scanning 100 apps takes at least 5
                        // seconds.
                        sleep(50);

                        Log.e("lwwqiao", "dangerApps== " + dangerApps.size());
                    }
                    //通知UI扫瞄结束
                    Message finishMessage = Message.obtain();
                    finishMessage.what = AppConfig.MSG_SCAN_FINISH;
                    Bundle bundle = new Bundle();
                    // Both lists are ArrayList, which is Serializable, so these casts succeed.
                    bundle.putSerializable(AppConfig.KEY_DANGER_APPS, (Serializable) dangerApps);
                    bundle.putSerializable(AppConfig.KEY_SAFE_APPS, (Serializable) safeApps);
                    finishMessage.setData(bundle);
                    handler.sendMessage(finishMessage);
                } catch (Exception e) {
                    Log.e("lwwqiao", "e== " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
