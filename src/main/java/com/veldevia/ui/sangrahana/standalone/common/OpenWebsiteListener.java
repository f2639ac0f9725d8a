/*
 * Dialog button handler that opens the site named in string resources with an ACTION_VIEW intent,
 * trying a second prefix when the first cannot be handled.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenWebsiteListener implements DialogInterface.OnClickListener {
	final ReceiptPrinter helper;
	private final Activity activity;

	OpenWebsiteListener(ReceiptPrinter ownerRef, final Activity activity) {
		helper = ownerRef;
		
		this.activity = activity;
	}

	/**
	 * Neither argument is read, so callers may pass a null dialog and any id.
	 */
	public final void onClick(final DialogInterface dialog, final int id) {
		try {
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_dialog_http) + activity.getString(R.string.about_dialog_website))));
		} catch (ActivityNotFoundException ex) {
			// Runs only when no activity handles the first URI; the site string is then prefixed
			// with about_dialog_market instead.
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_dialog_market) + activity.getString(R.string.about_dialog_website))));
		}

	}
}
