/*
 * Runs the action picked in the Reports chooser.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

final class ReportItemListener implements
		android.content.DialogInterface.OnClickListener {
	final ReportClickListener listener;

	ReportItemListener(final ReportClickListener listener) {
		this.listener = listener;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		// Export, mail and print-to-file each go through AgentOrOrgCodeAskScreen first, started
		// with request codes 1024, 1025 and 1026. These are the same numbers that ExportTask takes
		// as action codes.
		switch (which) {
		case 2:
			this.listener.transactions
					.startActivityForResult(new Intent(this.listener.transactions,
							AgentOrOrgCodeAskScreen.class),
							1026);
			break;
		case 4:
			// Delete is offered only while the screen's isLoaded flag is false; otherwise picking
			// it does nothing.
			if (!this.listener.transactions.isLoaded) {
				final AlertDialog.Builder deleteDialog = new AlertDialog.Builder(
						this.listener.transactions);
				deleteDialog.setTitle("");
				deleteDialog.setMessage("Do you want to delete all transactions  ?");
				// setPositiveButton returns the same builder, so both buttons land on
				// deleteDialog. Yes opens the code screen with request code 2, and No cancels.
				final AlertDialog.Builder alertDialog = deleteDialog.setPositiveButton("Yes",
						new DeleteYesListener(this));
				alertDialog.setNegativeButton("No", new DeleteNoListener(this));
				deleteDialog.show();
			}
			break;
		case 0:
			this.listener.transactions
					.startActivityForResult(new Intent(this.listener.transactions,
							AgentOrOrgCodeAskScreen.class),
							1024);
			break;
		case 1:
			this.listener.transactions
					.startActivityForResult(new Intent(this.listener.transactions,
							AgentOrOrgCodeAskScreen.class),
							1025);
			break;
		case 3:
			// Direct printing needs a connected printer. Without one, a toast says so and
			// confirmPrint is never reached.
			if (!PrinterRouter.isConnected(this.listener.transactions)) {
				final ReceiptPrinter instance = ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(this.listener.transactions,
						this.listener.transactions
								.getString(R.string.noprinteralert));
				return;
			}
			AllSalesTransactions.confirmPrint(this.listener.transactions);
		}
	}
}
