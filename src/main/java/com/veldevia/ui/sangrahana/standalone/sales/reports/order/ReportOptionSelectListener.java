/*
 * Routes the chosen item of the report options list to its action, with indexes following the
 * options array order in ReportOptionsClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

/**
 * Listener for the report selection
 * 
 */
final class ReportOptionSelectListener implements DialogInterface.OnClickListener {
	ReportOptionSelectListener(ReportOptionsClickListener clickListner) {
		this.parent = clickListner;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface,
			final int index) {
		Intent intent;
		// View, save and mail first open SalesDateSelection for a result with request codes 1026,
		// 1024 and 1025, the same codes ExportOrderItemsTask switches on.
		switch (index) {
		// View in Excel
		case 0:
			intent = new Intent(parent.screen, SalesDateSelection.class);
			this.parent.screen.startActivityForResult(intent, 1026);
			break;
		// Save as file
		case 1:
			intent = new Intent(parent.screen, SalesDateSelection.class);
			this.parent.screen.startActivityForResult(intent, 1024);
			break;
		// Save to Mail folder
		case 2:
			intent = new Intent(parent.screen, SalesDateSelection.class);
			this.parent.screen.startActivityForResult(intent, 1025);
			break;
		case 3:
            // Print skips date selection and exports at once with the screen's current dates.
            final ExportToPrinterShareTask sharetask = new ExportToPrinterShareTask(this.parent.screen);
            sharetask.execute(new Void[0]);
            break;
        default:
        	break;

		}
	}
	/**
	 * Stores the reference to the parent
	 */
	final ReportOptionsClickListener parent;

}
