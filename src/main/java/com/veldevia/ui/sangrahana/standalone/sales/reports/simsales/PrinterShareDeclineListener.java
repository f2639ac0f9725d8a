/*
 * Closes the install prompt without further action when the user declines to install the print
 * app.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class PrinterShareDeclineListener implements DialogInterface.OnClickListener
{
	final PrintReportTask task;

	PrinterShareDeclineListener(PrintReportTask task0)
	{
		this.task = task0;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		dialog.cancel();
	}
}
