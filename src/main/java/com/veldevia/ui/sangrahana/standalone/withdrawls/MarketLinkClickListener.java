/*
 * Positive-button handler for the install prompt. It reaches the list screen through the owner
 * chain (PdfOpenHandler2, then ExportOptionSelectListener, then that listener's owner) and opens
 * the market link for the printing app's package.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketLinkClickListener implements android.content.DialogInterface.OnClickListener {

	final 
	PdfOpenHandler2 owner;
	MarketLinkClickListener(PdfOpenHandler2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			owner.owner.owner.screen.startActivity(new Intent(
					Intent.ACTION_VIEW, Uri.parse(owner.owner.owner.screen
							.getString(R.string.market_link)
							+ owner.owner.owner.screen
									.getString(R.string.printershare_package))));
		} catch (ActivityNotFoundException anfe) {
			// If no activity can handle the market URI, the same package is opened through the web
			// link instead; a failure there is not caught.
			owner.owner.owner.screen.startActivity(new Intent(
					Intent.ACTION_VIEW, Uri.parse(owner.owner.owner.screen
							.getString(R.string.web_link)
							+ owner.owner.owner.screen
									.getString(R.string.printershare_package))));
		}

	}

	

}
