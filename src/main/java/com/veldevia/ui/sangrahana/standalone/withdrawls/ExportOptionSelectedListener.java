/*
 * Receives the item picked from the export options list that ExportOptionsClickListener shows,
 * where itemPos is the picked index, and its body takes no action.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class ExportOptionSelectedListener implements DialogInterface.OnClickListener {
	final ExportOptionsClickListener owner;
	
	ExportOptionSelectedListener(ExportOptionsClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int itemPos) {

	}
}
