/*
 * Yes button of the install prompt. It opens a view intent whose URI joins one prefix string
 * resource with the androidId resource. If no activity can handle that URI, it retries with a
 * second prefix resource and the same id.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PrinterShareInstallListener implements DialogInterface.OnClickListener {
	final PrinterShareHandler owner;

	PrinterShareInstallListener(final PrinterShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		try {
			owner.owner.parent.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.owner.parent.screen.getString(R.string.annapurna_marker) + owner.owner.parent.screen.getString(R.string.androidId))));
		} catch (final ActivityNotFoundException anfe) {
			// Only ActivityNotFoundException triggers this second attempt; a failure here is not
			// caught.
			owner.owner.parent.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.owner.parent.screen.getString(R.string.gga_marker) + owner.owner.parent.screen.getString(R.string.androidId))));
		}
	}
}
