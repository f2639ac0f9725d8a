/*
 * Handles download progress messages for the HouseKeeper screen, sharing its progressDialog and
 * continueButton fields.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class SyncMessageHandler2 extends Handler {
	/**
	 * A what of 0 shows the progress dialog. A 1 dismisses it, shows the failure text with
	 * message.obj appended and makes continueButton clickable again. A 2 dismisses it and starts
	 * ImportDatabaseTask with the backup name and path. Other codes are ignored. The null checks
	 * cover a 1 or 2 arriving before any 0.
	 */
	SyncMessageHandler2(final HouseKeeper houseKeeper, final String backupName, final String backupPath) {activity=houseKeeper;this.backupName=backupName;this.backupPath=backupPath;}@Override public final void handleMessage(final Message message) {switch (message.what) {case 0:activity.progressDialog = ProgressDialog.show(activity, null, "Downloading File...");break;case 1:if (activity.progressDialog != null) {activity.progressDialog.dismiss();}final AlertDialog.Builder builder = new AlertDialog.Builder(activity);builder.setTitle("Sync Result");builder.setMessage("Sync Failed, May check your internet settings. OR " + message.obj + ".");builder.setNeutralButton("Ok", new CancelSyncListener(this));builder.show();activity.continueButton.setClickable(true);break;case 2:{if (activity.progressDialog != null) {activity.progressDialog.dismiss();}new ImportDatabaseTask(activity, backupName, backupPath).execute();break;}default:break;}}private final String backupName;private final String backupPath;final HouseKeeper activity;
}
