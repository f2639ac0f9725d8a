/*
 * Runs one SQL query against the app's sangrahana.sqlite file, opened read-only on each call, and
 * returns every row as a String array in column order.
 */
package com.veldevia.misc;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/** Reads the app's database file directly, for the tests' checks. */
public final class Db {
	private Db(){
	}

	public static List<String[]> rows(String sql, String... args){
		String path = RuntimeEnvironment.getApplication().getDatabasePath("sangrahana.sqlite").getPath();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		List<String[]> rows = new ArrayList<>();
		try(Cursor c = db.rawQuery(sql, args)){
			while(c.moveToNext()){
				String[] row = new String[c.getColumnCount()];
				for(int i = 0; i < row.length; i++){
					row[i] = c.getString(i);
				}
				rows.add(row);
			}
		}finally{
			// This runs after try-with-resources has closed the cursor, so the database closes
			// last, even when the query throws.
			db.close();
		}
		return rows;
	}
}
