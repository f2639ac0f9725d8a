/*
 * AsyncTask that copies the app's sangrahana.sqlite database to a chosen path while a progress
 * dialog is shown, then reports the outcome in a long toast. onPreExecute shows the dialog.
 * doInBackground makes sure a DB folder exists under the store path and calls the host's
 * copyDbFile with a flag chosen by the mode. onPostExecute dismisses the dialog and shows the
 * toast. backupPath is written in the background step and read in onPostExecute, so execute must
 * be given both arguments.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

public
final
class BackupTask extends AsyncTask
{
	protected
	Object doInBackground(Object[] params)
	{
		// params: [0] backup mode (2 or 3), [1] target path
		String args[] = (String[]) params;
		// The cast above only works if the caller passes an actual String array. The path is kept
		// in a field so the success toast can show it.
		backupPath = args[1];

		// The DB folder is created under DocumentHelper's store path before any copy is tried.
		ReceiptPrinter.getInstance().createDirectory(
		    new StringBuilder(
		        String.valueOf(
		        		DocumentHelper.getStorePath(host)
                )
            ).append("/DB").toString()
        );

		File dbFile = host.getDatabasePath("sangrahana.sqlite");
		boolean copied = false;

		File backupFile = new File(backupPath);

		// A non-numeric mode throws NumberFormatException. Mode 2 calls copyDbFile with false and
		// mode 3 with true; any other number reports failure without copying.
		int mode = Integer.parseInt(args[0]);

		switch (mode)
		{
		case 2:
			copied = host.copyDbFile(dbFile, backupFile, false);
			break;

		case 3:
			copied = host.copyDbFile(dbFile, backupFile, true);
			break;

		default:
			copied = false;
			break;
		}

		return Boolean.valueOf(copied);
	}

	protected
	void onPostExecute(Object result)
	{
		Boolean copied = (Boolean) result;
		// Only dismiss if the dialog is still showing.
		if (progress.isShowing())
		{
			progress.dismiss();
		}
		// A true result gives a toast such as "Backup Successful & Saved at <backupPath>."; false
		// gives "Backup Failed.".
		if (copied.booleanValue())
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showLongToast(
				host,
				(new StringBuilder(
					"Backup Successful & Saved at "
				)).append(backupPath).append(".").toString()
			);
			return;
		}
		else
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showLongToast(host, "Backup Failed.");
			return;
		}
	}

	public
	BackupTask(HouseKeeper hk)
	{
		super();
		host = hk;
		progress = new ProgressDialog(host);
	}

	protected
	void onPreExecute()
	{
		progress.setMessage("Please wait while backing up your database...");
		progress.show();
	}

	final
	HouseKeeper host;
	private String backupPath;
	private ProgressDialog progress;
}
