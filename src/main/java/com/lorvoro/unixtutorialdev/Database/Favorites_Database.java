/*
 * Stores favourites in a SQLite table keyed on link, so each link appears at most once, whatever
 * name it was saved under. fav_fragment reads the whole list, deletes a row by link on swipe and
 * adds it back on undo.
 */
package com.lorvoro.unixtutorialdev.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvoro.unixtutorialdev.Model.Fav_item;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourite pages, one row per link, listed by name.
 */
public class Favorites_Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorites.db";
    private static final String TABLE_NAME = "favorites";

    public Favorites_Database(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // link is the primary key, so replacing on conflict in add overwrites the stored name of a
        // link that is already saved.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (name TEXT NOT NULL, link TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every saved favourite.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Adds the page; adding a link that is already there keeps one row for it.
     */
    public void add(Fav_item fav_item) {
        ContentValues values = new ContentValues();
        values.put("name", fav_item.getFavName());
        values.put("link", fav_item.getFavEx());
        getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<Fav_item> readAll() {
        List<Fav_item> list = new ArrayList<>();
        // Sorted by name for display; two links with the same name both appear.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name, link FROM " + TABLE_NAME + " ORDER BY name", null);
        while (cursor.moveToNext()) {
            list.add(new Fav_item(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }

    public void delete(Fav_item fav_item) {
        // Matches on link only; the item's name is ignored.
        getWritableDatabase().delete(TABLE_NAME, "link = ?", new String[]{fav_item.getFavEx()});
    }
}
