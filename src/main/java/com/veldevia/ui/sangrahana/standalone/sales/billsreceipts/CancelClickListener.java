/*
 * Closes the export-options dialog when its Cancel button is pressed; the
 * ExportOptionsClickListener passed in is only stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener  {
	public void onClick(DialogInterface dialog, int option) {
		dialog.dismiss();
	}

	CancelClickListener(ExportOptionsClickListener s) {
		listener = s;
	}

	private ExportOptionsClickListener listener;
}
