/*
 * Closes the already-cancelled notice with no further action; the OK press itself dismisses the
 * dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class CancelledReceiptOkListener
implements DialogInterface.OnClickListener
{
	final CancelTransactionClickListener parent;

	CancelledReceiptOkListener(CancelTransactionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
