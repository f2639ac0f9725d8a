/*
 * Handles No in the delete-all confirmation: it only cancels the dialog, so no request is started.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DeleteAllCancelListener implements
		DialogInterface.OnClickListener {

	final ActionItemListener parent;

	DeleteAllCancelListener(ActionItemListener listener) {
		parent = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
