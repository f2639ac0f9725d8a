/*
 * Dialog button handler that closes the dialog it belongs to when clicked, keeping a reference to
 * the ClientWiseBills screen that made it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final ClientWiseBills bills;

	DismissClickListener(ClientWiseBills bills) {
        this.bills = bills;
    }
	
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    }
}
