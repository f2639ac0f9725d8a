package com.veldevia.misc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

/** The device's SMS store (content://sms/inbox) as the tests fill it: address, body, date. */
public final class SmsInbox extends ContentProvider {
	public static final List<Object[]> MESSAGES = new ArrayList<>();

	public static void add(String address, String body, long date){
		MESSAGES.add(new Object[]{address, body, date});
	}

	@Override
	public boolean onCreate(){
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder){
		String[] columns = {"address", "body", "date"};
		List<Object[]> rows = new ArrayList<>(MESSAGES);
		if(sortOrder != null && sortOrder.startsWith("date")){
			rows.sort((a, b) -> Long.compare((Long)a[2], (Long)b[2]) * (sortOrder.endsWith("DESC") ? -1 : 1));
		}
		String[] wanted = projection != null ? projection : columns;
		MatrixCursor cursor = new MatrixCursor(wanted);
		for(Object[] row : rows){
			Object[] out = new Object[wanted.length];
			for(int i = 0; i < wanted.length; i++){
				out[i] = row[java.util.Arrays.asList(columns).indexOf(wanted[i])];
			}
			cursor.addRow(out);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri){
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values){
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args){
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args){
		return 0;
	}
}
