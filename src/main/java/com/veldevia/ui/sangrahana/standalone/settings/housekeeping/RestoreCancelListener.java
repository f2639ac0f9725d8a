/*
 * Negative-button handler for the restore confirmation dialog built by RestoreClickListener;
 * pressing No only cancels that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class RestoreCancelListener implements DialogInterface.OnClickListener
{
	final
	RestoreClickListener owner;

	public final
	void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
	}

	RestoreCancelListener(RestoreClickListener rcl)
	{
		owner = rcl;
	}
}
