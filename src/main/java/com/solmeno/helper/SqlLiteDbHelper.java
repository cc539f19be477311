/*
 * Copies a bundled SQLite file to the app's database path once, opens it read-write, and returns
 * rows as JSON text through toJson, which also closes each cursor. Calls go in order:
 * CopyDataBaseFromAsset, openDataBase, then getData, getFav or update, and close last; the query
 * and update methods use the field that only openDataBase sets.
 */
package com.solmeno.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the recipe database shipped in assets. The first call copies it to the app's database
 * path; later calls keep that copy, which holds the user's favourites.
 */
public class SqlLiteDbHelper {

	private static final String DATABASE_NAME = "recipes.db";

	private final Context context;
	private SQLiteDatabase database;

	public SqlLiteDbHelper(Context context) {
		this.context = context;
	}

	public void CopyDataBaseFromAsset() throws IOException {
		File dbFile = context.getDatabasePath(DATABASE_NAME);
		if (dbFile.exists()) {
			return;
		}
		// The databases directory may not exist yet on first run, and the FileOutputStream below
		// needs it.
		dbFile.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DATABASE_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		try {
			byte[] buffer = new byte[8192];
			int length;
			// read returns -1 at end of stream, which ends the loop; each pass writes only the
			// bytes read, so a short final chunk is not padded.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	public void openDataBase() {
		// OPEN_READWRITE without a create flag needs the file to exist already, so
		// CopyDataBaseFromAsset has to run first.
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
	}

	public void close() {
		if (database != null) {
			database.close();
		}
	}

	/**
	 * Every row of the table as a JSON array of objects, keyed by column name, every value a
	 * string.
	 */
	public String getData(String codex, String table) {
		return toJson(database.query(table, null, null, null, null, null, null));
	}

	/**
	 * The same as getData, for the rows marked as favourite only.
	 */
	public String getFav(String codex, String table) {
		return toJson(database.query(table, null, "isfavourite = ?", new String[] {"1"},
				null, null, null));
	}

	public int update(ContentValues values, String table, String column, String value) {
		return database.update(table, values, column + " = ?", new String[] {value});
	}

	private String toJson(Cursor cursor) {
		JSONArray rows = new JSONArray();
		try {
			while (cursor.moveToNext()) {
				JSONObject row = new JSONObject();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					// getString gives every value as text; a SQL NULL yields null, and org.json's
					// put with null removes the key, so that column is missing from the row's
					// object.
					row.put(cursor.getColumnName(i), cursor.getString(i));
				}
				rows.put(row);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return rows.toString();
	}
}
