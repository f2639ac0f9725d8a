/*
 * Handles No on the cancel-receipt prompt with no action; the button press alone closes the dialog
 * and the receipt stays.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class CancelReceiptNoClickListener
implements DialogInterface.OnClickListener
{
	final CancelReceiptClickListener parent;

	CancelReceiptNoClickListener(CancelReceiptClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dlg, int whichBtn) {}
}
