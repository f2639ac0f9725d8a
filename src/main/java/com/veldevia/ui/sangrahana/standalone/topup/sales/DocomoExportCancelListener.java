/*
 * Handles the Cancel button of the export-choice dialog. A tap only dismisses the dialog, so no
 * code-entry screen is started.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class DocomoExportCancelListener implements DialogInterface.OnClickListener {

	final DocomoExportClickListener owner;
	
	DocomoExportCancelListener(DocomoExportClickListener owner) {
		this.owner = owner;
	}
	
	@Override public void onClick(DialogInterface dialog, int whichcase) {
		dialog.dismiss();
	}
	

}
