/*
 * Cancel-button handler of the Categories menu dialog; it dismisses the menu without acting on any
 * option.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class DismissMenuListener implements DialogInterface.OnClickListener {
	final CatagoryMenuClickListener menuListener;

	DismissMenuListener(CatagoryMenuClickListener menuListener) {
		this.menuListener = menuListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
