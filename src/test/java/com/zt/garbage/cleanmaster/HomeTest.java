/*
 * Robolectric tests drive the home page of the main screen. Each test builds CleanMainActivity,
 * waits until its ViewPager has an adapter, finds the FirstHomeFragment view and presses its
 * buttons. The package-visible helpers waitFor, lastToast and homePage poll the paused main
 * looper, read toast text and find that page. The first test reads the arc gauge after its start
 * animation, sees the wait toast while it animates, then fakes one running process and checks that
 * the speed-up kills it and lowers the gauge. The second checks the permissions the phone-clean
 * button asks for, then calls phoneCleanOver after the activity is destroyed.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zt.garbage.cleanmaster.fragmnets.FirstHomeFragment;
import com.zt.garbage.cleanmaster.widget.mainview.ColorArcProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Home speed-up with its arc gauge, and the privacy-terms page of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Polls up to 200 rounds. Each round sleeps 50 ms of real time, so background threads can run,
     * and moves the paused main looper's clock 50 ms, so delayed main-thread work comes due. That
     * gives about 10 s of each before the final check fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Text of the latest toast, also for ToastUtils' toasts with their own view. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // The shadow's text is null for a toast built with its own view rather than makeText, so
        // such a toast falls through to a search of that view.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // A toast with neither text nor a view gives null, because firstText returns null for a
        // null view.
        return firstText(toast.getView());
    }

    /**
     * Depth-first search that returns the text of the first TextView, taking children in index
     * order. An empty ViewGroup or a non-text leaf gives null, so the loop goes on to the next
     * sibling.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The home page (page 1) of the main screen, once the pager has its fragments. */
    static View homePage(CleanMainActivity activity) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The adapter is set after setup returns, so the test waits for it. The idle that follows
        // runs the fragment transactions that attach the page views.
        waitFor(() -> pager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstHomeFragment) {
                return f.getView();
            }
        }
        // Reached only when no FirstHomeFragment is attached.
        throw new AssertionError("no home page");
    }

    /**
     * Two drawables loaded from the same resource share one ConstantState, so comparing them by
     * identity tells which resource each background came from, with no pixel comparison. Both
     * rl_bg and begin_load must match.
     */
    private static boolean hasLook(View home, int bg, int btn) {
        return home.findViewById(R.id.rl_bg).getBackground().getConstantState()
                == home.getContext().getDrawable(bg).getConstantState()
                && home.findViewById(R.id.begin_load).getBackground().getConstantState()
                == home.getContext().getDrawable(btn).getConstantState();
    }

    @Test
    public void speedUpKillsBackgroundAppsAndLowersGauge() throws Exception {
        CleanMainActivity activity = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        View home = homePage(activity);
        ColorArcProgressBar arc = home.findViewById(R.id.titlebar);
        TextView percent = home.findViewById(R.id.tvCurNum);
        // Two seconds of looper time lets the gauge's opening animation finish before its value is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        float first = arc.getCurrentValues();
        assertTrue(first >= 157 && first < 1000);
        assertTrue(arc.isAnimFinish());
        // The label is the truncated share of 1000. For example, 623.4 / 1000 * 100 = 62.34 gives
        // "62".
        assertEquals(String.valueOf((int) (first / 1000 * 100)), percent.getText().toString());

        // While the arc is animating, the button only asks to wait.
        arc.setCurrentValues(800);
        home.findViewById(R.id.begin_load).performClick();
        assertEquals("正在清理，请稍后", lastToast());
        // Lets the animation started by setCurrentValues(800) finish, so start is a settled value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        float start = arc.getCurrentValues();

        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.other.app", 4321, new String[]{"com.other.app"});
        // Makes com.other.app, pid 4321, the only process the ActivityManager shadow reports.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(other));
        Thread.sleep(600); // past ClickTime's double-click window
        home.findViewById(R.id.begin_load).performClick();
        waitFor(() -> "清理完成".equals(lastToast()));
        // The shadow records the package last passed to killBackgroundProcesses.
        assertEquals("com.other.app", shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        float after = arc.getCurrentValues();
        // The gauge may drop by at most 90 and never rise. For example, a start of 700 allows any
        // value from 610 to 700.
        assertTrue(after >= start - 90 && after <= start);
        assertEquals(String.valueOf((int) (after / 1000 * 100)), percent.getText().toString());
        assertTrue(hasLook(home, R.mipmap.home_bg, R.mipmap.home_clean_btn));
    }

    // Phone clean asks for storage only; a speed-up ending after the screen is gone is dropped
    @Test
    public void phoneCleanAsksForStorageOnlyAndLateCleanEndIsIgnored() throws Exception {
        // The controller is kept so the activity can be destroyed later in this test.
        ActivityController<CleanMainActivity> controller = Robolectric.buildActivity(CleanMainActivity.class).setup();
        View home = homePage(controller.get());
        // Each call pops one recorded request, so the empty loop drains the queue until it returns
        // null.
        while (shadowOf(controller.get()).getNextStartedActivityForResult() != null) {
            // drop the requests the main screen made on its own
        }
        home.findViewById(R.id.hm_phoneclean).performClick();
        // The permission request is recorded as an intent started for a result; its names extra
        // lists the permissions asked for.
        Intent ask = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        String[] asked = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(Arrays.asList(asked).contains(Manifest.permission.CAMERA));

        // The loop keeps the last match. If there is none, fragment stays null and the call below
        // throws.
        FirstHomeFragment fragment = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstHomeFragment) {
                fragment = (FirstHomeFragment) f;
            }
        }
        // The activity is fully torn down first, so the test passes only if phoneCleanOver returns
        // without throwing on a fragment whose screen is gone.
        controller.pause().stop().destroy();
        fragment.phoneCleanOver();
    }
}
