/*
 * Closes the result dialog that CommodityExportTask shows after an export; cancel runs any cancel
 * listener before dismissing it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ExportCancelListener
	implements DialogInterface.OnClickListener {

	final CommodityExportTask owner;
	
	ExportCancelListener(CommodityExportTask task) {
		
		super();
		owner = task;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
