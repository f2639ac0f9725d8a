/*
 * Starts bill cancellation from a button. Unless ReceiptPrinter.promptAutoTimeSetting takes over,
 * it disables the button and asks for confirmation. Yes moves on to an org-code entry screen, and
 * No makes the button clickable again.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CancelBillClickListener implements View.OnClickListener {
	final CancelSalesBillScreen screen;
	
	private CancelBillClickListener(CancelSalesBillScreen screen) {
		this.screen = screen;
	}

	CancelBillClickListener(CancelSalesBillScreen screen, byte b) {
		this(screen);
	}

	@Override
    public final void onClick(View view) {
        // When this returns true, the click is dropped and the button is left untouched.
        if (ReceiptPrinter.getInstance().promptAutoTimeSetting(this.screen)) {
            return;
        }

        // The button is disabled before the dialog is shown so repeated taps cannot open several
        // confirmations. Only the No path turns it back on.
        view.setClickable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle(this.screen.getTitle().toString());
        builder.setMessage("Do you want to cancel this Bill  ?");
        builder.setPositiveButton("Yes", new OrgCodeAskListener(this));
        builder.setNegativeButton("No", new ReenableClickListener(this, view));
        builder.show();
    }
}
