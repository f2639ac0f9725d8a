/*
 * Handles the Cancel button of the reports menu dialog built by ReportMenuClickListener, closing
 * the dialog without picking any report option.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener{
	final ReportMenuClickListener menuListener;

	DialogCancelListener(ReportMenuClickListener menuListener){
		this.menuListener = menuListener;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
