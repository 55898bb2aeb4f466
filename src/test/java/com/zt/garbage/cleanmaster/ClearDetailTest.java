/*
 * Exercises the image clean-detail screen against two real PNG files that are written before each
 * test. The tests cover a grid listing both files, select-all, a delete confirmed or cancelled
 * through an AlertDialog, and the result code the screen sets when its back button is pressed. The
 * screen receives its paths as a serialized entity in the intent extras, the same way a caller
 * passes them. The grid is measured and laid out by hand before it is read. A confirmed delete
 * removes both files, empties the grid, posts on the recent_file_clear bus channel and sets
 * imagecode as the result. A cancelled delete keeps the files and leaves RESULT_CANCELED.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.clearui.ClearImageActivity;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBus;
import com.zt.garbage.cleanmaster.tools.DialogDelete;
import com.zt.garbage.cleanmaster.tools.LiveDataBus;
import com.zt.garbage.cleanmaster.weixinclean.WxCleanEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Clean-detail screen for WeChat images: select all, confirmed delete, save, open one image. */
@RunWith(RobolectricTestRunner.class)
public class ClearDetailTest {

    /**
     * The two image files written fresh in images() before each test; open() passes their paths to
     * the screen in that order, a then b.
     */
    private File a;
    private File b;

    @Before
    public void images() throws Exception {
        // A nested folder under external storage; mkdirs creates every missing level at once.
        File dir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/0123456789abcdef0123456789abcdef/image2/ab");
        dir.mkdirs();
        a = new File(dir, "a.png");
        b = new File(dir, "b.png");
        for (File f : new File[]{a, b}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Compressing a 4x4 ARGB bitmap to PNG gives each file valid image data, so
                // anything that decodes it for the grid has a real picture to read.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Started as the WeChat cleaner starts it: the row in a Bundle under "entity". */
    private ClearImageActivity open() {
        WxCleanEntity row = new WxCleanEntity();
        List<String> paths = new ArrayList<>();
        paths.add(a.getPath());
        paths.add(b.getPath());
        row.setFilePathList(paths);
        Bundle bundle = new Bundle();
        // The entity is serialized into the Bundle, so the screen gets its own copy of the path
        // list.
        bundle.putSerializable("entity", row);
        Intent intent = new Intent().putExtras(bundle);
        return Robolectric.buildActivity(ClearImageActivity.class, intent).setup().get();
    }

    /**
     * Measuring at an exact 1080x3000 and laying out at the same size makes the RecyclerView bind
     * against its current adapter state before counts or children are checked.
     */
    private static RecyclerView grid(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        return rv;
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets work posted by the click, such as the deletion, finish before assertions
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectAllThenConfirmedDeleteRemovesFilesAndReportsBack() {
        // A one-element array lets the lambda count posts, because a captured local must be
        // effectively final; observeForever needs no lifecycle owner.
        int[] posts = {0};
        LiveDataBus.getInstance().with("recent_file_clear", RecentFileBus.class).observeForever(v -> posts[0]++);
        ClearImageActivity screen = open();
        assertEquals(2, grid(screen).getAdapter().getItemCount());

        // Select-all also marks the header check view as selected, which is what the next line
        // checks.
        screen.findViewById(R.id.tvAllSelect).performClick();
        assertTrue(screen.findViewById(R.id.imageViewCheck).isSelected());
        screen.findViewById(R.id.textViewDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);

        assertFalse(a.exists());
        assertFalse(b.exists());
        // The grid is laid out again so its count reflects the removed items.
        assertEquals(0, grid(screen).getAdapter().getItemCount());
        assertTrue(posts[0] > 0);
        screen.findViewById(R.id.title_back).performClick();
        // Back sets imagecode only because a delete happened; in the cancelled test the result
        // stays RESULT_CANCELED.
        assertEquals(ClearImageActivity.imagecode, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledDeleteKeepsFilesAndSetsNoResult() {
        ClearImageActivity screen = open();
        screen.findViewById(R.id.tvAllSelect).performClick();
        screen.findViewById(R.id.textViewDelete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(a.exists());
        assertTrue(b.exists());
        screen.findViewById(R.id.title_back).performClick();
        // Nothing was deleted, so pressing back reports no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void deleteDialogWithoutCallbackClosesOnEitherButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each button is tried on a freshly shown dialog; a null callback must not stop either
        // button from dismissing it.
        for (int button : new int[]{R.id.buttonCancel, R.id.buttonDelete}) {
            DialogDelete.show(activity, "删除?", null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
