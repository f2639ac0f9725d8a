/*
 * Click handler for the backup button that first calls promptAutoTimeSetting on the shared
 * ReceiptPrinter and then asks the user to confirm a database backup in a Yes/No dialog titled
 * with the host's title.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BackupClickListener implements View.OnClickListener
{
	final
	HouseKeeper host;

	public final void onClick(View v)
	{
		ReceiptPrinter.getInstance().promptAutoTimeSetting(host);

		AlertDialog.Builder builder = new AlertDialog.Builder(host);
		builder.setTitle(host.getTitle());
		builder.setMessage("Are you sure you want to backup database?");
		// Both button listeners receive this listener, so they reach host through it: Yes goes to
		// BackupConfirmListener and No to BackupCancelListener.
		builder.setPositiveButton(
			"Yes",
			new BackupConfirmListener(this)
		).setNegativeButton(
			"No",
			new BackupCancelListener(this)
		);
		builder.show();
	}

	BackupClickListener(HouseKeeper hk)
	{
		host = hk;
	}
}
