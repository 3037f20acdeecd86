package com.lorvoro.unixtutorialdev.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps which items are done: one row per status key and item name, with value "true" when done
 * and "false" when not.
 */
public class Command_Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "command.db";
    private static final String TABLE_NAME = "status";

    public Command_Database(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME
                + " (status_key TEXT NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, PRIMARY KEY (status_key, name))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Returns the rows stored under the status key, with the columns name and value, in the order
     * they were last written.
     */
    public Cursor read(String key) {
        return getReadableDatabase().rawQuery(
                "SELECT name, value FROM " + TABLE_NAME + " WHERE status_key = ? ORDER BY rowid", new String[]{key});
    }

    public boolean isDone(String key, String name) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM " + TABLE_NAME
                + " WHERE status_key = ? AND name = ?", new String[]{key, name});
        boolean done = cursor.moveToFirst() && "true".equals(cursor.getString(0));
        cursor.close();
        return done;
    }

    /**
     * Marks the named item of the status key done or not done; a second write replaces the first.
     */
    public void write(String key, String name, boolean done) {
        ContentValues values = new ContentValues();
        values.put("status_key", key);
        values.put("name", name);
        values.put("value", String.valueOf(done));
        getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
