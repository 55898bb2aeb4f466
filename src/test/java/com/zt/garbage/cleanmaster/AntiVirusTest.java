/*
 * Robolectric tests check the virus scan against installed packages registered in the shadow
 * package manager. One test runs the scan through AntiVirusActivity and reads its danger and safe
 * lists and status text. The other drives AntiVirusBiz directly, with a main-looper Handler
 * keeping the data of the scan-finished message. Both wait by alternating real sleeps with idling
 * the main looper, so the scan thread and the messages it posts can progress.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannedString;
import android.widget.ListView;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.memoryclean.App;
import com.zt.garbage.cleanmaster.tools.AntiVirusBiz;
import com.zt.garbage.cleanmaster.tools.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Virus scan against the bundled antivirus.db. */
@RunWith(RobolectricTestRunner.class)
public class AntiVirusTest {

    /**
     * Registers an installed package whose label is any CharSequence, so plain and styled labels
     * can both be used.
     */
    private static void install(String packageName, CharSequence label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void scanListsVirusAsDangerAndOthersAsSafe() throws Exception {
        install("com.example.virus", "Free Prize");
        install("com.example.notes", "Notes");

        AntiVirusActivity activity = Robolectric.buildActivity(AntiVirusActivity.class).setup().get();
        ListView danger = activity.findViewById(R.id.av_danger_list);
        ListView safe = activity.findViewById(R.id.av_safe_list);
        // Polls until either list has an entry, with at most 200 sleeps of 50 ms.
        for (int i = 0; i < 200 && danger.getAdapter().getCount() + safe.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one app is dangerous: the package the database flags, shown with its label.
        assertEquals(1, danger.getAdapter().getCount());
        App virus = (App) danger.getAdapter().getItem(0);
        assertEquals("com.example.virus", virus.getPackageName());
        assertEquals("Free Prize", virus.getName());
        boolean notesSafe = false;
        for (int i = 0; i < safe.getAdapter().getCount(); i++) {
            // The safe list can hold other installed packages, so the test only checks that notes
            // is among them.
            notesSafe |= "com.example.notes".equals(((App) safe.getAdapter().getItem(i)).getPackageName());
        }
        assertTrue(notesSafe);
        assertEquals(activity.getString(R.string.av_finish_danger),
                ((TextView) activity.findViewById(R.id.av_status)).getText().toString());
    }

    // The wave may end before scan()'s thread waits; a styled app label is read as its text.
    @Test
    @SuppressWarnings("unchecked")
    public void scanRunsAfterAnEndedWaveAndReadsStyledLabels() throws Exception {
        install("com.example.styled", new SpannedString("Styled"));
        Bundle[] finished = new Bundle[1];
        // Keeps only the data of the scan-finished message; other message kinds are ignored.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == AppConfig.MSG_SCAN_FINISH) {
                    finished[0] = msg.getData();
                }
            }
        };
        AntiVirusBiz biz = new AntiVirusBiz(RuntimeEnvironment.getApplication(), handler);
        biz.initWaveView(1, 0);
        Thread.sleep(1000); // the wave's one step and its notify are over
        biz.scan();
        // Waits until the handler has stored the finished data, at most 200 sleeps of 50 ms.
        for (int i = 0; i < 200 && finished[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String styled = null;
        // Safe apps arrive as a Serializable list in the message data; the name of the matching
        // entry must be the label's plain text.
        for (App app : (List<App>) finished[0].getSerializable(AppConfig.KEY_SAFE_APPS)) {
            styled = "com.example.styled".equals(app.getPackageName()) ? app.getName() : styled;
        }
        assertEquals("Styled", styled);
    }
}
