/*
 * Cancel button handler for the export menu dialog; it dismisses the dialog without running a
 * cancel listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class DismissDialogClickListener implements
		DialogInterface.OnClickListener {
	ExportMenuClickListener2 parent;

	DismissDialogClickListener(ExportMenuClickListener2 parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
