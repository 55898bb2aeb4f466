/*
 * Robolectric tests of the storage-scanning screens. They write sample files under the directory
 * ScannerFileMsgKt.getBaseExterDir returns, open an activity, and poll until its background scan
 * shows results. One test checks which of MyAllStorageScannerActivity's six junk groups, and which
 * file type, each sample file lands in. Another presses StorageScannerActivity's scan button twice
 * and counts its "cleandebug" log lines. The third installs an extra package and expects
 * MemoryCleanActivity to log it exactly once.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.memoryclean.JunkType;
import com.zt.garbage.cleanmaster.memoryclean.StorageExpandAdapter;
import com.zt.garbage.cleanmaster.phonecleanabout.ScannerBaseFileInfo;
import com.zt.garbage.cleanmaster.tools.ScannerFileMsgKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

/** Phone clean, the orphan scanner screens and the file-kind rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    /**
     * Unlike HomeTest's helper, this only runs main-looper tasks that are already due and never
     * moves the clock forward. It waits at most 200 rounds of 50 ms real time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static File storage() {
        File root = ScannerFileMsgKt.getBaseExterDir();
        // The directory is created so the first write under it succeeds; if it already exists,
        // nothing changes.
        root.mkdirs();
        return root;
    }

    /**
     * Creates any missing parent folders and overwrites an existing file. The bytes use the
     * platform default charset.
     */
    private static void write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes());
        }
    }

    /**
     * Only the first child with a matching name is judged: true only if its type matches, so a
     * later child with the same name is never checked. No match gives false.
     */
    private static boolean hasChild(JunkType group, String name, int type) {
        for (ScannerBaseFileInfo info : group.getChildren()) {
            if (name.equals(info.getFileName())) {
                return info.getFileType() == type;
            }
        }
        return false;
    }

    @Test
    public void phoneCleanScansStorageIntoJunkGroups() throws Exception {
        File root = storage();
        write(new File(root, "Download/broken.apk"), "not an apk");
        write(new File(root, "logs/app.log"), "log line");
        write(new File(root, "tmp/cache.tmp"), "temp");
        File big = new File(root, "Movies/huge.bin");
        big.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(big, "rw")) {
            // Sets the length to 60 MiB (62,914,560 bytes) without writing the data, so huge.bin
            // lands in the big-file group.
            raf.setLength(60L * 1024 * 1024);
        }

        MyAllStorageScannerActivity activity =
                Robolectric.buildActivity(MyAllStorageScannerActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv_total_size);
        // The total-size label stays empty until the scan has finished, which makes it the signal
        // to wait on.
        waitFor(() -> total.getText().length() > 0);

        ExpandableListView list = activity.findViewById(R.id.junk_listview);
        StorageExpandAdapter adapter = (StorageExpandAdapter) list.getExpandableListAdapter();
        // Groups 2 to 5 are checked below, with types apk 0, tmp 2, log 1 and big file 3, as these
        // asserts expect.
        assertEquals(6, adapter.getGroupCount());
        // An unparsable apk no longer aborts the scan, and each kind keeps its own type.
        assertTrue(hasChild((JunkType) adapter.getGroup(2), "broken.apk", 0));
        assertTrue(hasChild((JunkType) adapter.getGroup(3), "cache.tmp", 2));
        assertTrue(hasChild((JunkType) adapter.getGroup(4), "app.log", 1));
        assertTrue(hasChild((JunkType) adapter.getGroup(5), "huge.bin", 3));
        // Each of the six groups must have hidden its progress indicator once the scan is done.
        for (int i = 0; i < 6; i++) {
            assertFalse(((JunkType) adapter.getGroup(i)).isProgressVisible());
        }
        assertEquals(activity.getString(R.string.big_file), ((JunkType) adapter.getGroup(5)).getTitle());
    }

    @Test
    public void storageScannerLogsResultsOfEachPress() throws Exception {
        write(new File(storage(), "one.log"), "x");
        StorageScannerActivity activity = Robolectric.buildActivity(StorageScannerActivity.class).setup().get();
        // Clearing after setup means only lines from the two presses below are counted.
        ShadowLog.clear();
        activity.findViewById(R.id.begin_scanner).performClick();
        // Each press logs one tempFileList_back line. Waiting for a count of 1 and then 2 makes
        // the second press start only after the first scan has ended.
        waitFor(() -> countLogs("tempFileList_back") == 1);
        activity.findViewById(R.id.begin_scanner).performClick();
        waitFor(() -> countLogs("tempFileList_back") == 2);
        // The second press starts from empty lists, so both report the same count.
        assertEquals(ShadowLog.getLogsForTag("cleandebug").stream()
                        .filter(l -> l.msg.startsWith("logList_back")).map(l -> l.msg).distinct().count(),
                1L);
    }

    @Test
    public void memoryCleanLogsUserAppsListedAfterItsOwnPackage() throws Exception {
        // Setting applicationInfo lets the shadow PackageManager list the package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.after";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ShadowLog.clear();
        Robolectric.buildActivity(MemoryCleanActivity.class).setup();
        waitFor(() -> countLogs("com.example.after") == 1);
    }

    /**
     * Counts the "cleandebug" messages that start with the prefix. ShadowLog keeps every line
     * since the last clear.
     */
    private static long countLogs(String prefix) {
        return ShadowLog.getLogsForTag("cleandebug").stream().filter(l -> l.msg.startsWith(prefix)).count();
    }
}
