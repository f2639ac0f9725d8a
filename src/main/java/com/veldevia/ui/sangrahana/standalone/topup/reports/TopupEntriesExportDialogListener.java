package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

/**
 * OK handler. The neutral button closes the dialog by itself, so onClick is empty.
 */
final class TopupEntriesExportDialogListener  implements android.content.DialogInterface.OnClickListener
{

	final TopupEntriesExportTask task;

	TopupEntriesExportDialogListener(TopupEntriesExportTask task)
	{
		super();
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
