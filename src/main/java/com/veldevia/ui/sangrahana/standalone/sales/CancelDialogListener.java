/*
 * Dialog button handler that cancels the dialog and then closes the bill summary screen through
 * its closeWithSuccess method.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final BillSummaryScreen screen;
	
	CancelDialogListener(BillSummaryScreen screen) {
		this.screen = screen;
	}

    @Override
    public final void onClick(DialogInterface di, int id) {
        di.cancel();
        this.screen.closeWithSuccess();
    }
}
