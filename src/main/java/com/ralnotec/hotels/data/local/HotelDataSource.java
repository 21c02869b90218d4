/*
 * Keeps recent hotel searches in one SQLite table, storing each as opaque bytes under a key along
 * with the time it was saved. Both calls are lazy: fetchRecentHotelSearches and saveHotelSearch do
 * their database work only when subscribed, on whatever thread the subscriber uses.
 */
package com.ralnotec.hotels.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotels searches kept on the device: each search serialized under a key, the latest first. A
 * search saved again under the same key replaces the older one.
 */
public class HotelDataSource extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "hotels.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "recent_hotel_search";

    public HotelDataSource(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // search_key is the primary key, which is what lets a save with CONFLICT_REPLACE overwrite
        // the older row.
        db.execSQL("CREATE TABLE " + TABLE + " (search_key TEXT PRIMARY KEY, search BLOB NOT NULL,"
                + " saved_at INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every saved search.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** The most recent searches, at most count of them, latest first. */
    public Flowable<List<byte[]>> fetchRecentHotelSearches(int count) {
        return Flowable.fromCallable(() -> {
            List<byte[]> searches = new ArrayList<>();
            // The limit is passed as text. In SQLite, 0 returns an empty list and a negative limit
            // means no limit. try-with-resources closes the cursor.
            try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"search"}, null, null,
                    null, null, "saved_at DESC", String.valueOf(count))) {
                while (cursor.moveToNext()) {
                    searches.add(cursor.getBlob(0));
                }
            }
            return searches;
        });
    }

    public Completable saveHotelSearch(String searchKey, byte[] search) {
        return Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            values.put("search_key", searchKey);
            values.put("search", search);
            // Taken when the action runs, so a replaced search gets a fresh time and moves to the
            // front of the next fetch.
            values.put("saved_at", System.currentTimeMillis());
            getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        });
    }
}
