/*
 * Cancels the dialog it is attached to when its button is pressed. It keeps the
 * SchemeMenuClickListener it was built with.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	DialogCancelListener(SchemeMenuClickListener schemeMenuClickListener) {
		super();
		owner = schemeMenuClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}

	final SchemeMenuClickListener owner;
}
