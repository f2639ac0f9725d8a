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
    public final void onClick(View paramView) {
        // If the time-setting prompt reports true, no cancel dialog is shown.
        if (ReceiptPrinter.getInstance().promptAutoTimeSetting(this.screen)) {
            return;
        }

        // Disabled so repeated taps cannot open several dialogs. Only the No button turns it back
        // on.
        paramView.setClickable(false);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.screen);
        localBuilder.setTitle(this.screen.getTitle().toString());
        localBuilder.setMessage("Do you want to cancel this Bill  ?");
        localBuilder.setPositiveButton("Yes", new OrgCodeAskListener(this));
        localBuilder.setNegativeButton("No", new ReenableClickListener(this, paramView));
        localBuilder.show();
    }
}
