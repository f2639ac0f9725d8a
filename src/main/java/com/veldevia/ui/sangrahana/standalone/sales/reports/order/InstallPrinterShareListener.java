/*
 * Positive-button handler for the "not installed" dialog; it opens a store page for the print app,
 * with the URI built from string resources.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page to install PrinterShare when it is not installed
 * 
 */
final class InstallPrinterShareListener implements DialogInterface.OnClickListener {

	InstallPrinterShareListener(ExportToPrinterShareTask exportToPrinterShareTask) {
		this.task = exportToPrinterShareTask;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Tries the address resource plus the package name first; if no activity can handle that
		// URI, ActivityNotFoundException leads to a second try with the market address resource
		// plus the same package name.
		try {
			this.task.screen.startActivity(new Intent("android.intent.action.VIEW",Uri.parse( this.task.screen.getString(R.string.PrinterShareAddress)  + this.task.screen.getString(R.string.PrinterSharePackageName) )));
		} catch (ActivityNotFoundException e) {
			this.task.screen.startActivity(new Intent("android.intent.action.VIEW", 
					Uri.parse(this.task.screen.getString(R.string.PrinterShareMarketAddress) +this.task.screen.getString(R.string.PrinterSharePackageName) )));
		}

	}

	/**
	 * Stores the reference to the Task instance
	 */
	final ExportToPrinterShareTask task;

}
