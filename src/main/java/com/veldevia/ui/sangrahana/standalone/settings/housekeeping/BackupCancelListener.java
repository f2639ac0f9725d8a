/*
 * Negative-button handler for the backup confirmation dialog built by BackupClickListener;
 * pressing No only cancels that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class BackupCancelListener implements DialogInterface.OnClickListener
{
	final
	BackupClickListener owner;

	public final
	void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
	}

	BackupCancelListener(BackupClickListener bcl)
	{
		owner = bcl;
	}
}
