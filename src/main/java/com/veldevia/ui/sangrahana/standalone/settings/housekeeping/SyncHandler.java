/*
 * Turns upload messages into UI steps on the thread that created it, which is the one running
 * onPostExecute. what 0 shows an uploading dialog. what 1 reports failure with the message object
 * in the text. what 2 dismisses the dialog and starts downloadAllData.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class SyncHandler extends Handler {

	private final StorageHolder result;
	final ExportDatabaseTask owner;

	SyncHandler(final ExportDatabaseTask task, final StorageHolder result) {

		this.owner = task;
		this.result = result;
	}

	@Override
	public final void handleMessage(final Message answer) {

		switch (answer.what) {
			case 0:
				owner.housekeeper.progressDialog = ProgressDialog.show(
								owner.housekeeper, null, "Uploading File...");
				break;
			case 1:
				// The null check covers a failure that arrives before message 0 has created the
				// dialog.
				if (owner.housekeeper.progressDialog != null)
					owner.housekeeper.progressDialog.dismiss();
				owner.log.append("Sync Failed, "
								+ "May check your internet settings. OR "
								+ answer.obj + ".");
				// The task and result share this log, so the earlier log text appears in the alert
				// ahead of the failure message.
				result.log = owner.log;
				final AlertDialog.Builder alert = new AlertDialog.Builder(
								owner.housekeeper);
				alert.setTitle("Sync Result");
				alert.setMessage(result.log.toString());
				alert.setNeutralButton("Ok", new SyncDialogListener(this));
				alert.show();
				// reenable sync button
				owner.housekeeper.continueButton.setClickable(true);
				result.log = owner.log;
				break;
			case 2:
				if (owner.housekeeper.progressDialog != null)
					owner.housekeeper.progressDialog.dismiss();
				// Success shows no dialog and leaves the continue button as it is; control passes
				// straight to downloadAllData.
				owner.housekeeper.downloadAllData();
				break;
		}
	}

}
