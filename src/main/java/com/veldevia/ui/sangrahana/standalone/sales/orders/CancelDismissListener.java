/*
 * Cancel button of the order items menu dialog. It only dismisses the dialog and leaves the order
 * untouched, and it never reads the menu listener it holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {

	final OrderItemsMenuClickListener menu;

	CancelDismissListener(OrderItemsMenuClickListener orderItemsMenuClickListener) {
		menu = orderItemsMenuClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
