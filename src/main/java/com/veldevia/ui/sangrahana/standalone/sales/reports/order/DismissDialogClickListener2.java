/*
 * Cancel handler for the action menu dialog; it only dismisses the dialog and never reads the
 * stored listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
	final ActionMenuClickListener	listener;

	DismissDialogClickListener2(ActionMenuClickListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
