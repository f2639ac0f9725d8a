/*
 * Handles the Cancel button of the export-options dialog that ExportOptionsClickListener builds,
 * closing it with dismiss and starting no request.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class ExportOptionsCancelListener implements DialogInterface.OnClickListener {
	final ExportOptionsClickListener options;
	ExportOptionsCancelListener(ExportOptionsClickListener options) {
		this.options=options;
	}
	public void onClick(DialogInterface dialog, int which) {
		 dialog.dismiss();
	}
}
