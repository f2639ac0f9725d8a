/*
 * Closes whichever dialog it is attached to when its button is clicked, whatever the button index.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final ShareOptionsClickListener owner;

	DismissDialogListener2(final ShareOptionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
