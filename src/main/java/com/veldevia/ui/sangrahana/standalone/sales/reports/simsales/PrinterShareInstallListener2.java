/*
 * Handles the "Yes,install now" button of the print-app-missing dialog. It opens the store page
 * for the print app, built from string resources.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PrinterShareInstallListener2 implements DialogInterface.OnClickListener {
	final PrinterShareTask task;
	PrinterShareInstallListener2(PrinterShareTask task) {
		this.task=task;
	}
	public void onClick(DialogInterface dialog, int which) {
		try {
			// The URI is the store-link resource followed by the app-link resource.
			task.screen.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(task.screen.getString(R.string.GooglePlayLink1)+task.screen.getString(R.string.PrinterShareLink1))));
		}
		catch(ActivityNotFoundException anfe) {
			// Used when no activity can handle the first URI; the browser-link resource is used as
			// the prefix instead.
			task.screen.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(task.screen.getString(R.string.GooglePlayBrowserLink1)+task.screen.getString(R.string.PrinterShareLink1))));
		}
	}
}
