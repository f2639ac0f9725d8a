/*
 * Cancel button of the order screen menu dialog. A click dismisses the dialog and nothing else,
 * and it never reads the menu listener it holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class ClearOrderDismissListener implements DialogInterface.OnClickListener {

	final OrderScreenMenuClickListener menu;

	ClearOrderDismissListener(
			OrderScreenMenuClickListener orderScreenMenuClickListener) {
		menu = orderScreenMenuClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
