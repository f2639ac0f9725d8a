/*
 * Handles the Cancel button of the export options dialog by dismissing that dialog, and keeps the
 * ExportOptionsClickListener that built it.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class ExportOptionsCancelListener implements DialogInterface.OnClickListener {
	final ExportOptionsClickListener owner;
	
	ExportOptionsCancelListener(ExportOptionsClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
