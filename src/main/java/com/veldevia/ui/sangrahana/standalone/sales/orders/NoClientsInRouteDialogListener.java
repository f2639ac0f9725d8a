/*
 * Button handler for the tip dialog shown when the chosen route has no clients. Its onClick adds
 * nothing beyond AlertDialog's own dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class NoClientsInRouteDialogListener implements DialogInterface.OnClickListener {
	final RouteSpinnerListener routeListener;
	
	NoClientsInRouteDialogListener(RouteSpinnerListener routeListener) {
		this.routeListener = routeListener;
	}
	
	public void onClick(DialogInterface dialog, int which) {
	}
}
