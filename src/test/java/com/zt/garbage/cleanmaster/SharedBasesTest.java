package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.zt.garbage.cleanmaster.clearui.utils.FileUtils;
import com.zt.garbage.cleanmaster.tools.LiveDataBus;
import com.zt.garbage.cleanmaster.tools.MLiveData;
import com.zt.garbage.cleanmaster.weixinclean.WxCleanEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules of the shared helpers (B): permission answers, the event bus, the WeChat list delete. */
@RunWith(RobolectricTestRunner.class)
public class SharedBasesTest {

    @Test
    public void refusedStorageAnswerReachesRequestSdCardBack() {
        // WallpaperActivity (a plain Activity) asks through requestCameraCard and acts only in
        // requestSdCardBack: on a refusal it finishes and opens the main screen.
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(Arrays.asList(ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));

        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{
                        PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, answer);
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(CleanMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveDataBusDeliversPerKey() {
        List<String> got = new ArrayList<>();
        MLiveData<String> channel = LiveDataBus.getInstance().with("bus_test", String.class);
        channel.observeForever(got::add);
        LiveDataBus.getInstance().with("bus_other", String.class).postValue("other");
        LiveDataBus.getInstance().with("bus_test", String.class).postValue("event");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("event"), got);
    }

    private static WxCleanEntity row(boolean ticked, String... paths) {
        WxCleanEntity entity = new WxCleanEntity();
        entity.setSelectImage(ticked);
        entity.setFilePathList(new ArrayList<>(Arrays.asList(paths)));
        return entity;
    }

    @Test
    public void deleteListDeletesOnlyTickedFilesAfterConfirm() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/test");
        dir.mkdirs();
        File a = new File(dir, "a.tmp");
        File b = new File(dir, "b.tmp");
        File keep = new File(dir, "keep.tmp");
        for (File f : new File[]{a, b, keep}) {
            assertTrue(f.createNewFile());
        }
        Activity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        FileUtils.IDel del = new FileUtils.IDel() {
            @Override
            public void delSuccess() {
                calls.add("success");
            }

            @Override
            public void delNot() {
                calls.add("not");
            }
        };

        // Nothing ticked: no dialog, delNot.
        FileUtils.deleteList(activity, Arrays.asList(row(false, keep.getPath())), del);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("not"), calls);

        FileUtils.deleteList(activity, Arrays.asList(row(true, a.getPath(), b.getPath()), row(false, keep.getPath())), del);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(keep.exists());
        assertEquals(Arrays.asList("not", "success"), calls);
    }
}
