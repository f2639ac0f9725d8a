/*
 * Opens a store page for the print app when the user agrees to install it, building the URI from a
 * prefix string resource and an app string resource.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PrinterShareInstallListener3 implements DialogInterface.OnClickListener
{
	final PrintReportTask task;

	PrinterShareInstallListener3(PrintReportTask task0)
	{
		this.task = task0;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		try
		{
			this.task.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.task.screen.getString(R.string.baz_market) + this.task.screen.getString(R.string.print_share))));
		}
		catch(ActivityNotFoundException e)
		{
			this.task.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.task.screen.getString(R.string.market_baz) + this.task.screen.getString(R.string.print_share))));
		}
	}
}
