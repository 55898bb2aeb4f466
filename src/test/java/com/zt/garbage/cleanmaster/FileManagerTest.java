/*
 * Tests the file categories and category lists against real files written to Robolectric's
 * external storage, which a MediaProvider indexes when it is registered after the files exist.
 * Helpers write files with fixed sizes and modification seconds, register the provider, and poll
 * with waitFor. Polling is needed because loading runs on other threads and posts its results
 * back. The screens are reached through the main screen's file tab, through FileManagerActivity,
 * and by starting MainFileItemActivity with a ClassListEntity under "class_entity". Further tests
 * call ClassDataImpl, TitleView, RightMenuPopWindows, DeleteFileDialog and AppConfig directly to
 * check dropped duplicate requests, restore refresh, delete results and audio type mapping.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.zt.garbage.cleanmaster.filemanger.ClassListEntity;
import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils;
import com.zt.garbage.cleanmaster.filemanger.MainFileItemActivity;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.ClassDataImpl;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileInfo;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.IFileManagerContent;
import com.zt.garbage.cleanmaster.tools.AppConfig;
import com.zt.garbage.cleanmaster.widget.DeleteFileDialog;
import com.zt.garbage.cleanmaster.widget.RightMenuPopWindows;
import com.zt.garbage.cleanmaster.widget.TitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * File categories and the category file list; FileManagerActivity.
 * Files are put on external storage first; the MediaStore stand-in indexes them when registered.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    /**
     * Content URIs for the external image table and the all-files table; the list screen queries
     * whichever one its entity carries.
     */
    static final Uri IMAGES = MediaStore.Images.Media.getContentUri("external");
    static final Uri FILES = MediaStore.Files.getContentUri("external");
    /**
     * A base time in epoch seconds; tests add small offsets to it, so a larger offset means a
     * newer file.
     */
    static final long MODIFIED = 1700000000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private File sd;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The external storage root Robolectric provides for this test; put() resolves relative
        // paths against the same directory.
        sd = Environment.getExternalStorageDirectory();
    }

    /** A file of size bytes under external storage, modified at the given second. */
    static File put(String path, int size, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parents are created so nested relative paths work without preparing folders first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A size of zero writes an empty file.
            out.write(new byte[size]);
        }
        // setLastModified takes milliseconds, so the seconds are multiplied by 1000; the assert
        // fails if the filesystem refuses the change.
        assertTrue(file.setLastModified(modified * 1000));
        return file;
    }

    /** Starts the media store, which indexes what is on external storage now. */
    static void scan() {
        // Every test writes the files it wants listed before this runs, because registration is
        // the point at which the index is built.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 passes: each sleeps 20 ms of real time for background threads and advances the
        // main looper 50 ms so posted results and delayed work run, giving about 4 s real and 10 s
        // looper time before the final assert fails with "timed out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static String rowText(RecyclerView rv, int position, int id) {
        // The row must already be bound; otherwise findViewHolderForAdapterPosition returns null
        // and this throws.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    private static void seedCategories() throws IOException {
        // Ten 100-byte files whose modification seconds rise in array order, so later entries are
        // newer.
        String[] paths = {"DCIM/a.jpg", "DCIM/b.png", "DCIM/c.mp4", "Documents/report.pdf", "Documents/notes.TXT",
                "Documents/photo.jpg", "backup.zip", "Download/song.bin", "Download/tool.apk", "game.apk"};
        for (int i = 0; i < paths.length; i++) {
            put(paths[i], 100, MODIFIED + i);
        }
        scan();
    }

    // photo.jpg is an image in Documents: counted with the images, not the documents
    private static final String[] COUNTS = {"3 个 ", "1 个 ", "0 个 ", "2 个 ", "1 个 ", "2 个 ", "2 个 "};

    private static void assertCategoryRows(RecyclerView rv) {
        for (int i = 0; i < COUNTS.length; i++) {
            assertEquals(COUNTS[i], rowText(rv, i, R.id.typenumber));
        }
        // Only row 3's title is checked, which fixes where the document category sits.
        assertEquals("文档", rowText(rv, 3, R.id.type_text));
    }

    private MainFileItemActivity openList(FileManangerUtils.FileType type, Uri uri) throws InterruptedException {
        // The provider is registered here, so callers must write their files before calling
        // openList.
        scan();
        ClassListEntity entity = new ClassListEntity();
        entity.setClassListName("list");
        entity.setFileType(type);
        // The URI travels inside the entity as a string.
        entity.setFileUriForIntent(uri.toString());
        Intent intent = new Intent(app, MainFileItemActivity.class).putExtra("class_entity", entity);
        MainFileItemActivity activity = Robolectric.buildActivity(MainFileItemActivity.class, intent).setup().get();
        // Returning when either the loading view is gone or the empty view is shown lets this
        // serve for both filled and empty lists.
        waitFor(() -> activity.findViewById(R.id.loading_views).getVisibility() == View.GONE
                || activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.collection_rv);
    }

    // File tab of the main screen -> category counts -> a category's list -> open a file
    @Test
    public void fileTabCountsCategoriesAndOpensAFile() throws Exception {
        // Files are written and indexed before the main screen starts; setting "first" means the
        // privacy dialog is not shown over the screen.
        seedCategories();
        DialogUtils.initData(app);
        DialogUtils.setValue(DialogUtils.first, true);
        CleanMainActivity main = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        // The file page's category list may be created after setup, so the test waits until it is
        // in the view tree.
        waitFor(() -> main.findViewById(R.id.filemsg_titlerecycle) != null);
        main.findViewById(R.id.fourpager).performClick();
        RecyclerView categories = main.findViewById(R.id.filemsg_titlerecycle);
        // All three conditions are needed before the texts can be read: seven rows, the loading
        // view gone, and the last row bound.
        waitFor(() -> categories.getAdapter().getItemCount() == 7
                && main.findViewById(R.id.loading).getVisibility() == View.GONE
                && categories.findViewHolderForAdapterPosition(6) != null);
        assertCategoryRows(categories);
        // getNextStartedActivity removes each intent it returns, so draining the queue to null
        // means the next read after the click returns the intent the click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }

        categories.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MainFileItemActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only recorded the intent, so the list screen is built from it by hand.
        MainFileItemActivity docs = Robolectric.buildActivity(MainFileItemActivity.class, open).setup().get();
        RecyclerView rv = list(docs);
        // Two documents give three adapter items, one more than the files, just as 30 images give
        // 31 in the paging test; notes.TXT comes first because it is newer.
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("文档", ((TextView) docs.findViewById(R.id.title_text)).getText().toString());
        assertEquals("notes.TXT", rowText(rv, 0, R.id.file_names));
        assertEquals("report.pdf", rowText(rv, 1, R.id.file_names));

        // A long press is consumed: lifting the finger afterwards opens nothing.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        // A down event at time 0, followed by a second of looper time, lets the long-press timeout
        // fire; the up event at 1000 ms would otherwise count as a click.
        row.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(docs).getNextStartedActivity());

        // A plain click starts ACTION_VIEW with a content: URI and a read grant, so the receiving
        // app reads the file through a provider.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // FileManagerActivity lists the same categories and opens a category
    @Test
    public void fileManagerActivityListsCategories() throws Exception {
        seedCategories();
        FileManagerActivity activity = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.filemsg_titlerecycle);
        // Unlike the file tab, this screen needs no first-run flag or loading check, only seven
        // bound rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 7 && rv.findViewHolderForAdapterPosition(6) != null);
        assertCategoryRows(rv);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        ClassListEntity entity = (ClassListEntity) open.getSerializableExtra("class_entity");
        assertEquals(FileManangerUtils.FileType.IMAGES, entity.getFileType());
        // Row 0 carries IMAGES together with indexposition 6, a numbering separate from the row's
        // position here.
        assertEquals(6, open.getIntExtra("indexposition", -1));

        // The left back button finishes the screen.
        activity.findViewById(R.id.leftback).performClick();
        assertTrue(activity.isFinishing());
    }

    // LeftMenuView: the list screen's drawer; a category row opens that category's list
    @Test
    public void drawerCategoryRowOpensThatCategory() throws Exception {
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.IMAGES, IMAGES);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        RecyclerView menu = activity.findViewById(R.id.left_menu_view);
        // The drawer lists 13 entries, and entry 9 opens the documents list, so drawer positions
        // differ from the category rows.
        waitFor(() -> menu.getAdapter().getItemCount() == 13 && menu.findViewHolderForAdapterPosition(9) != null);
        menu.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileManangerUtils.FileType.DOC,
                ((ClassListEntity) open.getSerializableExtra("class_entity")).getFileType());
    }

    // 30 rows a page; scrolling to the end loads the next page, an empty page stops paging
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // 35 images with rising times: the first page holds 30 rows plus the extra item, which is
        // why the count is 31, and the second page adds the remaining 5 for 36.
        for (int i = 0; i < 35; i++) {
            put("DCIM/p" + i + ".jpg", 100, MODIFIED + i);
        }
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.IMAGES, IMAGES);
        RecyclerView rv = list(activity);
        waitFor(() -> rv.getAdapter().getItemCount() == 31);

        // Scrolling far past the end loads the next page; the second scroll reaches an empty page,
        // and the count staying at 36 afterwards shows that paging stopped.
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 36);
        rv.scrollBy(0, 100000);
        rv.scrollToPosition(0);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // p34.jpg has the largest offset, so the newest-first order puts it at row 0.
        assertEquals("p34.jpg", rowText(rv, 0, R.id.file_names));
        assertEquals(36, rv.getAdapter().getItemCount());
    }

    // Two requests made together: the second is dropped while the first runs
    @Test
    public void secondRequestMadeTogetherIsDropped() throws Exception {
        for (int i = 0; i < 35; i++) {
            put("DCIM/p" + i + ".jpg", 100, MODIFIED + i);
        }
        scan();
        // Callbacks may arrive on background threads, so the list is synchronized.
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        ClassDataImpl data = new ClassDataImpl(new IFileManagerContent.IView() {
            public void loadFileListLoadSuccess(List<FileInfo> list, int position) { answers.add("dir " + list.size()); }
            public void loadFileListLoadFail(int position) { answers.add("dir fail"); }
            public void loadFileClassMessageSuccess(List<FileInfo> list, boolean next) { answers.add("page " + list.size()); }
            public void loadFileClassMessageFail(boolean next) { answers.add("page fail"); }
            public void loadSearchDataSuccess(List<FileInfo> list) { }
        });
        // Each kind of load is requested twice in a row; only one answer per kind is expected,
        // "page 5" from the class query and "dir 35" from the folder listing.
        data.loadClassFileListDataForPath(IMAGES, FileManangerUtils.FileType.IMAGES, true);
        data.loadClassFileListDataForPath(IMAGES, FileManangerUtils.FileType.IMAGES, true);
        data.loadFileListDataForPath(sd + "/DCIM", 0);
        data.loadFileListDataForPath(sd + "/DCIM", 0);
        waitFor(() -> answers.size() == 2);
        // After two answers have arrived, the extra 300 ms gives a late duplicate time to show up;
        // sorting removes any dependence on which thread answered first.
        Thread.sleep(300);
        Collections.sort(answers);
        assertEquals(List.of("dir 35", "page 5"), answers);
    }

    // row menu -> delete -> confirm: the MediaStore row goes and the list reloads
    @Test
    public void deleteFromRowMenuRemovesTheFile() throws Exception {
        put("DCIM/keep.jpg", 100, MODIFIED);
        // gone.jpg is one second newer, so it is row 0 and is the one the row menu acts on.
        File gone = put("DCIM/gone.jpg", 100, MODIFIED + 1);
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.IMAGES, IMAGES);
        RecyclerView rv = list(activity);
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("gone.jpg", rowText(rv, 0, R.id.file_names));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_menu).performClick();
        // The row menu is a popup window, so it is read through the application shadow's latest
        // popup rather than the view tree.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.menu_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.oks).performClick();

        // Two items remain after the reload: keep.jpg and the extra item at the end.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("keep.jpg", rowText(rv, 0, R.id.file_names));
        // The reload did not register the list's receiver a second time.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.getIntentFilter().hasAction("com.update.filedir.listdata")).count());
        // A direct query of the image table also shows one row left, so the delete reached the
        // index as well as the file.
        Cursor c = app.getContentResolver().query(IMAGES, null, null, null, null);
        assertEquals(1, c.getCount());
        c.close();
        assertFalse(gone.exists());
    }

    // setFileInfo: a folder row shows its folder and file counts; a file row its time and size
    @Test
    public void folderAndFileRowsShowTheirInfo() throws Exception {
        File inner = new File(sd, "Download/album/inner");
        assertTrue(inner.mkdirs() && inner.setLastModified(MODIFIED * 1000));
        // Zero-byte files; only their number matters for the folder row.
        put("Download/album/1.txt", 0, MODIFIED);
        put("Download/album/2.txt", 0, MODIFIED);
        // Set after the two files are written, because creating files inside the folder changes
        // its modification time.
        assertTrue(inner.getParentFile().setLastModified((MODIFIED + 1) * 1000));
        put("Download/readme.txt", 1536, MODIFIED + 2);
        // A file outside Download, which must not appear in the Download list.
        put("Music/elsewhere.txt", 10, MODIFIED);
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.DOWNLOAD, FILES);
        RecyclerView rv = list(activity);
        // newest first: readme.txt, the album folder, then what is inside it
        waitFor(() -> rv.getAdapter().getItemCount() == 6 && rv.findViewHolderForAdapterPosition(1) != null);

        // Built from readme.txt's time, MODIFIED + 2 seconds, in the default locale and time zone
        // with the yyyy-MM-dd HH:mm pattern.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date((MODIFIED + 2) * 1000));
        assertEquals(time, rowText(rv, 0, R.id.dir_number_or_file_time));
        // The album row counts inner as one folder plus the two text files.
        assertEquals("1 个文件夹，2 个文件", rowText(rv, 1, R.id.dir_number_or_file_time));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_menu).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.menu_shuxing).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertNotNull(info.findViewById(R.id.file_show_size));
        // 1536 bytes is 1.5 KB, shown as "1.5KB" with no space.
        assertEquals("1.5KB", ((TextView) info.findViewById(R.id.file_show_size)).getText().toString());
        assertEquals(sd + "/Download/readme.txt", ((TextView) info.findViewById(R.id.file_show_path)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    /** A media store that refuses every query, as the platform's does without the storage grant. */
    public static class RefusingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            throw new SecurityException("no storage grant");
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // When the counts cannot be read, the file tab still stops loading
    @Test
    public void refusedCountsEndTheLoadingState() throws Exception {
        // Registered under the media authority, so every count query from the file tab throws
        // SecurityException; the test only requires that the loading view still ends up GONE.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        DialogUtils.initData(app);
        DialogUtils.setValue(DialogUtils.first, true);
        CleanMainActivity main = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.fourpager) != null);
        main.findViewById(R.id.fourpager).performClick();
        waitFor(() -> main.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    // a row tap or row menu -> open, with no app for the file: a toast says so
    @Test
    public void openFromRowMenuWithoutAnAppSaysSo() throws Exception {
        put("DCIM/a.jpg", 100, MODIFIED);
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.IMAGES, IMAGES);
        RecyclerView rv = list(activity);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // With activity checks on, startActivity throws when nothing can handle the intent, and
        // that path produces the toast; the checks are switched off again after the menu click.
        shadowOf(app).checkActivities(true);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("No app can open this file", HomeTest.lastToast());
        ShadowToast.reset();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_menu).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.menu_open).performClick();
        shadowOf(app).checkActivities(false);
        // FileProvider keeps the storage root of the first test that used it; later tests have their own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        assertEquals("No app can open this file", HomeTest.lastToast());
    }

    private static FileInfo fileInfo(File file) {
        // Only path and name are set; every other field keeps its default.
        FileInfo info = new FileInfo();
        info.filePath = file.getPath();
        info.fileName = file.getName();
        return info;
    }

    // restoring several hidden files refreshes the list when one came back, though the last failed
    @Test
    public void restoringHiddenFilesRefreshesAfterALaterFailure() throws Exception {
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.DOWNLOAD, FILES);
        // The hidden dot-file is written after the list is open, so the restore works on the file
        // itself.
        put("Download/.back.txt", 1, MODIFIED);
        FileInfo back = fileInfo(new File(sd, "Download/back.txt"));
        // back names the visible path with the delete flag set, while lost.txt does not exist, so
        // its restore fails after back has succeeded.
        back.isDeleteData = true;
        TitleView title = new TitleView(activity.findViewById(R.id.title_view), activity);
        title.updateSelectList(back, true);
        title.updateSelectList(fileInfo(new File(sd, "Download/lost.txt")), true);
        RightMenuPopWindows menu = new RightMenuPopWindows(activity);
        menu.showPopwindows(activity.findViewById(R.id.title_view), back, title, null, (all, update) -> { });
        // Earlier broadcasts are cleared so that only those sent by the restore are counted.
        shadowOf(app).clearBroadcastIntents();
        menu.getContentView().findViewById(R.id.reset_data).performClick();
        // back.txt existing afterwards shows that .back.txt was given its visible name again.
        assertTrue(new File(back.filePath).exists());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> AppConfig.UPDATEFILEORDIR.equals(i.getAction())));
    }

    // the delete dialog deletes what it was given last; a list succeeds only when every file went
    @Test
    public void deleteDialogDeletesItsLatestFilesAndReportsAMissedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] deleted = new boolean[1];
        // The callback keeps only the most recent result it was given.
        DeleteFileDialog dialog = new DeleteFileDialog(activity, is -> deleted[0] = is);
        FileInfo listed = fileInfo(put("Download/listed.txt", 1, MODIFIED));
        FileInfo chosen = fileInfo(put("Download/chosen.txt", 1, MODIFIED));
        // A list is set first and then a single file; the later single file is the one deleted, so
        // listed.txt survives.
        dialog.setDeleteInfoListMessage(Collections.singletonList(listed));
        dialog.setFileInfoMessage(chosen);
        dialog.show();
        dialog.findViewById(R.id.oks).performClick();
        assertTrue(deleted[0]);
        assertTrue(new File(listed.filePath).exists());
        assertFalse(new File(chosen.filePath).exists());

        // Setting the list last makes it the target; chosen is already missing, so the result is
        // false even though listed.txt is removed.
        dialog.setDeleteInfoListMessage(Arrays.asList(chosen, listed)); // chosen is gone already
        dialog.show();
        dialog.findViewById(R.id.oks).performClick();
        assertFalse(deleted[0]);
        assertFalse(new File(listed.filePath).exists());
    }

    // wav, wma and mid are audio: the music icon and no video mark
    @Test
    public void audioExtensionsAreNotVideo() {
        // Upper-case WMA checks that the extension match ignores case.
        for (String type : new String[]{"wav", "WMA", "mid"}) {
            assertFalse(AppConfig.isVideoForEnd(type));
            assertEquals(R.mipmap.default_music, AppConfig.getResourceForFileType(type));
        }
    }
}
