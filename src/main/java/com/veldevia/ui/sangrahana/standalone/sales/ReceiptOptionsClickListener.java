/*
 * Opens a list dialog of receipt options on the details screen. The tapped item's position goes to
 * ReceiptOptionSelectedListener, and Cancel goes to DismissListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

final class ReceiptOptionsClickListener
implements View.OnClickListener
{
	final TransactionDetailsScreen screen;

	ReceiptOptionsClickListener(TransactionDetailsScreen screen) {
		this.screen = screen;
	}

	ReceiptOptionsClickListener(TransactionDetailsScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		// string-array resource with the receipt options
		String[] optListItems = screen.getResources().getStringArray(2131230783);
		AlertDialog.Builder ad = new AlertDialog.Builder(screen);
		ad.setTitle(screen.getTitle().toString());
		// setItems reports the position in optListItems as which, so this array's order decides
		// which action runs.
		ad.setItems(optListItems
					, new ReceiptOptionSelectedListener(this)
					);
		ad.setNegativeButton("Cancel", new DismissListener(this));
		ad.show();
	}
}
