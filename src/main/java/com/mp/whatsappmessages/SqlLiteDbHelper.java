/*
 * Copies the bundled database into the app's database path, opens that copy read-only and reads
 * one category's messages a page at a time. Calls must come in that order: copy, then open, then
 * query. database stays null until openDataBase runs, so a query before it fails.
 */
package com.mp.whatsappmessages;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the messages database that ships in the assets. It is copied to the app's database path
 * first, since SQLite opens only files. The constructor keeps the context and touches nothing, as
 * it also runs as a field initializer before onCreate.
 */
public class SqlLiteDbHelper {

	static final String DB_NAME = "messages.db";

	private Context context;
	private SQLiteDatabase database;

	public SqlLiteDbHelper(Context context) {
		this.context = context;
	}

	public void CopyDataBaseFromAsset() throws IOException {
		File dbFile = context.getDatabasePath(DB_NAME);
		// On a fresh install the database folder may not exist yet, and FileOutputStream fails
		// when the parent folder is missing.
		dbFile.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		// Each call overwrites any earlier copy completely.
		OutputStream out = new FileOutputStream(dbFile);
		try {
			byte[] buffer = new byte[8192];
			int length;
			// Copies in 8 KB chunks; read returns -1 at the end of the asset, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	public void openDataBase() {
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME)
				.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	// At most limit messages of one category, from row start, in the order they were stored
	public ArrayList<String> GetMessageLIMIT(String catId, int start, int limit) {
		ArrayList<String> messages = new ArrayList<String>();
		// SQLite reads LIMIT a, b as offset then count, so start 20 with limit 20 gives the 21st
		// to 40th message of the category, or fewer if it has less.
		Cursor cursor = database.rawQuery(
				"SELECT message FROM messages WHERE cat_id = ? ORDER BY _id LIMIT ?, ?",
				new String[] { catId, String.valueOf(start), String.valueOf(limit) });
		try {
			while (cursor.moveToNext()) {
				messages.add(cursor.getString(0));
			}
		} finally {
			// The cursor is closed even if reading a row throws.
			cursor.close();
		}
		return messages;
	}
}
