/*
 * Robolectric tests cover the memory-boost screen, the process killer, the hub's
 * notification-clean and update tiles, the unused-APK list and the tools loading dialog. Each test
 * sets shadow system state first, then reads views, toasts, dialogs and started intents.
 * Background work is awaited with waitFor, which alternates real sleeps with advancing the main
 * looper's clock, so worker threads and posted delays both make progress. startHub waits until the
 * three hub grids hold their expected rows, and tapGrid depends on that because it finds rows by
 * adapter position.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.NotificationCleanService;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.memory.MemoryActivity;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.useless_installation.UselessInstallationPackageActivity;
import com.zt.garbage.cleanmaster.tools.ClearAppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Memory boost, notification clean, useless APKs, simulated updates. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedFeaturesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Polls at most 200 times. Each round sleeps 25 ms of real time so worker threads can run,
     * then advances the main looper by 50 ms of virtual time so posted runnables and delays fire.
     * That caps the wait at about 5 s of wall time and 10 s of looper time before the final
     * assertion fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Builds a running-process record the way the shadow ActivityManager reports it; the varargs
     * become the packages hosted by that process, so one process can carry two packages.
     */
    private static ActivityManager.RunningAppProcessInfo process(String name, int pid, String... packages) {
        return new ActivityManager.RunningAppProcessInfo(name, pid, packages);
    }

    /**
     * Depth-first search for the first TextView whose text starts with prefix, or null if none
     * matches. An empty prefix matches any TextView, which is how latestToast takes the toast's
     * first text.
     */
    private static String findText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when no toast has been shown; updateWithoutStoragePermissionOnlyAsksForIt
     * checks for exactly that.
     */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : findText(toast.getView(), "");
    }

    // ---- memory boost ----

    @Test
    public void memoryBoostKillsBackgroundPackagesShowsFreedAmountAndCloses() throws Exception {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // A single background process hosts two packages, so the freed amount is the sum of two
        // kills.
        shadowOf(am).setProcesses(Arrays.asList(process("com.example.game", 4321, "com.example.game", "com.example.lib")));

        MemoryActivity activity = Robolectric.buildActivity(MemoryActivity.class).setup().get();
        TextView tv = activity.findViewById(R.id.tv);
        // The result text is set asynchronously, so the test waits for the freed-memory prefix
        // before parsing the number.
        waitFor(() -> tv.getText().toString().startsWith("释放了"));

        Matcher m = Pattern.compile("释放了(\\d+)M内存").matcher(tv.getText());
        assertTrue(tv.getText().toString(), m.matches());
        int freed = Integer.parseInt(m.group(1));
        // Two packages killed: 2 x (0..19).
        assertTrue(freed % 2 == 0 && freed <= 38);
        // The shadow reports the most recent package killed; seeing the library package shows the
        // process's second package was reached too.
        assertEquals("com.example.lib", shadowOf(am).getBackgroundPackage());
        // The screen closes itself after showing the result; waiting covers any delay before that.
        waitFor(activity::isFinishing);
    }

    @Test
    public void killAllSkipsOwnSystemAndPushProcesses() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Four processes: the app's own remote process, the system UI, a push process and a game
        // process with two packages.
        shadowOf(am).setProcesses(Arrays.asList(
                process(app.getPackageName() + ":remote", 11, app.getPackageName()),
                process("com.android.systemui", 12, "com.android.systemui"),
                process("com.example.push", 13, "com.example.push"),
                process("com.example.game", 14, "com.example.game", "com.example.lib")));

        // Only the game process survives the filters, and the count is 2, one for each of its
        // packages, so the return value counts packages rather than processes.
        assertEquals(2, new ClearAppUtil().killAll(app));
    }

    // ---- hub (notification clean, updates) ----

    private CleanMainActivity startHub() throws Exception {
        DialogUtils.initData(app);
        DialogUtils.setValue(DialogUtils.first, true);
        CleanMainActivity main = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        // The grids fill asynchronously. The hub counts as ready only when the manager grid has 6
        // rows, the optimization grid 5 and the recommend grid 1; tapGrid needs those child rows
        // to exist.
        waitFor(() -> {
            RecyclerView manager = main.findViewById(R.id.rvManager);
            RecyclerView optimization = main.findViewById(R.id.rvOptimization);
            return manager != null && manager.getChildCount() == 6
                    && optimization.getChildCount() == 5
                    && ((RecyclerView) main.findViewById(R.id.rvRecommend)).getChildCount() == 1;
        });
        return main;
    }

    private static void tapGrid(CleanMainActivity main, int gridId, int position) {
        RecyclerView grid = main.findViewById(gridId);
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // startHub must have finished waiting first. The idle afterwards runs whatever the click
        // posted.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Since API 26 a notification needs a channel, so one is created first. The assertion confirms
     * the shadow holds exactly one notification for the clean tile to remove.
     */
    private void postOwnNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        nm.notify(1, new Notification.Builder(app, "c").setContentTitle("t").setSmallIcon(R.mipmap.ic_launcher).build());
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void notificationCleanWithoutAccessOpensSettingsAndCancelsOwnNotifications() throws Exception {
        postOwnNotification();
        CleanMainActivity main = startHub();
        // Empties the started-activity queue so the check after the tap sees only what the tap
        // started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop anything started while the main screen came up
        }

        // Position 1 of the optimization grid is the notification-clean tile.
        tapGrid(main, R.id.rvOptimization, 1);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started.getAction());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Even without listener access, the tap cancels the app's own notifications.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void notificationCleanWithAccessShowsDialogWhoseCancelOpensSettings() throws Exception {
        // The settings screen offers the app's listener, and granting it names its component.
        ServiceInfo listener = app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0).get(0).serviceInfo;
        // The listener service must require the bind permission, or the system settings screen
        // would not offer it.
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, listener.permission);
        // The enabled-listeners setting is a colon-separated list. A malformed first entry checks
        // that the app still finds its own component further along.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "bad entry:" + new ComponentName(listener.packageName, listener.name).flattenToString());
        CleanMainActivity main = startHub();

        tapGrid(main, R.id.rvOptimization, 1);

        // With access granted, the tap shows a dialog instead of going straight to settings.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // nothing but the dialog so far
        }
        // The dialog's negative button leads to the listener settings screen.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started.getAction());

        // While enabled, the listener removes each notification posted.
        NotificationCleanService service = Robolectric.buildService(NotificationCleanService.class).create().get();
        // A notification from another package is added and passed to onNotificationPosted by hand;
        // the service cancels it, leaving no active notifications.
        shadowOf(service).addActiveNotification("com.other.app", 7, new Notification());
        service.onNotificationPosted(service.getActiveNotifications()[0]);
        assertEquals(0, service.getActiveNotifications().length);
    }

    // ---- simulated updates ----

    @Test
    public void virusDbAndSoftwareUpdateShowLoadingThenToast() throws Exception {
        // Storage permissions are granted so the update tiles run their timed work instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CleanMainActivity main = startHub();

        // Position 3 of the manager grid is the virus-database update tile.
        tapGrid(main, R.id.rvManager, 3);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // 3100 ms of looper time passes the roughly three-second loading period, after which the
        // dialog is closed and the result toast is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(loading.isShowing());
        assertEquals("病毒库更新完成", latestToast());

        // Position 0 of the recommend grid is the software-update tile, which has the same
        // loading-then-toast flow.
        tapGrid(main, R.id.rvRecommend, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前是最新版本", latestToast());
    }

    @Test
    public void loadingDialogClosedWithBackIsBuiltAgainForTheNextScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CleanMainActivity first = startHub();
        tapGrid(first, R.id.rvManager, 3);
        // Back closes the loading dialog while its screen is still alive. The screen is then
        // finished, so any dialog kept from it would belong to a dead activity.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        first.finish();

        CleanMainActivity second = startHub();
        tapGrid(second, R.id.rvManager, 3);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The new dialog's context wraps the second hub, which shows a fresh dialog was built
        // instead of the one tied to the finished screen.
        assertTrue(((ContextWrapper) loading.getContext()).getBaseContext() == second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(loading.isShowing());
    }

    @Test
    public void updateWithoutStoragePermissionOnlyAsksForIt() throws Exception {
        // With write permission denied, the tile should only request permission.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CleanMainActivity main = startHub();
        // Records whichever dialog came up during startup, so a new dialog can be detected by
        // identity.
        Dialog before = ShadowDialog.getLatestDialog();

        tapGrid(main, R.id.rvManager, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));

        // The same latest dialog and no toast after 3.1 s mean neither the loading dialog nor the
        // result appeared.
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertNull(latestToast());
    }

    // ---- useless APKs ----

    private File seedApk(String relative, String packageName, String label, String version) throws Exception {
        // Writes a 4096-byte file at the relative path under external storage, creating its
        // folders. It then registers archive info for that absolute path, so package-manager
        // queries on the file return the given package, label and version.
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), info);
        return file;
    }

    /**
     * The list is built in the background, and the loading view going GONE marks it done. The
     * extra idle lets the RecyclerView bind its rows before they are read.
     */
    private UselessInstallationPackageActivity startApkList() throws Exception {
        UselessInstallationPackageActivity activity =
                Robolectric.buildActivity(UselessInstallationPackageActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the first laid-out row that contains a text starting with name, or null; rows
     * outside the current layout are not searched.
     */
    private static View rowNamed(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), name) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void uselessApksAreListedAndATapDeletesTheFile() throws Exception {
        // Two APKs in different folders, one nested, plus an installed package matching the second
        // APK and a non-APK file that must be ignored.
        File game = seedApk("Download/old/game.apk", "com.example.game", "Game", "1.2");
        File notes = seedApk("notes.apk", "com.example.notes", "Notes", "3.0");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).installPackage(installed);
        File text = new File(Environment.getExternalStorageDirectory(), "Download/readme.txt");
        text.createNewFile();

        UselessInstallationPackageActivity activity = startApkList();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Only the two .apk files are listed, the nested one included; the text file is not.
        assertEquals(2, rv.getAdapter().getItemCount());
        View gameRow = rowNamed(rv, "Game");
        assertEquals("1.2", ((TextView) gameRow.findViewById(R.id.version)).getText().toString());
        // The package field shows the install state: the game is not installed, while notes
        // matches an installed package.
        assertEquals("未安装", ((TextView) gameRow.findViewById(R.id.packageName)).getText().toString());
        assertEquals("已安装", ((TextView) rowNamed(rv, "Notes").findViewById(R.id.packageName)).getText().toString());

        // Tapping a row deletes that file and drops its row; the other APK and the text file stay.
        gameRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(game.exists());
        assertTrue(notes.exists());
        assertTrue(text.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void loadingDialogCancelledWithBackIsBuiltAgainForTheNextScreen() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the tools DialogUtils, a different class from the package-level DialogUtils that
        // startHub seeds.
        com.zt.garbage.cleanmaster.tools.DialogUtils.showLoadingDialog(first);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        // Cancelling, rather than going through the timed close, must not leave the dialog to be
        // reused by the next activity.
        cancelled.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        com.zt.garbage.cleanmaster.tools.DialogUtils.showLoadingDialog(second);
        assertNotSame(cancelled, ShadowDialog.getLatestDialog());
        // Closes the second dialog so it does not outlive the test.
        com.zt.garbage.cleanmaster.tools.DialogUtils.dismissLoadingDialog();
    }
}
