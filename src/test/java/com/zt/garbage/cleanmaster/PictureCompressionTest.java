package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Item;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.picturecompression.CompressionSuccessActivity;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.picturecompression.PictureCompressionActivity;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.picturecompression.PictureListActivity;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.picturecompression.PrepareCompressionActivity;
import com.zt.garbage.cleanmaster.tools.SpfUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** Picture compression over images put on external storage before the media store starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureCompressionTest {

    private Application app;
    private File big;
    private File small;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Noise does not compress well, so the JPEG at quality 100 is far above 100 KB.
        big = seed("DCIM/Camera/IMG_1.jpg", 1200, Bitmap.CompressFormat.JPEG, 2000);
        // Modified time 1000 s is older than big's 2000 s, so big sorts first when newest comes
        // first.
        small = seed("Pictures/Shots/shot.png", 40, Bitmap.CompressFormat.PNG, 1000);
        // Registered after both files are written, so the media store starts with them present.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private File seed(String relative, int side, Bitmap.CompressFormat format, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        int[] pixels = new int[side * side];
        // Seeded by side, so each image gets the same pixels on every run.
        Random random = new Random(side);
        for (int i = 0; i < pixels.length; i++) {
            // The alpha bits make every pixel opaque; the color is 0 to 0xFFFFFE.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        // modified is in seconds and the call takes milliseconds; for example 2000 becomes
        // 2,000,000. The assert catches a time that was not applied.
        assertTrue(file.setLastModified(modified * 1000));
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms real sleep, about 10 s, while the looper clock moves 20 ms
        // per round.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView grid(android.app.Activity activity) throws InterruptedException {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Waits until every item has a laid-out child, so a view holder exists for each position.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() == rv.getAdapter().getItemCount());
        return rv;
    }

    /** Taps the grid cell of file and returns the PrepareCompressionActivity intent, or null. */
    private static Intent tapCell(android.app.Activity activity, RecyclerView rv, File file) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                return null;
            }
            if (((Item) started.getParcelableExtra("item")).path.equals(file.getAbsolutePath())) {
                return started;
            }
        }
        throw new AssertionError("no cell for " + file);
    }

    /** Presses keep/delete on the prepare screen and waits for the success screen's intent. */
    private static Intent compress(Intent prepare, boolean deleteSource) throws InterruptedException {
        // A fresh activity from the same prepare intent, so one intent can be used twice.
        PrepareCompressionActivity activity =
                Robolectric.buildActivity(PrepareCompressionActivity.class, prepare).setup().get();
        activity.findViewById(deleteSource ? R.id.delSource : R.id.saveSource).performClick();
        // The prepare screen finishes only on success, and only after it has started the success
        // screen.
        waitFor(activity::isFinishing);
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompressionSuccessActivity.class.getName(), success.getComponent().getClassName());
        return success;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void compressDeletingSourceShowsSavedSpaceAndShares() throws Exception {
        PictureCompressionActivity list = Robolectric.buildActivity(PictureCompressionActivity.class).setup().get();
        RecyclerView rv = grid(list);
        assertEquals(2, rv.getAdapter().getItemCount());
        Intent prepare = tapCell(list, rv, big);
        // A separate instance used only to read the estimate, such as "预计可压缩 87.5%".
        PrepareCompressionActivity probe = Robolectric.buildActivity(PrepareCompressionActivity.class, prepare).setup().get();
        assertTrue(text(probe, R.id.scale).matches("预计可压缩 \\d+\\.\\d+%"));
        long sourceSize = big.length();

        Intent success = compress(prepare, true);

        // The output stays in the source folder with "_compression" added before the extension.
        File out = new File(big.getParentFile(), "IMG_1_compression.jpg");
        assertEquals(out.getAbsolutePath(), success.getStringExtra("path"));
        assertTrue(out.length() > 0 && out.length() < sourceSize);
        assertFalse(big.exists());
        // "scale" holds the bytes saved; for example 900000 − 120000 gives "780000".
        assertEquals(String.valueOf(sourceSize - out.length()), success.getStringExtra("scale"));
        // The flag is keyed by the source path and marks the picture as compressed, even though
        // the source is gone.
        assertTrue(SpfUtil.getValue(big.getAbsolutePath(), false));

        CompressionSuccessActivity done = Robolectric.buildActivity(CompressionSuccessActivity.class, success).setup().get();
        assertTrue(text(done, R.id.scale).startsWith("压缩成功 为您节省 "));
        done.findViewById(R.id.share).performClick();
        Intent share = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared image goes out as a content Uri, not a file path.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void keepSourceLeavesTheOriginal() throws Exception {
        PictureCompressionActivity list = Robolectric.buildActivity(PictureCompressionActivity.class).setup().get();
        Intent success = compress(tapCell(list, grid(list), big), false);
        assertTrue(big.exists());
        assertTrue(new File(success.getStringExtra("path")).exists());
    }

    @Test
    public void failedCompressionIsToldToTheUser() throws Exception {
        PictureCompressionActivity list = Robolectric.buildActivity(PictureCompressionActivity.class).setup().get();
        PrepareCompressionActivity activity = Robolectric.buildActivity(PrepareCompressionActivity.class,
                tapCell(list, grid(list), big)).setup().get();
        // the picture is gone by the time the user presses compress
        assertTrue(big.delete());
        activity.findViewById(R.id.delSource).performClick();
        waitFor(() -> "压缩失败".equals(HomeTest.lastToast()));
        // On failure the screen stays open so the user can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void compressedPictureOnlyShowsToast() throws Exception {
        // Marks big as already compressed before the list loads.
        SpfUtil.setValue(big.getAbsolutePath(), true);
        PictureCompressionActivity list = Robolectric.buildActivity(PictureCompressionActivity.class).setup().get();
        RecyclerView rv = grid(list);
        // big is the newest image, so it is the first cell.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A compressed picture starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        Toast toast = ShadowToast.getLatestToast();
        // This toast has its own view, so its text is searched in the view tree.
        assertTrue(toast != null && hasText(toast.getView(), app.getString(R.string.has_been_compressed)));
    }

    /**
     * Depth-first search for a TextView whose whole text equals text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first; returns the first ListView, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void albumPickerLoadsOnlyThePickedFolder() throws Exception {
        PictureListActivity activity = Robolectric.buildActivity(PictureListActivity.class).setup().get();
        RecyclerView rv = grid(activity);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The picker opens on the all-pictures album.
        assertEquals(app.getString(R.string.album_name_all), text(activity, R.id.selectedAlbum));

        activity.findViewById(R.id.selectedAlbum).performClick();
        // Runs the posted work that shows the popup.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView albums = findList(popup.getContentView());
        // Rows: all, Camera (newest first), Shots.
        assertEquals(3, albums.getAdapter().getCount());
        // Row 2 is the Shots folder, which holds only small.
        albums.performItemClick(albums.getChildAt(2), 2, albums.getAdapter().getItemId(2));
        // The grid reloads with only the Shots picture.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        assertEquals("Shots", text(activity, R.id.selectedAlbum));
        // Picking an album closes the popup.
        assertFalse(popup.isShowing());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(small.getAbsolutePath(), ((Item) started.getParcelableExtra("item")).path);
    }
}
