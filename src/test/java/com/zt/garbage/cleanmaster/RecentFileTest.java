/*
 * Robolectric tests for the recent-files feature, using the put, scan, waitFor and MODIFIED
 * helpers shared from FileManagerTest. The first test opens RecentFileActivity from the main hub's
 * third entry and checks its rows, sizes and order. It then posts recent_file_clear on LiveDataBus
 * to force a rebuild, opens an image row's detail screen, and checks that a post after destroy no
 * longer changes the list. The second builds RecentFileClearActivity from a hand-made image bean
 * and checks the grid, select-all and opening a picture. The third checks that MLiveData drops an
 * observer added with observeForever once that same observer is removed.
 */
package com.zt.garbage.cleanmaster;

import static com.zt.garbage.cleanmaster.FileManagerTest.MODIFIED;
import static com.zt.garbage.cleanmaster.FileManagerTest.put;
import static com.zt.garbage.cleanmaster.FileManagerTest.scan;
import static com.zt.garbage.cleanmaster.FileManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.clearui.ClearImageActivity;
import com.zt.garbage.cleanmaster.clearui.DisplayImageActivity;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.RecentFileAdapter;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBus;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileItemBean;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.recent.RecentFileActivity;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.recent.RecentFileClearActivity;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel.RecentFileViewModel;
import com.zt.garbage.cleanmaster.tools.LiveDataBus;
import com.zt.garbage.cleanmaster.tools.MLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Recent files and RecentFileClearActivity; files go on external storage before the
 * MediaStore stand-in starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentFileTest {

    /**
     * One application instance shared by setUp and the tests, for permissions, strings and
     * intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File sd;

    @Before
    public void setUp() {
        // Both storage permissions are granted before every test, so the screens read external
        // storage without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        sd = Environment.getExternalStorageDirectory();
    }

    /**
     * Linear scan that returns the first row with the given file type, or null when no row has it.
     */
    private static RecentFileBean row(RecentFileAdapter adapter, int fileType) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getFileType() == fileType) {
                return adapter.getItem(i);
            }
        }
        return null;
    }

    // Hub "最近文件" -> one row per category with files, newest file first, total size in the header
    @Test
    public void hubOpensRecentFilesWithOneRowPerCategory() throws Exception {
        put("DCIM/old.jpg", 1024, MODIFIED);
        put("DCIM/empty.jpg", 0, MODIFIED + 1);
        File newest = put("DCIM/new.jpg", 2048, MODIFIED + 2);
        put("Documents/a.pdf", 512, MODIFIED + 3);
        // Runs after all files are written, so every file exists when the recent-files screen
        // queries.
        scan();
        DialogUtils.initData(app);
        DialogUtils.setValue(DialogUtils.first, true);
        CleanMainActivity main = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        // The hub is a RecyclerView whose views appear only after layout, so the test polls until
        // position 2 has a view holder.
        waitFor(() -> {
            RecyclerView manager = main.findViewById(R.id.rvManager);
            return manager != null && manager.findViewHolderForAdapterPosition(2) != null;
        });
        // Pops every start the main screen made on its own, so the next recorded start is the one
        // from this click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }
        ((RecyclerView) main.findViewById(R.id.rvManager)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RecentFileActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<RecentFileActivity> controller = Robolectric.buildActivity(RecentFileActivity.class, open).setup();
        RecentFileActivity recent = controller.get();
        RecyclerView rv = recent.findViewById(R.id.rv);
        RecentFileAdapter adapter = (RecentFileAdapter) rv.getAdapter();
        // Two rows are expected: images and documents.
        waitFor(() -> adapter.getItemCount() == 2);
        RecentFileBean images = row(adapter, RecentFileViewModel.Companion.getIMAGETYPE());
        assertEquals("近期图片", images.getTitleRightText());
        // old.jpg at 1024 B plus new.jpg at 2048 B makes 3072 B, shown as "3.00 KB". The
        // zero-length empty.jpg is neither counted nor listed, so the row holds two items.
        assertEquals("3.00 KB", images.getTitleAllSize());
        assertEquals(2, images.getItems().size());
        // Items run newest first: new.jpg was modified at MODIFIED + 2, the latest of the images.
        assertEquals("new.jpg", images.getItems().get(0).getFileName());
        // The single 512-byte pdf stays under 1 KB, so its size is shown in bytes.
        assertEquals("512 B", row(adapter, RecentFileViewModel.Companion.getDOCTYPE()).getTitleAllSize());

        // a detail screen deletes the file and posts recent_file_clear: the list is rebuilt
        assertTrue(newest.delete());
        LiveDataBus.getInstance().with("recent_file_clear", RecentFileBus.class).postValue(new RecentFileBus());
        // The rebuild is confirmed once the type-0 row holds a single item and there are still two
        // rows.
        waitFor(() -> adapter.getItemCount() == 2 && row(adapter, 0) != null && row(adapter, 0).getItems().size() == 1);
        // Only old.jpg's 1024 B remain, which is "1.00 KB".
        assertEquals("1.00 KB", row(adapter, 0).getTitleAllSize());

        // The row's index in the adapter list is its adapter position, needed to find its view
        // holder.
        int imageRow = adapter.getList().indexOf(row(adapter, 0));
        waitFor(() -> rv.findViewHolderForAdapterPosition(imageRow) != null);
        rv.findViewHolderForAdapterPosition(imageRow).itemView.performClick();
        Intent detail = shadowOf(recent).getNextStartedActivity();
        assertEquals(ClearImageActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked row bean travels as the serializable "item" extra, and the assert compares
        // it with equals.
        assertEquals(row(adapter, 0), detail.getSerializableExtra("item"));

        // once the screen is closed, a later delete no longer reaches it
        controller.pause().stop().destroy();
        LiveDataBus.getInstance().with("recent_file_clear", RecentFileBus.class).postValue(new RecentFileBus());
        shadowOf(Looper.getMainLooper()).idle();
        // After destroy the observer is gone, so the post leaves the earlier two rows unchanged.
        assertEquals(2, adapter.getItemCount());
    }

    // RecentFileClearActivity shows an image bean as a grid with select-all and opens a picture
    @Test
    public void recentFileClearShowsImagesAndSelectsAll() throws Exception {
        // Two image items; b.jpg has a size of 0, and its path is checked when it is opened below.
        List<RecentFileItemBean> items = Arrays.asList(
                new RecentFileItemBean("1 KB", "a.jpg", sd + "/a.jpg", 2048L, 0),
                new RecentFileItemBean("1 KB", "b.jpg", sd + "/b.jpg", 0L, 0));
        RecentFileBean bean = new RecentFileBean(RecentFileBean.LINEARLAYOUTATYE, R.mipmap.ic_h_tupian,
                "近期图片", "2.00 KB", RecentFileViewModel.Companion.getIMAGETYPE(), items);
        Intent intent = new Intent(app, RecentFileClearActivity.class).putExtra("item", bean);
        RecentFileClearActivity activity = Robolectric.buildActivity(RecentFileClearActivity.class, intent).setup().get();

        assertEquals(app.getString(R.string.recent_image), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // An image-type bean shows the llImage section.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llImage).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());

        activity.findViewById(R.id.tvAllSelect).performClick();
        // Select-all marks the shared check image as selected.
        assertTrue(activity.findViewById(R.id.imageViewCheck).isSelected());

        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), show.getComponent().getClassName());
        // The picture viewer receives the clicked item's full path as the "path" extra.
        assertEquals(sd + "/b.jpg", show.getStringExtra("path"));
    }

    // The bus a screen observes forever lets that screen remove its observer again.
    @Test
    public void foreverObserverIsRemovedWithItsOwnObserver() {
        MLiveData<RecentFileBus> bus = new MLiveData<>();
        Observer<RecentFileBus> observer = v -> { };
        // observeForever binds the observer with no lifecycle, so only removeObserver with the
        // same instance can detach it.
        bus.observeForever(observer);
        bus.removeObserver(observer);
        assertFalse(bus.hasObservers());
    }
}
