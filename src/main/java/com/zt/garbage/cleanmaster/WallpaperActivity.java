/*
 * Shows the wallpaper screen and starts the video wallpaper step through
 * SaveVideoAndStartWallpaper once READ_EXTERNAL_STORAGE is held, asking for it first if needed. It
 * moves on to CleanMainActivity when a "closewelcomact" broadcast arrives or the permission is
 * refused.
 */
package com.zt.garbage.cleanmaster;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.zt.garbage.cleanmaster.tools.permissrequest.RxPermissionRequest;
import com.zt.garbage.cleanmaster.tools.permissrequest.RxPermissionResult;
import com.zt.garbage.cleanmaster.wallpaper.SaveVideoAndStartWallpaper;

import java.util.Objects;

public class WallpaperActivity extends Activity implements RxPermissionResult {
    /**
     * Reacts only to the "closewelcomact" action and waits three seconds before opening the main
     * screen and closing this one.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "closewelcomact")) {
                new Handler().postDelayed(()->{
                    Intent mainIntent = new Intent(WallpaperActivity.this, CleanMainActivity.class);
                    startActivity(mainIntent);
                    finish();
                },3000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_layout);
        RxPermissionRequest requests = new RxPermissionRequest(this);
        if (!requests.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requests.requestCameraCard(this);
        } else {
            SaveVideoAndStartWallpaper.saveVideoAndStartWalllpaper(this);
        }
        // Registered after the wallpaper step is started and unregistered in onDestroy.
        registerReceiver(broadcastReceiver,new IntentFilter("closewelcomact"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch only prints it.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void requestSdCardBack(boolean isGranted) {
        // On refusal the wallpaper step is skipped, and the main screen opens after a 500 ms
        // delay.
        if (isGranted) {
            SaveVideoAndStartWallpaper.saveVideoAndStartWalllpaper(this);
        } else {
            new Handler().postDelayed(()->{
                Intent mainIntent = new Intent(WallpaperActivity.this, CleanMainActivity.class);
                startActivity(mainIntent);
                finish();
            },500);
            finish();
        }
    }

    @Override
    public void requestCameraBack(boolean isGranted) {

    }
}
