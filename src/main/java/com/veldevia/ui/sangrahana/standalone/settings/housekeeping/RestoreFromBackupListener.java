/*
 * Dialog button handler that starts RestoreDatabaseTask for the HouseKeeper, using the database
 * path, name, backup URL, key and item it was built with.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

import com.veldevia.db.items.QuantityRecord;

final class RestoreFromBackupListener implements DialogInterface.OnClickListener {
	/**
	 * Any exception from building or starting the task is printed and swallowed, so the user sees
	 * no error from this handler.
	 */
	RestoreFromBackupListener(final HouseKeeper houseKeeper, final String dbPath, final String dbName, final String backupUrl, final String backupKey, final QuantityRecord item) {activity=houseKeeper;this.dbPath=dbPath;this.dbName=dbName;this.backupUrl=backupUrl;this.backupKey=backupKey;this.item=item;}@Override public final void onClick(final DialogInterface dialogInterface, final int infoLabelId) {try {new RestoreDatabaseTask(activity, dbPath, dbName, backupUrl, backupKey, item).execute();}catch (Exception e) {e.printStackTrace();}}private final String backupKey;private final String backupUrl;private final String dbName;private final String dbPath;private final QuantityRecord item;final HouseKeeper activity;
}
