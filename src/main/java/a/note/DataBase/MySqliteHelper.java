/*
 * Stores notes in a single SQLite table and hands them back as MainModle objects. Each write
 * method builds its column values, opens a writable database for that one call and closes it
 * through try-with-resources. ReadData does the same for reads, so no connection is held open
 * between calls.
 */
package a.note.DataBase;

import a.note.Modles.MainModle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The one notes database: a table of notes whose id SQLite assigns.
 */
public class MySqliteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Notes.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "notes";

    public MySqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps the ids of deleted rows from being reused, so an id given to an edit
        // screen never later names a different note.
        db.execSQL("CREATE TABLE " + TABLE_NAME
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one.
    }

    /**
     * Inserts a new row, and SQLite picks its id. The time is stored exactly as the text given and
     * is never parsed.
     */
    public void WriteNode(String title, String content, String time) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        values.put("time", time);
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.insert(TABLE_NAME, null, values);
        }
    }

    /**
     * Only the title and content change; the time keeps the value written when the note was
     * created. The id arrives as a string and is bound to the id = ? clause, so an id that matches
     * no row updates nothing.
     */
    public void UpdateData(String title, String content, String id) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.update(TABLE_NAME, values, "id = ?", new String[]{id});
        }
    }

    /**
     * Removes the row whose id matches; an unknown id matches nothing, and the call then deletes
     * nothing.
     */
    public void DeleteData(int id) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * Every stored note, oldest first.
     */
    public List<MainModle> ReadData() {
        List<MainModle> mainModles = new ArrayList<>();
        // Ordering by id gives insertion order, because AUTOINCREMENT ids only grow. The column
        // order asked for here is what the indices 0 to 3 below depend on.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query(TABLE_NAME, new String[]{"id", "title", "content", "time"},
                     null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                mainModles.add(new MainModle(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return mainModles;
    }
}
