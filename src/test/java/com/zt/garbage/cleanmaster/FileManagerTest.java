package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.filemanger.ClassListEntity;
import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils;
import com.zt.garbage.cleanmaster.filemanger.MainFileItemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * J8 file categories and the category file list; J23 FileManagerActivity.
 * MediaStore is a small SQLite provider registered under the "media" authority.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    static final Uri IMAGES = MediaStore.Images.Media.getContentUri("external");
    static final Uri VIDEO = MediaStore.Video.Media.getContentUri("external");
    static final Uri AUDIO = MediaStore.Audio.Media.getContentUri("external");
    static final Uri FILES = MediaStore.Files.getContentUri("external");
    static final long MODIFIED = 1700000000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private File sd;
    private ContentProvider media;

    /** MediaStore stand-in: one table per media URI, LIMIT clauses in the sort order work as in SQLite. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String t : new String[]{"images", "video", "audio", "file"}) {
                db.execSQL("CREATE TABLE " + t + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _size INTEGER, date_modified INTEGER, _display_name TEXT)");
            }
            return true;
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(table(uri), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(table(uri), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(table(uri), values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public void shutdown() {
            db.close();
        }
    }

    @Before
    public void setUp() {
        media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        sd = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        media.shutdown();
    }

    static void add(Uri table, String path, long size) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("_size", size);
        v.put("date_modified", MODIFIED);
        v.put("_display_name", new File(path).getName());
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, v);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    private void seedCategories() {
        add(IMAGES, sd + "/DCIM/a.jpg", 100);
        add(IMAGES, sd + "/DCIM/b.png", 100);
        add(VIDEO, sd + "/DCIM/c.mp4", 100);
        add(FILES, sd + "/Documents/report.pdf", 100);
        add(FILES, sd + "/Documents/notes.TXT", 100);
        add(FILES, sd + "/Documents/photo.jpg", 100);
        add(FILES, sd + "/backup.zip", 100);
        add(FILES, sd + "/Download/song.bin", 100);
        add(FILES, sd + "/Download/tool.apk", 100);
        add(FILES, sd + "/game.apk", 100);
    }

    private static final String[] COUNTS = {"2 个 ", "1 个 ", "0 个 ", "2 个 ", "1 个 ", "2 个 ", "2 个 "};

    private static void assertCategoryRows(RecyclerView rv) {
        for (int i = 0; i < COUNTS.length; i++) {
            assertEquals(COUNTS[i], rowText(rv, i, R.id.typenumber));
        }
        assertEquals("文档", rowText(rv, 3, R.id.type_text));
    }

    private MainFileItemActivity openList(FileManangerUtils.FileType type, Uri uri) throws InterruptedException {
        ClassListEntity entity = new ClassListEntity();
        entity.setClassListName("list");
        entity.setFileType(type);
        entity.setFileUriForIntent(uri.toString());
        Intent intent = new Intent(app, MainFileItemActivity.class).putExtra("class_entity", entity);
        MainFileItemActivity activity = Robolectric.buildActivity(MainFileItemActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.loading_views).getVisibility() == View.GONE
                || activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.collection_rv);
    }

    // J8: file tab of the main screen -> category counts -> a category's list -> open a file
    @Test
    public void fileTabCountsCategoriesAndOpensAFile() throws Exception {
        seedCategories();
        DialogUtils.initData(app);
        DialogUtils.setValue(DialogUtils.first, true);
        CleanMainActivity main = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.filemsg_titlerecycle) != null);
        main.findViewById(R.id.fourpager).performClick();
        RecyclerView categories = main.findViewById(R.id.filemsg_titlerecycle);
        waitFor(() -> categories.getAdapter().getItemCount() == 7
                && main.findViewById(R.id.loading).getVisibility() == View.GONE
                && categories.findViewHolderForAdapterPosition(6) != null);
        assertCategoryRows(categories);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }

        categories.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MainFileItemActivity.class.getName(), open.getComponent().getClassName());
        MainFileItemActivity docs = Robolectric.buildActivity(MainFileItemActivity.class, open).setup().get();
        RecyclerView rv = list(docs);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("文档", ((TextView) docs.findViewById(R.id.title_text)).getText().toString());
        assertEquals("notes.TXT", rowText(rv, 0, R.id.file_names));
        assertEquals("report.pdf", rowText(rv, 1, R.id.file_names));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // J23: FileManagerActivity lists the same categories and opens a category
    @Test
    public void fileManagerActivityListsCategories() throws Exception {
        seedCategories();
        FileManagerActivity activity = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.filemsg_titlerecycle);
        waitFor(() -> rv.getAdapter().getItemCount() == 7 && rv.findViewHolderForAdapterPosition(6) != null);
        assertCategoryRows(rv);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        ClassListEntity entity = (ClassListEntity) open.getSerializableExtra("class_entity");
        assertEquals(FileManangerUtils.FileType.IMAGES, entity.getFileType());
        assertEquals(6, open.getIntExtra("indexposition", -1));

        activity.findViewById(R.id.leftback).performClick();
        assertTrue(activity.isFinishing());
    }

    // J23 LeftMenuView: the list screen's drawer; a category row opens that category's list
    @Test
    public void drawerCategoryRowOpensThatCategory() throws Exception {
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.IMAGES, IMAGES);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        RecyclerView menu = activity.findViewById(R.id.left_menu_view);
        waitFor(() -> menu.getAdapter().getItemCount() == 13 && menu.findViewHolderForAdapterPosition(9) != null);
        menu.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileManangerUtils.FileType.DOC,
                ((ClassListEntity) open.getSerializableExtra("class_entity")).getFileType());
    }

    // 30 rows a page; scrolling to the end loads the next page, an empty page stops paging
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        for (int i = 0; i < 35; i++) {
            add(IMAGES, sd + "/DCIM/p" + i + ".jpg", 100);
        }
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.IMAGES, IMAGES);
        RecyclerView rv = list(activity);
        waitFor(() -> rv.getAdapter().getItemCount() == 31);

        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 36);
        rv.scrollBy(0, 100000);
        rv.scrollToPosition(0);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("p34.jpg", rowText(rv, 0, R.id.file_names));
        assertEquals(36, rv.getAdapter().getItemCount());
    }

    // row menu -> delete -> confirm: the MediaStore row goes and the list reloads
    @Test
    public void deleteFromRowMenuRemovesTheFile() throws Exception {
        add(IMAGES, sd + "/DCIM/keep.jpg", 100);
        add(IMAGES, sd + "/DCIM/gone.jpg", 100);
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.IMAGES, IMAGES);
        RecyclerView rv = list(activity);
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("gone.jpg", rowText(rv, 0, R.id.file_names));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_menu).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.menu_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.oks).performClick();

        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("keep.jpg", rowText(rv, 0, R.id.file_names));
        Cursor c = app.getContentResolver().query(IMAGES, null, null, null, null);
        assertEquals(1, c.getCount());
        c.close();
    }

    // setFileInfo: a folder row shows its folder and file counts; a file row its time and size
    @Test
    public void folderAndFileRowsShowTheirInfo() throws Exception {
        File folder = new File(sd, "Download/album");
        assertTrue(new File(folder, "inner").mkdirs());
        assertTrue(new File(folder, "1.txt").createNewFile());
        assertTrue(new File(folder, "2.txt").createNewFile());
        add(FILES, folder.getPath(), 4096);
        add(FILES, sd + "/Download/readme.txt", 1536);
        add(FILES, sd + "/Music/elsewhere.txt", 10);
        MainFileItemActivity activity = openList(FileManangerUtils.FileType.DOWNLOAD, FILES);
        RecyclerView rv = list(activity);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(1) != null);

        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(MODIFIED * 1000));
        assertEquals(time, rowText(rv, 0, R.id.dir_number_or_file_time));
        assertEquals("1 个文件夹，2 个文件", rowText(rv, 1, R.id.dir_number_or_file_time));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_menu).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.menu_shuxing).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertNotNull(info.findViewById(R.id.file_show_size));
        assertEquals("1.5KB", ((TextView) info.findViewById(R.id.file_show_size)).getText().toString());
        assertEquals(sd + "/Download/readme.txt", ((TextView) info.findViewById(R.id.file_show_path)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
