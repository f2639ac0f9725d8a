/*
 * Handles the cancel-receipt button. Unless promptAutoTimeSetting stops the click, it asks for
 * confirmation and passes this listener as the parent to both the Yes and No handlers.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CancelReceiptClickListener
implements View.OnClickListener
{
	final SalesTransactionCancelScreen screen;

	CancelReceiptClickListener(SalesTransactionCancelScreen screen) {
		this.screen = screen;
	}

	CancelReceiptClickListener(SalesTransactionCancelScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		// A true result ends the click before any dialog is built.
		if (ReceiptPrinter.getInstance().promptAutoTimeSetting(screen)) {
			return;
		}
		AlertDialog.Builder ad = new AlertDialog.Builder(screen);
		ad.setTitle(screen.getTitle().toString());
		ad.setMessage("Do you want to cancel this receipt  ?");
		ad.setPositiveButton("Yes", new CancelCodeAskClickListener(this))
			.setNegativeButton("No", new CancelReceiptNoClickListener(this));
		ad.show();
	}
}
