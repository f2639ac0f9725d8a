/*
 * No button of the clear-order question. The click does nothing, and the dialog closes through the
 * platform's own button handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class ClearOrderNoListener implements DialogInterface.OnClickListener {

	final OrderScreenMenuItemListener menu;
	
	ClearOrderNoListener(OrderScreenMenuItemListener orderScreenMenuItemListener) {
		menu = orderScreenMenuItemListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
