package com.zt.garbage.cleanmaster.applistabout;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zt.garbage.cleanmaster.tools.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the virus list from the copied antivirus database: table virus, column md5 holds the
 * 32-character lower-case MD5 of a virus package name.
 */
public class VirusDao {
    private final Context context;

    public VirusDao(Context context) {
        this.context = context;
    }

    /**
     * Opens the database on each call, because AntiVirusBiz copies it only after constructing
     * this DAO.
     */
    public List<String> getVirus() {
        List<String> virus = new ArrayList<>();
        // The file must already be copied here; openDatabase throws if it is missing.
        String path = AppConfig.getSaveDirFilePath() + "/" + AppConfig.ANTIVIRUS_DB;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        // Try-with-resources closes the cursor before the finally block closes the database.
        try (Cursor cursor = db.query("virus", new String[]{"md5"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Values are returned exactly as stored, with no change of case.
                virus.add(cursor.getString(0));
            }
        } finally {
            db.close();
        }
        return virus;
    }
}
