/*
 * Dialog button handler that cancels the dialog it belongs to; it keeps the ClearDataListener it
 * was built with as owner.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	final
	ClearDataListener owner;

	public final
	void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
	}

	DismissDialogListener(ClearDataListener cdl)
	{
		owner = cdl;
	}
}
