/*
 * OK-button handler for RouteSelectListener's no-clients dialog; clicking does nothing beyond the
 * dialog's default dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class NoClientsDialogListener implements DialogInterface.OnClickListener {
	final RouteSelectListener parent;

	NoClientsDialogListener(RouteSelectListener listener) {
		parent = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
