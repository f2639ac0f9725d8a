/*
 * OK-button handler for the dialog RouteSelectListener shows when a chosen route has no clients;
 * the click only lets the dialog dismiss.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class NoRouteClientsDialogListener implements DialogInterface.OnClickListener {
	final RouteSelectListener parent;

	NoRouteClientsDialogListener(RouteSelectListener listener) {
		parent = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
