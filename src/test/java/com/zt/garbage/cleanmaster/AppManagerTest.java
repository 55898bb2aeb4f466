/*
 * Robolectric tests cover the app list with its uninstall flow and the reset screen. install
 * registers a package with a temporary APK as its source and a launcher activity, so it resolves
 * as a launchable app; installApps adds one user app and one system app. Tests wait for the
 * loading view or adapter, then lay out the RecyclerView at 1080x1920, because it has no child
 * rows until measured and laid out. After that they check rows, clicks, started intents, removal
 * broadcasts and toasts.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.reset.ResetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** App manager (uninstall) and software reset. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * One launchable user app and one system-flagged app; the screens list only the first.
     */
    private void installApps() throws Exception {
        install("com.example.notes", "Notes", 0);
        install("com.example.system", "SystemTool", ApplicationInfo.FLAG_SYSTEM);
    }

    /** An installed app with a launcher entry and an APK file (its install time). */
    private void install(String pkg, String label, int flags) throws Exception {
        // A real temporary file gives sourceDir a file on disk, which the list reads to show the
        // install time.
        File apk = File.createTempFile(pkg, ".apk");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // A MAIN/LAUNCHER filter on a made-up activity makes the package resolve as a launchable
        // app.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * Up to 200 rounds of 25 ms real sleep, each followed by 50 ms of looper time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * A fixed 1080x1920 layout makes the adapter's rows exist as children that can be read and
     * clicked.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    @Test
    public void appListUninstallsAndDropsRemovedApp() throws Exception {
        installApps();
        ActivityController<AppListActivity> screen = Robolectric.buildActivity(AppListActivity.class).setup();
        AppListActivity activity = screen.get();
        RecyclerView rv = activity.findViewById(R.id.applist_recycleview);
        TextView loading = activity.findViewById(R.id.loading);
        waitFor(() -> loading.getVisibility() == View.GONE);
        layout(rv);
        // Only the launchable user app is listed; the system app and this app are not.
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.appname)).getText().toString());
        // The install time is formatted as yyyy-MM-dd HH:mm:ss.
        assertTrue(((TextView) row.findViewById(R.id.times)).getText().toString()
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        row.findViewById(R.id.delete_app).performClick();
        // The uninstall intent is recorded on the application, not the activity, and carries
        // NEW_TASK.
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        assertTrue((uninstall.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // An update (REPLACING) keeps the row; the real removal drops it.
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes"));
        // EXTRA_REPLACING true marks the removal as part of an update.
        app.sendBroadcast(new Intent(removed).putExtra(Intent.EXTRA_REPLACING, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        app.sendBroadcast(removed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rv.getAdapter().getItemCount());
        // The toast's text is read from the first child of its view.
        TextView toast = (TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
        assertEquals("卸载成功", toast.getText().toString());

        // Closing the screen unregisters its uninstall receiver.
        screen.destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(w -> w.getBroadcastReceiver() instanceof AppListActivity.UnInstallReceiver));
    }

    @Test
    public void noUserAppsShowsNoData() throws Exception {
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        TextView loading = activity.findViewById(R.id.loading);
        // With no user apps, the loading view stays visible and shows the no-data text instead of
        // hiding.
        waitFor(() -> "没有数据".contentEquals(loading.getText()));
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    @Test
    public void resetRowOpensAppInfo() throws Exception {
        installApps();
        ResetActivity activity = Robolectric.buildActivity(ResetActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The reset list gets its adapter only after loading, so a non-null adapter marks it
        // ready.
        waitFor(() -> rv.getAdapter() != null);
        layout(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Tapping a row opens the system app-details page for that package.
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:com.example.notes", next.getDataString());
    }
}
