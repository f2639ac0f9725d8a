/*
 * OK handler for the export error dialog. Its body is empty, so pressing OK only closes the
 * dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class ExportOkListener implements DialogInterface.OnClickListener {
	final ExportResultHandler parent;
	
	ExportOkListener(ExportResultHandler parent) {
		this.parent = parent;
	}

	@Override
    public final void onClick(DialogInterface dialog,
            int id) {
    }
}
