/*
 * Handles Ok on the import results dialog that StockImportTask shows after an import, by
 * cancelling that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ImportResultDismissListener implements
		DialogInterface.OnClickListener {

	ImportResultDismissListener(StockImportTask stockimporttask) {
		importTask = stockimporttask;
	}

	public final void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
	}

	final StockImportTask importTask;
}
