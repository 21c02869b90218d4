package com.ralnotec.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent searches kept on the device: the verticals' saved searches and the places picked in the
 * location pickers, newest first, per category. Saving under a key already kept replaces that row
 * (a replaced row gets a new rowid, so it comes first).
 */
public class RecentSearchRepository extends SQLiteOpenHelper {
    private static final String SEARCHES = "recent_search_request";
    private static final String PLACES = "recent_search";

    public RecentSearchRepository(Context context) {
        super(context.getApplicationContext(), "recent_searches.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + SEARCHES + " (category_id INTEGER NOT NULL, searchkey TEXT NOT NULL,"
                + " search_object BLOB, PRIMARY KEY (category_id, searchkey))");
        db.execSQL("CREATE TABLE " + PLACES + " (category_id INTEGER NOT NULL, search_key TEXT NOT NULL,"
                + " location_data BLOB, PRIMARY KEY (category_id, search_key))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void save(String table, String keyColumn, String dataColumn, int categoryId, String key, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("category_id", categoryId);
        values.put(keyColumn, key);
        values.put(dataColumn, data);
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private Cursor newest(String table, int categoryId, int count) {
        return getReadableDatabase().query(table, null, "category_id = ?",
                new String[]{String.valueOf(categoryId)}, null, null, "rowid DESC", String.valueOf(count));
    }

    /** Saves a search off the main thread (saves keep their order: one thread does them all). */
    public void insertRecentSearch(int categoryId, String searchKey, byte[] searchObject) {
        Completable.fromAction(() -> save(SEARCHES, "searchkey", "search_object", categoryId, searchKey, searchObject))
                .subscribeOn(Schedulers.single())
                .onErrorComplete()
                .subscribe();
    }

    /** The newest count searches of a category, read after the saves asked for before. */
    public Single<List<RecentSearchRequestDatabase>> getRecentSearches(int categoryId, int count) {
        return Single.fromCallable(() -> {
            List<RecentSearchRequestDatabase> searches = new ArrayList<>();
            try (Cursor cursor = newest(SEARCHES, categoryId, count)) {
                while (cursor.moveToNext()) {
                    RecentSearchRequestDatabase search = new RecentSearchRequestDatabase();
                    search.setCategory_id(categoryId);
                    search.setSearchkey(cursor.getString(cursor.getColumnIndexOrThrow("searchkey")));
                    search.setSearch_object(cursor.getBlob(cursor.getColumnIndexOrThrow("search_object")));
                    searches.add(search);
                }
            }
            return searches;
        }).subscribeOn(Schedulers.single());
    }

    /** Saves a picked place (a serialized CalendarRequest.Location) off the main thread. */
    public void insertRecentPlace(int categoryId, String searchKey, byte[] locationData) {
        Completable.fromAction(() -> save(PLACES, "search_key", "location_data", categoryId, searchKey, locationData))
                .subscribeOn(Schedulers.single())
                .onErrorComplete()
                .subscribe();
    }

    /** The newest count places picked for a category, read after the saves asked for before. */
    public Single<List<RecentSearch>> getRecentPlaces(int categoryId, int count) {
        return Single.fromCallable(() -> {
            List<RecentSearch> places = new ArrayList<>();
            try (Cursor cursor = newest(PLACES, categoryId, count)) {
                while (cursor.moveToNext()) {
                    RecentSearch place = new RecentSearch();
                    place.categoryId = categoryId;
                    place.searchKey = cursor.getString(cursor.getColumnIndexOrThrow("search_key"));
                    place.locationData = cursor.getBlob(cursor.getColumnIndexOrThrow("location_data"));
                    places.add(place);
                }
            }
            return places;
        }).subscribeOn(Schedulers.single());
    }
}
