/*
 * Checks WallpaperActivity's two exits and MyEngineManager's drawing. With storage read access
 * already granted, the activity starts the live-wallpaper chooser aimed at DynamicWallpaperService
 * and opens CleanMainActivity only after a pause and resume. Without it, the activity asks for the
 * permission, and a refusal finishes it and opens the main screen. The engine tests feed it proxy
 * SurfaceHolders whose lockCanvas result the test controls, and check that a drawn frame is posted
 * and no activity starts once the surface is gone.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.SurfaceHolder;


import com.zt.garbage.cleanmaster.fragmnets.HomeFragmnet;
import com.zt.garbage.cleanmaster.wallpaper.DynamicWallpaperService;
import com.zt.garbage.cleanmaster.wallpaper.MyEngineManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Live wallpaper (its permission answer, chooser and engine) and the unused HomeFragmnet tab. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void wallpaperOpensChooserThenMainScreenAfterItReturns() {
        // Granted before the activity is built, so setup goes straight to the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<WallpaperActivity> controller = Robolectric.buildActivity(WallpaperActivity.class).setup();
        WallpaperActivity activity = controller.get();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(DynamicWallpaperService.class.getName(), service.getClassName());

        // While the chooser is open nothing else starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds of main-looper time pass while the activity stays resumed, and no further
        // start is recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A pause followed by a resume stands for coming back from the chooser; the next three
        // seconds let the main-screen start run.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedStorageAnswerReachesRequestSdCardBack() {
        // WallpaperActivity (a plain Activity) asks through requestCameraCard and acts only in
        // requestSdCardBack: on a refusal it finishes and opens the main screen.
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // Without a grant, setup asks for permissions, which Robolectric records as a
        // start-for-result carrying the requested names.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(Arrays.asList(ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));

        // Results line up with the names by index; this mix of one grant and two denials must
        // count as a refusal.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{
                        PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, answer);
        assertTrue(activity.isFinishing());
        // Finishing is checked at once; the main-screen start is looked for only after 600 ms of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(CleanMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Native graphics mode makes Canvas really draw into the bitmap, so its pixels can be read
     * back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void engineDrawsThePreviewAndStopsWithItsSurface() throws Exception {
        // A new ARGB_8888 bitmap is fully transparent, so an alpha of 255 at (10, 10) proves the
        // engine drew over it.
        Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        AtomicBoolean destroyed = new AtomicBoolean();
        CountDownLatch posted = new CountDownLatch(1);
        // Stands in for the wallpaper surface: lockCanvas gives a canvas on frame until destroyed
        // is set, unlockCanvasAndPost counts a posted frame, and every other call returns null.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        // A destroyed surface can no longer be locked.
                        return destroyed.get() ? null : new Canvas(frame);
                    }
                    if (method.getName().equals("unlockCanvasAndPost")) {
                        posted.countDown();
                    }
                    return null;
                });
        MyEngineManager engine = new MyEngineManager();
        engine.onSurfaceCreated(holder);
        // The test waits up to ten seconds for the first posted frame, so drawing may run off the
        // test thread.
        assertTrue(posted.await(10, TimeUnit.SECONDS));
        assertEquals(255, Color.alpha(frame.getPixel(10, 10)));

        engine.onSurfaceDestroyed();
        destroyed.set(true);
        // One second of real time lets any drawing work stop; the main looper is then idled so
        // anything posted runs before the check.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void engineStartsNothingWhenItsSurfaceGoesFirst() throws Exception {
        // The surface is gone before onSurfaceDestroyed arrives: no canvas can be locked.
        CountDownLatch tries = new CountDownLatch(1);
        // Every lockCanvas returns null, as from a surface that is already gone, and each attempt
        // is counted.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        tries.countDown();
                    }
                    return null;
                });
        MyEngineManager engine = new MyEngineManager();
        engine.onSurfaceCreated(holder);
        // The result is asserted only at the end, so onSurfaceDestroyed still runs when no lock
        // was attempted.
        boolean tried = tries.await(2, TimeUnit.SECONDS);
        engine.onSurfaceDestroyed();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(tried);
    }
}
