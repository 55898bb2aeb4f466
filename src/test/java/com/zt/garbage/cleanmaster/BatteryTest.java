/*
 * Robolectric tests exercise the battery hub, the details screen, the system-clean score, the
 * animation list and setting screens, the charging overlay service and receiver cleanup. A local
 * HTTP server on a free port serves the animation list JSON, gif bytes, an HTTP 500 reply and an
 * HTML page. Setup turns location and Bluetooth off, and teardown points the static list URL at a
 * port nothing listens on. Battery state comes from ACTION_BATTERY_CHANGED broadcasts built by
 * battery, and the score tests preset SpfUtil keys to choose which path runs.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zt.garbage.cleanmaster.clearui.utils.FileUtils;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.CommonAdapter;
import com.zt.garbage.cleanmaster.fragmnets.battery.BatteryReceiver;
import com.zt.garbage.cleanmaster.fragmnets.battery.BatteryService;
import com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation;
import com.zt.garbage.cleanmaster.fragmnets.battery.ui.BatteryActivity;
import com.zt.garbage.cleanmaster.fragmnets.battery.ui.BatteryAnimationActivity;
import com.zt.garbage.cleanmaster.fragmnets.battery.ui.BatteryAnimationSettingActivity;
import com.zt.garbage.cleanmaster.fragmnets.battery.ui.SystemClearActivity;
import com.zt.garbage.cleanmaster.fragmnets.battery.ui.SystemDetailsActivity;
import com.zt.garbage.cleanmaster.fragmnets.battery.viewmodel.BatteryAnimationViewModel;
import com.zt.garbage.cleanmaster.tools.SpfUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** Battery screens; the animation server is a local HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    private HttpServer server;
    private String base;
    /**
     * Body served for every /g/ request; only its length is compared with the downloaded file.
     */
    private final byte[] gif = "GIF89a-not-really-a-picture".getBytes(StandardCharsets.US_ASCII);

    @Before
    public void startServer() throws Exception {
        // Port 0 binds any free port. base is built from the port actually bound, and the list
        // JSON embeds base, so both entries point back at this server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/list.json", ex -> reply(ex, 200,
                ("[{\"png\":\"" + base + "/p/a.png\",\"gif\":\"" + base + "/g/a.gif\"},"
                        + "{\"png\":\"" + base + "/p/b.png\",\"gif\":\"" + base + "/g/b.gif\"}]")
                        .getBytes(StandardCharsets.UTF_8)));
        server.createContext("/g/", ex -> reply(ex, 200, gif));
        // An empty body goes out with length -1, meaning the reply has no body.
        server.createContext("/broken.json", ex -> reply(ex, 500, new byte[0]));
        server.createContext("/busy.html", ex -> reply(ex, 200, "<html>busy</html>".getBytes(StandardCharsets.UTF_8)));
        server.start();
        // GPS and Bluetooth start off, so the system-clean score has no deductions.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The list URL is static and outlives the test, so it is reset to an address where nothing
        // can answer.
        BatteryAnimationViewModel.setAnimListUrl("http://127.0.0.1:1/unused");
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, int code, byte[] body) throws java.io.IOException {
        // sendResponseHeaders takes -1 for no body and the exact length otherwise. The body is
        // written only when non-empty, and close ends the exchange either way.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    /**
     * Up to 300 rounds of 20 ms real sleep, each followed by running every ready main-looper task:
     * about 6 s in all.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * BatteryManager reports temperature in tenths of a degree and voltage in millivolts, so 312
     * is shown as 31.2℃ and 4100 as 4100mV; a scale of 100 makes the level a percentage.
     */
    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    /**
     * Collects every TextView's text depth-first, including empty and hidden ones.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void hubShowsLevelFromBroadcastAndOpensEachScreen() {
        BatteryActivity activity = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        // Opening the hub starts BatteryService.
        assertEquals(BatteryService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // The ring and its number climb to the level over 1000 ms of frames.
        long sent = SystemClock.uptimeMillis();
        activity.sendBroadcast(battery(85, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("85", activity.binding.score.getText().toString());
        // idle ran the looper clock through the 1000 ms of frames, so at least that much uptime
        // has passed.
        assertTrue(SystemClock.uptimeMillis() - sent >= 1000);
        assertEquals("85", activity.binding.getData().getCurBattery().get());

        activity.findViewById(R.id.cleaning).performClick();
        assertEquals(SystemClearActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.details).performClick();
        assertEquals(SystemDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.animation).performClick();
        assertEquals(BatteryAnimationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.analysis).performClick();
        // The analysis entry opens the system power-usage summary instead of an app screen.
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailsShowBatteryAndDevice() {
        SystemDetailsActivity activity = Robolectric.buildActivity(SystemDetailsActivity.class).setup().get();
        activity.sendBroadcast(battery(50, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        texts(activity.findViewById(android.R.id.content), shown);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.system_details)));
        assertTrue(shown.toString(), shown.contains(Build.MODEL));
        assertTrue(shown.toString(), shown.contains(Build.MANUFACTURER));
        // A level of 50 on scale 100 is shown as 50%.
        assertTrue(shown.toString(), shown.contains("50%"));
        assertTrue(shown.toString(), shown.contains("Li-ion"));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.battery_charging)));
        assertTrue(shown.toString(), shown.contains("31.2℃"));
        assertTrue(shown.toString(), shown.contains("4100mV"));
    }

    @Test
    public void cleanKillsListsAndShowsSuccess() throws Exception {
        SpfUtil.setValue("cul_time", 0L);
        SystemClearActivity activity = Robolectric.buildActivity(SystemClearActivity.class).setup().get();
        // Without a stored score, a random shift of 0..39 is drawn: 60..99 with GPS and Bluetooth off.
        int before = Integer.parseInt(activity.binding.score.getText().toString());
        assertTrue(before >= 60 && before <= 99);

        activity.binding.start.performClick();
        waitFor(() -> activity.binding.llSuccess.getVisibility() == View.VISIBLE);
        // With GPS and Bluetooth off, a stored 40 goes with a shown score of 100;
        // bluetoothTurningOnCostsFivePoints starts from the same pair.
        assertEquals(40, SpfUtil.getValue("cul_total_gps_bluetooth_50", -1));
        assertEquals("100", activity.binding.score.getText().toString());
        assertEquals(View.GONE, activity.binding.rv.getVisibility());
        assertEquals(View.GONE, activity.binding.start.getVisibility());
    }

    @Test
    public void bluetoothTurningOnCostsFivePoints() {
        // A current timestamp with a stored 40 puts the screen in its recently-cleared state,
        // which shows 100.
        SpfUtil.setValue("cul_time", System.currentTimeMillis());
        SpfUtil.setValue("cul_total_gps_bluetooth_50", 40);
        SystemClearActivity activity = Robolectric.buildActivity(SystemClearActivity.class).setup().get();
        assertEquals("100", activity.binding.score.getText().toString());

        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Bluetooth turning on deducts 5, so 100 becomes 95, and its warning row appears.
        assertEquals("95", activity.binding.score.getText().toString());
        assertEquals(activity.getString(R.string.bluetooth_is_on), activity.binding.tvBluetoothDisplay.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.tvBluetooth.getVisibility());
        // a provider change that leaves GPS off (e.g. the network provider) does not move the score
        activity.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("95", activity.binding.score.getText().toString());

        // Within the hour a stored 40 means "already cleared": start goes straight to success.
        activity.binding.start.performClick();
        assertEquals(View.VISIBLE, activity.binding.llSuccess.getVisibility());
    }

    @Test
    public void animationsListToggleAndApply() throws Exception {
        // The URL is static, so it is set before the screen creates its view model and fetches.
        BatteryAnimationViewModel.setAnimListUrl(base + "/list.json");
        BatteryAnimationActivity list = Robolectric.buildActivity(BatteryAnimationActivity.class).setup().get();
        RecyclerView rv = list.binding.rv;
        // The JSON has two entries, so two rows appear once the background fetch returns.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        BatteryAnimation first = (BatteryAnimation) ((CommonAdapter<?>) rv.getAdapter()).getItem(0);
        String gifDir = FileUtils.getGifDir(list);
        // Each local path is the gif's file name inside the app's gif folder; picUrl keeps the png
        // URL.
        assertEquals(gifDir + "/a.gif", first.getLocalPath().get());
        assertEquals(base + "/p/a.png", first.getPicUrl().get());

        TextView cancelAnim = list.findViewById(R.id.cancelAnim);
        assertEquals(list.getString(R.string.cancelAnim), cancelAnim.getText().toString());
        // The toggle stores anim_display as false and switches its label to the add text.
        cancelAnim.performClick();
        assertFalse(SpfUtil.getValue("anim_display", true));
        assertEquals(list.getString(R.string.addAnim), cancelAnim.getText().toString());

        // A layout is needed so row 0 exists to click.
        layout(rv);
        rv.getChildAt(0).performClick();
        assertTrue(first.getSelect().get());
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(BatteryAnimationSettingActivity.class.getName(), open.getComponent().getClassName());

        // Deleting the local file makes the setting screen download the gif again. The apply
        // button appears only once the file is on disk, and its size must match the served bytes.
        new File(first.getLocalPath().get()).delete();
        BatteryAnimationSettingActivity setting =
                Robolectric.buildActivity(BatteryAnimationSettingActivity.class, open).setup().get();
        waitFor(() -> setting.binding.apply.getVisibility() == View.VISIBLE);
        assertEquals(gif.length, new File(first.getLocalPath().get()).length());
        setting.binding.apply.performClick();
        // Apply stores the chosen path under cul_anim and closes the screen.
        assertEquals(first.getLocalPath().get(), SpfUtil.getValue("cul_anim", ""));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void chosenAnimationShowsWhileChargingUnlessSwitchedOff() throws Exception {
        File chosen = new File(FileUtils.getGifDir(RuntimeEnvironment.getApplication()), "c.gif");
        Files.write(chosen.toPath(), gif);
        SpfUtil.setValue("cul_anim", chosen.getPath());
        // Overlay permission is granted so the service is able to add its window.
        ShadowSettings.setCanDrawOverlays(true);
        BatteryService service = Robolectric.buildService(BatteryService.class).create().get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));

        // With anim_display off, connecting power adds no window; with it on, one window is added,
        // and disconnecting removes it.
        SpfUtil.setValue("anim_display", false);
        service.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windows.getViews().size());

        SpfUtil.setValue("anim_display", true);
        service.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, windows.getViews().size());
        service.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windows.getViews().size());
    }

    @Test
    public void listServerErrorPostsNull() throws Exception {
        // a failed request, and a reply that is no JSON list
        for (String path : new String[]{"/broken.json", "/busy.html"}) {
            BatteryAnimationViewModel.setAnimListUrl(base + path);
            AtomicBoolean delivered = new AtomicBoolean();
            // The holder starts as a non-null list, so the null delivery can be told apart from no
            // delivery; the flag separately confirms that a value arrived.
            List<BatteryAnimation>[] got = new List[]{new ArrayList<>()};
            new BatteryAnimationViewModel().getNextAnimDown().observeForever(v -> {
                got[0] = v;
                delivered.set(true);
            });
            waitFor(delivered::get);
            assertNull(got[0]);
        }
    }

    @Test
    public void closedBatteryScreensReleaseTheirReceivers() {
        // Both screens go through the full lifecycle to destroy. After that, no BatteryReceiver
        // and no class nested under SystemClearActivity may still be registered, since nested
        // class names start with the outer class name.
        Robolectric.buildActivity(BatteryActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(SystemClearActivity.class).setup().pause().stop().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            String name = w.broadcastReceiver.getClass().getName();
            assertFalse(name, w.broadcastReceiver instanceof BatteryReceiver
                    || name.startsWith(SystemClearActivity.class.getName()));
        }
    }
}
