/*
 * Negative-button handler of the delete-all confirmation dialog; it only cancels the dialog and
 * never reads the stored menu listener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
	final CatagoryMenuItemListener menuItemListener;

	CancelDeleteListener(CatagoryMenuItemListener menuItemListener) {
		this.menuItemListener = menuItemListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
