/*
 * Handles the install button of the prompt that PrinterShareHandler shows when the printing app is
 * missing. It opens a link with a VIEW intent from the details screen, which it reaches through
 * owner.parent.owner.details.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class InstallPrinterShareListener implements
		DialogInterface.OnClickListener {
	final PrinterShareHandler owner;

	InstallPrinterShareListener(PrinterShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// try the first link; fall back to the second when no app can open it
		try {

			// The link is string resource 2131099663 followed by 2131099662; the fallback keeps
			// the second part and swaps the first part for 2131099664.
			owner.parent.owner.details.startActivity(new Intent("android.intent.action.VIEW", Uri
					.parse(new StringBuilder(String
							.valueOf(owner.parent.owner.details.getString(2131099663)))
							.append(owner.parent.owner.details
									.getString(2131099662)).toString())));
			return;
		} catch (ActivityNotFoundException e) {
			owner.parent.owner.details.startActivity(new Intent("android.intent.action.VIEW", Uri
					.parse(new StringBuilder(String
							.valueOf(owner.parent.owner.details.getString(2131099664)))
							.append(owner.parent.owner.details.getString(2131099662))
							.toString())));
		}

	}
}
