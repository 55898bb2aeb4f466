/*
 * Builds a tencent/MicroMsg tree of zero-filled files with distinct byte counts before each test,
 * then runs WeiXinCleanActivity and reads its RecyclerView rows as "type size" strings. Every
 * expected size goes through the app's own formatter, so the checks match its exact text. The five
 * fixed rows come from the 32-hex account folder and the top-level Download folder. The three
 * extra rows (sns, .tmp, xlog) total 500 + 700 + 800 = 2000, the figure on the one-tap button and
 * in clean_size.
 */
package com.zt.garbage.cleanmaster;

import static com.zt.garbage.cleanmaster.HomeTest.homePage;
import static com.zt.garbage.cleanmaster.HomeTest.lastToast;
import static com.zt.garbage.cleanmaster.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.clearui.ClearVideoActivity;
import com.zt.garbage.cleanmaster.tools.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** WeChat cleaner: WeChat check, folder scan, extra rows, one-tap clean, detail-screen results. */
@RunWith(RobolectricTestRunner.class)
public class WeiXinCleanTest {

    private File mm;
    private File account;

    /**
     * Creates missing parent folders and writes that many zero bytes, so each file's length is
     * exactly the count given.
     */
    static void write(File f, int bytes) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
    }

    /** WeChat's layout: tencent/MicroMsg with an account folder named by a 32-digit hex hash. */
    @Before
    public void weChatFolders() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        mm = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
        // A 32-character hex name marks the account folder; the 50-byte video under notanaccount
        // must stay out of the video row, which expects 100.
        account = new File(mm, "0123456789abcdef0123456789abcdef");
        write(new File(account, "video/v1.mp4"), 100);
        write(new File(account, "image2/ab/cd/i1.jpg"), 200);
        write(new File(account, "voice2/ab/v1.amr"), 300);
        write(new File(account, "emoji/e1"), 400);
        write(new File(account, "sns/s1"), 500);
        write(new File(mm, "Download/f1.pdf"), 600);
        write(new File(mm, ".tmp/t1"), 700);
        write(new File(mm, "xlog/l1.xlog"), 800);
        write(new File(mm, "notanaccount/video/x.mp4"), 50);
    }

    /**
     * Registers a com.tencent.mm package so the home page finds it installed.
     */
    private static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** "type size" of every row, all rows bound. */
    static List<String> rows(Activity activity) {
        // Measuring and laying out at 1080 by 5000 gives every row a bound view holder; without
        // layout, findViewHolderForAdapterPosition would return null.
        RecyclerView rv = activity.findViewById(R.id.wx_recycleview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.wx_item_type)).getText() + " "
                    + ((TextView) row.findViewById(R.id.wx_item_size)).getText());
        }
        return rows;
    }

    static String size(long bytes) {
        return AppConfig.byteToStringUnit(bytes);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private WeiXinCleanActivity scanned(Intent intent) throws Exception {
        WeiXinCleanActivity wx = Robolectric.buildActivity(WeiXinCleanActivity.class, intent).setup().get();
        // The five fixed rows in this order are video 100, image 200, voice 300, file 600 (from
        // Download) and emoji 400; the button total of 2000 comes only from the extras.
        List<String> fixed = List.of("视频 " + size(100), "图片 " + size(200), "语音 " + size(300),
                "文件 " + size(600), "表情 " + size(400));
        // Waits for both the rows and the button text, because the scans finish at their own pace.
        waitFor(() -> rows(wx).equals(fixed) && text(wx, R.id.wxltjlu).equals("一键清理 " + size(2000)));
        return wx;
    }

    /**
     * Presses the positive button of the newest AlertDialog, then idles the main looper so any
     * work it posted runs before the checks.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeOpensCleanerWhichScansAndCleansTheExtraRows() throws Exception {
        installWeChat();
        CleanMainActivity main = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        homePage(main).findViewById(R.id.hm_wxclean).performClick();
        Intent started;
        // Any other activities the home page starts are skipped in order until the cleaner's
        // intent turns up.
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(WeiXinCleanActivity.class.getName()));

        WeiXinCleanActivity wx = scanned(started);
        assertEquals(size(2000), text(wx, R.id.clean_size));

        // Expanding puts the three extra rows in front of the five fixed ones, in any order among
        // themselves, and selects clean_right_btn.
        wx.findViewById(R.id.topcleanview).performClick();
        List<String> open = rows(wx);
        assertEquals(8, open.size());
        assertTrue(open.subList(0, 3).containsAll(List.of("朋友圈垃圾 " + size(500), "缓冲文件 " + size(700), "垃圾文件 " + size(800))));
        assertTrue(wx.findViewById(R.id.clean_right_btn).isSelected());

        // After confirmation, one-tap clean deletes only the extras' files; the account video
        // stays, and the list folds back to five rows.
        wx.findViewById(R.id.wxltjlu).performClick();
        confirm();
        assertFalse(new File(account, "sns/s1").exists());
        assertFalse(new File(mm, ".tmp/t1").exists());
        assertFalse(new File(mm, "xlog/l1.xlog").exists());
        assertTrue(new File(account, "video/v1.mp4").exists());
        assertEquals(5, rows(wx).size());
        assertFalse(wx.findViewById(R.id.clean_right_btn).isSelected());

        // The rescanned extra rows (now empty) can be opened again.
        waitFor(() -> text(wx, R.id.clean_size).equals(size(0)));
        wx.findViewById(R.id.topcleanview).performClick();
        assertEquals(8, rows(wx).size());
    }

    @Test
    public void withoutWeChatHomeOnlyToasts() throws Exception {
        CleanMainActivity main = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        // Without the package installed, the home button gives the not-installed toast.
        homePage(main).findViewById(R.id.hm_wxclean).performClick();
        assertEquals("您还没有安装微信", lastToast());
        Intent started;
        // Drains every recorded start; intents without a component pass, and none may target the
        // cleaner.
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            assertFalse(started.getComponent() != null
                    && started.getComponent().getClassName().equals(WeiXinCleanActivity.class.getName()));
        }
    }

    @Test
    public void videoDeleteResultRescansTheVideoRowWhileExtrasAreOpen() throws Exception {
        // Built with an empty intent, so the cleaner is tested without coming from the home page.
        WeiXinCleanActivity wx = scanned(new Intent());
        wx.findViewById(R.id.topcleanview).performClick();
        List<String> open = rows(wx);
        RecyclerView rv = wx.findViewById(R.id.wx_recycleview);
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();

        Intent toVideo = shadowOf(wx).getNextStartedActivityForResult().intent;
        assertEquals(ClearVideoActivity.class.getName(), toVideo.getComponent().getClassName());
        ClearVideoActivity video = Robolectric.buildActivity(ClearVideoActivity.class, toVideo).setup().get();
        // Select all, delete and confirm remove v1.mp4, the only video in the account folder.
        video.findViewById(R.id.tvAllSelect).performClick();
        video.findViewById(R.id.textViewDelete).performClick();
        confirm();
        assertFalse(new File(account, "video/v1.mp4").exists());
        video.findViewById(R.id.title_back).performClick();
        // Leaving the video screen sets result code video_code, which is passed on to the cleaner
        // below.
        assertEquals(ClearVideoActivity.video_code, shadowOf(video).getResultCode());

        // A new 150-byte file makes the expected row differ from both 100 and 0, so the check
        // proves the folder was scanned again.
        write(new File(account, "video/v2.mp4"), 150);
        shadowOf(wx).receiveResult(toVideo, shadowOf(video).getResultCode(), null);
        waitFor(() -> rows(wx).get(3).equals("视频 " + size(150)));
        List<String> after = rows(wx);
        // Only the video row changed: the three extras and the four fixed rows after it are the
        // same as before.
        assertEquals(open.subList(0, 3), after.subList(0, 3));
        assertEquals(open.subList(4, 8), after.subList(4, 8));

        // With every video deleted the rescan empties the row, which still opens.
        assertTrue(new File(account, "video/v2.mp4").delete());
        // The same result code again, now with no video left, must bring the row to 0.
        shadowOf(wx).receiveResult(toVideo, ClearVideoActivity.video_code, null);
        waitFor(() -> rows(wx).get(3).equals("视频 " + size(0)));
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(ClearVideoActivity.class.getName(),
                shadowOf(wx).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void expandTappedBeforeTheExtraRowsArriveWaitsForThem() throws Exception {
        WeiXinCleanActivity wx = Robolectric.buildActivity(WeiXinCleanActivity.class).create().get();
        // Only create() runs, so the activity is neither started nor resumed; the loop below runs
        // up to 500 rounds of 10 ms until the adapter holds the five fixed rows.
        RecyclerView rv = wx.findViewById(R.id.wx_recycleview);
        // One main-thread task at a time until the fixed rows are in; the scans they start then
        // end while their posted row updates wait.
        for (int i = 0; i < 500 && rv.getAdapter().getItemCount() < 5; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Thread.sleep(500);
        wx.findViewById(R.id.topcleanview).performClick();
        // Expanding before the extra rows are in gives only the still-calculating toast.
        assertEquals("正在计算中，请稍后", lastToast());
        waitFor(() -> text(wx, R.id.clean_size).equals(size(2000)) && rows(wx).contains("表情 " + size(400)));
        // Once the total shows 2000 and the emoji row is in, expanding gives all eight rows.
        wx.findViewById(R.id.topcleanview).performClick();
        assertEquals(8, rows(wx).size());
    }
}
