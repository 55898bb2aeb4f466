package com.zt.garbage.cleanmaster.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Opens the system live-wallpaper chooser for DynamicWallpaperService and, once the caller is
 * back in front, sends the "closewelcomact" broadcast that the caller waits for.
 */
public class SaveVideoAndStartWallpaper {

    public static final String ACTION_CLOSE_WELCOME = "closewelcomact";

    public static void saveVideoAndStartWalllpaper(final Activity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, DynamicWallpaperService.class));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // No chooser on this device: go on once the caller has finished its current step.
            new Handler(Looper.getMainLooper()).post(() -> sendClose(activity));
            return;
        }
        // The chooser covers the caller; the broadcast goes out when the caller resumes after it.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Set only on a pause after the chooser is started, so the caller's current resumed
            // state does not send the broadcast early.
            private boolean paused;

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    paused = true;
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity && paused) {
                    // Unregistered before sending, so the broadcast goes out only once.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    sendClose(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    // The listener is dropped so it does not hold the destroyed activity. No
                    // broadcast is sent in that case.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    private static void sendClose(Activity activity) {
        // setPackage limits delivery to receivers in this app's own package.
        activity.sendBroadcast(new Intent(ACTION_CLOSE_WELCOME).setPackage(activity.getPackageName()));
    }
}
