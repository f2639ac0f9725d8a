/*
 * OK button handler for the export-finished alert; an AlertDialog button closes the alert by
 * itself, so nothing more is done here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

/*package*/ final class NoOpClickListener implements DialogInterface.OnClickListener
{
	final ClientReportTask task;
	
	NoOpClickListener(ClientReportTask task)
	{
		this.task = task;
	}
	
	public final void onClick(DialogInterface dialog, int index)
	{
		//Do nothing
	}
}
