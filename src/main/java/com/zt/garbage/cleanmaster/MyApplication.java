/*
 * Sets up process-wide state at app start. It stores the instance for the static getInstance
 * accessor, loads the Settings and SpfUtil preferences, and installs a shared OkHttp client that
 * logs requests and uses 10-second connect and read timeouts.
 */
package com.zt.garbage.cleanmaster;

import android.app.Application;

import com.zt.garbage.cleanmaster.memoryclean.Settings;
import com.zt.garbage.cleanmaster.tools.SpfUtil;
import com.zt.garbage.cleanmaster.tools.net.OkHttpUtils;
import com.zt.garbage.cleanmaster.tools.net.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication mMyApplication;
    public boolean wallPaperThread = false;
    public boolean wallpaperServicedo = false;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Assigned before the other init calls, so anything they reach through getInstance
            // sees a non-null application. An exception in a later step is only printed, and the
            // steps after it are skipped.
            mMyApplication = this;
            Settings.updatePreferences(this);
            SpfUtil.initData(this);
            initOkHttp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initOkHttp() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("okhttp"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(client);
    }

    public static MyApplication getInstance() {
        return mMyApplication;
    }
}
