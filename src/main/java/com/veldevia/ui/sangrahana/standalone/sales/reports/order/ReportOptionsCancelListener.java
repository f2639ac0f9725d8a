/*
 * Negative-button handler for the report options list; it only closes the dialog and starts no
 * export.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

/**
 * Cancel button listener
 * 
 */
final class ReportOptionsCancelListener implements DialogInterface.OnClickListener {
	ReportOptionsCancelListener(
			ReportOptionsClickListener reportOptionsClickListener) {
				this.parent=reportOptionsClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface,
			int which) {
				// dismiss, unlike cancel, does not fire the dialog's cancel listener.
				dialogInterface.dismiss();
			
	}
	/**
	 * Stores the reference to the parent
	 */
	final ReportOptionsClickListener parent;

}
