/*
 * Second confirmation step of a database restore. It shows the company and user read from two
 * cursors and, on Yes, hands the stored path, name, URL, key and item to RestoreYesListener, which
 * starts RestoreDatabaseTask.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldevia.db.items.QuantityRecord;

final class RestoreConfirmListener2 implements DialogInterface.OnClickListener {
	/**
	 * Both cursors must already sit on a row, since column 0 is read without moving them. Those
	 * reads happen before database.close(), and the database is closed before the dialog appears,
	 * whether the user then picks Yes or No.
	 */
	RestoreConfirmListener2(final HouseKeeper houseKeeper, final Cursor companyCursor, final Cursor userCursor, final SQLiteDatabase db, final String dbPath, final String dbName, final String backupUrl, final String backupKey, final QuantityRecord item) {activity=houseKeeper;this.companyCursor=companyCursor;this.userCursor=userCursor;database=db;this.dbPath=dbPath;this.dbName=dbName;this.backupUrl=backupUrl;this.backupKey=backupKey;this.item=item;}@Override public final void onClick(final DialogInterface dialogInterface, final int i) {final AlertDialog.Builder restoreDatabaseDialogBuilder = new AlertDialog.Builder(activity);final String info = companyCursor.getString(0);final String user = userCursor.getString(0);restoreDatabaseDialogBuilder.setTitle("Restore Database");restoreDatabaseDialogBuilder.setMessage("You are restoring database of :\n\n" + "Company: "+info+"\n"+"User  : "+user+"\n\nContinue?");restoreDatabaseDialogBuilder.setPositiveButton("Yes", new RestoreYesListener(this, dbPath, dbName, backupUrl, backupKey, item)).setNegativeButton("No", new CancelRestoreListener(this));database.close();restoreDatabaseDialogBuilder.show();}private final SQLiteDatabase database;private final String backupKey;private final String backupUrl;private final String dbName;private final String dbPath;private final QuantityRecord item;private final Cursor userCursor;private final Cursor companyCursor;final HouseKeeper activity;
}
