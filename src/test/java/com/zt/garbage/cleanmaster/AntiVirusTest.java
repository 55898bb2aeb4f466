package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.memoryclean.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7 virus scan against the bundled antivirus.db. */
@RunWith(RobolectricTestRunner.class)
public class AntiVirusTest {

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
        for (int i = 0; i < 200 && danger.getAdapter().getCount() + safe.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, danger.getAdapter().getCount());
        App virus = (App) danger.getAdapter().getItem(0);
        assertEquals("com.example.virus", virus.getPackageName());
        assertEquals("Free Prize", virus.getName());
        boolean notesSafe = false;
        for (int i = 0; i < safe.getAdapter().getCount(); i++) {
            notesSafe |= "com.example.notes".equals(((App) safe.getAdapter().getItem(i)).getPackageName());
        }
        assertTrue(notesSafe);
        assertEquals(activity.getString(R.string.av_finish_danger),
                ((TextView) activity.findViewById(R.id.av_status)).getText().toString());
    }
}
