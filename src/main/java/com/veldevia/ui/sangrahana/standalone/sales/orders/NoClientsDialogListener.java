/*
 * Button handler for the tip dialog shown when no clients exist at all. Its onClick adds nothing
 * beyond AlertDialog's own dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class NoClientsDialogListener implements DialogInterface.OnClickListener {
	final RouteSpinnerListener routeListener;
	
	NoClientsDialogListener(RouteSpinnerListener routeListener) {
		this.routeListener = routeListener;
	}
	
	public void onClick(DialogInterface dialog, int which) {
	}
}
