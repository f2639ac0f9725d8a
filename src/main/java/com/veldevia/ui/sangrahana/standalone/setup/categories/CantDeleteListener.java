/*
 * OK handler of the warning shown when delete-all is refused because commodities exist; it cancels
 * the warning dialog and does nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class CantDeleteListener implements DialogInterface.OnClickListener {
	final CatagoryMenuItemListener menuItemListener;

	CantDeleteListener(CatagoryMenuItemListener menuItemListener) {
		this.menuItemListener = menuItemListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
