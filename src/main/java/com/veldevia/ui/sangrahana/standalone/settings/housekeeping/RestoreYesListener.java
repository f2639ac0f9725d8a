/*
 * Yes button of RestoreConfirmListener2's dialog: it starts RestoreDatabaseTask, taking the
 * HouseKeeper from the owner and the restore arguments passed through from it.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

import com.veldevia.db.items.QuantityRecord;

final class RestoreYesListener implements DialogInterface.OnClickListener {
	/**
	 * Failures while creating or starting the task are only printed as a stack trace; nothing is
	 * shown on screen and the restore is not retried.
	 */
	RestoreYesListener(final RestoreConfirmListener2 owner, final String dbPath, final String dbName, final String backupUrl, final String backupKey, final QuantityRecord item) {this.owner=owner;this.dbPath=dbPath;this.dbName=dbName;this.backupUrl=backupUrl;this.backupKey=backupKey;this.item=item;}@Override public final void onClick(final DialogInterface dialogInterface, final int which) {try {new RestoreDatabaseTask(owner.activity, dbPath, dbName, backupUrl, backupKey, item).execute();}catch (Exception e) {e.printStackTrace();}}private final String backupKey;private final String backupUrl;private final String dbName;private final String dbPath;private final QuantityRecord item;final RestoreConfirmListener2 owner;
}
