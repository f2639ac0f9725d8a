/*
 * Dialog button handler that dismisses the dialog whose button was pressed, whatever the button
 * index.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	final StatusWiseOrders orders;

	DismissClickListener(StatusWiseOrders orders) {
		this.orders = orders;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
