package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class DismissDialogClickListener implements
		DialogInterface.OnClickListener {
	ExportMenuClickListener2 parent;

	DismissDialogClickListener(ExportMenuClickListener2 paramExportMenuClickListener) {
		this.parent = paramExportMenuClickListener;
	}

	/**
	 * This dismisses rather than cancels the dialog, so any cancel listener on it is not
	 * triggered.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
