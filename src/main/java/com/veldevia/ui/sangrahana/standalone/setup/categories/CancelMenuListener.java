/*
 * Cancel-button handler of the import confirmation dialog from the categories menu; it cancels the
 * dialog, so no import screen is started.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class CancelMenuListener implements DialogInterface.OnClickListener {
	final CatagoryMenuItemListener menuItemListener;

	CancelMenuListener(CatagoryMenuItemListener menuItemListener) {
		this.menuItemListener = menuItemListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
