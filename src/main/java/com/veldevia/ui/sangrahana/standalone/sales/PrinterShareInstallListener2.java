/*
 * Yes button of the PrinterShare install prompt; it opens a store page for the package named by
 * R.string.packagename.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PrinterShareInstallListener2 implements
		DialogInterface.OnClickListener {
	final PrintHandler2 handler;

	PrinterShareInstallListener2(PrintHandler2 handler) {
		this.handler = handler;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		// First tries the market_link prefix. If no installed app handles that URI, the
		// ActivityNotFoundException is caught and the same package is opened with the marketurl
		// prefix instead.
		try {
			handler.holder.parent.screen.startActivity(new Intent(
					"android.intent.action.VIEW", Uri
							.parse(handler.holder.parent.screen
									.getString(R.string.market_link)
									+ handler.holder.parent.screen
											.getString(R.string.packagename))));
		} catch (ActivityNotFoundException e) {
			handler.holder.parent.screen.startActivity(new Intent(
					"android.intent.action.VIEW", Uri
							.parse(handler.holder.parent.screen
									.getString(R.string.marketurl)
									+ handler.holder.parent.screen
											.getString(R.string.packagename))));
		}
	}
}
