/*
 * Drives the splash and main screens on Robolectric's main looper. It checks the one-second splash
 * handoff, the tab buttons that move a three-page pager and disable the tab being shown, and the
 * first-run privacy dialog's OK, privacy-link and cancel buttons. Every main-screen test goes
 * through startMain, which grants permissions, creates the activity and runs the looper until the
 * pager has an adapter. Dialog checks read the latest dialog Robolectric recorded, so that record
 * has to be reset before a second launch can show that no dialog appeared.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Splash, the three-page main screen with its tabs, and the first-run privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class CleanMainTest {

    private CleanMainActivity startMain() {
        // Granted before setup() so both permissions are already in place when the activity's
        // lifecycle runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        CleanMainActivity activity = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The adapter can be set by work posted after setup, so the loop idles the main looper
        // until it appears, giving up after 10000 ms of uptime; if the deadline passes, the loop
        // just ends and the later adapter reads fail.
        long end = SystemClock.uptimeMillis() + 10000;
        while (pager.getAdapter() == null && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // One more idle runs whatever the last pass queued, so a test sees a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void splashHandsOverToMainScreenAfterOneSecond() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(welcome.isFinishing());
        // Advancing the paused looper by exactly 1000 ms runs the splash's delayed handoff; before
        // that the activity is not finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Robolectric records started activities instead of launching them, so the next recorded
        // intent shows where the splash went.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(CleanMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndDisableTheShownTab() {
        CleanMainActivity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        View one = activity.findViewById(R.id.onepager);
        View three = activity.findViewById(R.id.threepager);
        View four = activity.findViewById(R.id.fourpager);
        // The first tab is disabled because its page is shown; the other two stay enabled.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertFalse(one.isEnabled());
        assertTrue(three.isEnabled() && four.isEnabled());

        // Tab four selects pager index 2 and tab three index 1, so tab ids do not match pager
        // positions by number.
        four.performClick();
        // Idling runs anything the click posted before the enabled states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(four.isEnabled());
        assertTrue(one.isEnabled() && three.isEnabled());

        three.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(three.isEnabled());
    }

    @Test
    public void firstRunConsentIsStoredOnOkAndNotAskedAgain() {
        CleanMainActivity activity = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // OK both dismisses the dialog and stores "first" as true in the shared preferences named
        // after the package.
        dialog.findViewById(R.id.tvOK).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("first", false));
        // Clearing the recorded dialog lets the null check after the second launch prove that no
        // new dialog was shown, instead of seeing the old one.
        ShadowDialog.reset();
        startMain();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelClosesTheAppAndPrivacyLinkOpensTerms() {
        CleanMainActivity activity = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The privacy link starts the terms screen but leaves the dialog open; only cancel
        // finishes the main activity.
        dialog.findViewById(R.id.tvPrivacy).performClick();
        assertEquals(YstkActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
