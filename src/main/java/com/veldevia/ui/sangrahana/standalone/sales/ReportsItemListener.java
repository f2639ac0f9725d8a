/*
 * Carries out the reports-menu choice by its index in the option array. Indexes 0 to 2 open
 * AgentOrOrgCodeAskScreen with request codes 1024, 1025 and 1026. Index 3 only warns when no
 * printer is connected. Index 4 asks before deleting all transactions, and its Yes path goes
 * through DeleteAllConfirmListener2.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

final class ReportsItemListener implements DialogInterface.OnClickListener {

	ReportsItemListener(

			final ReportsClickListener handler) {

		super();
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		switch (which) {
			// Each request code tells the transactions screen which report the returned code
			// belongs to; for example, index 1 returns with 1025.
			case 0: {
				handler.transactions.startActivityForResult(new Intent(handler.transactions, AgentOrOrgCodeAskScreen.class), 1024);
				break;
			}
			case 1: {
				handler.transactions.startActivityForResult(new Intent(handler.transactions, AgentOrOrgCodeAskScreen.class), 1025);
				break;
			}
			case 2: {
				handler.transactions.startActivityForResult(new Intent(handler.transactions, AgentOrOrgCodeAskScreen.class), 1026);
				break;
			}
			case 3: {
				// A toast is shown only when PrinterRouter reports no connection; when connected,
				// this option does nothing further here.
				if (!PrinterRouter.isConnected(handler.transactions)) {
					ReceiptPrinter.getInstance().showShortToast(handler.transactions, handler.transactions.getString(R.string.msgPrinterNotConnected));
				}
				break;
			}
			case 4: {
				// The confirmation dialog's buttons get this listener, so the Yes path can reach
				// SalesCashTransactions through handler.transactions.
				final AlertDialog.Builder builder = new AlertDialog.Builder(handler.transactions);
				// setup title and message
				builder.setTitle("");
				builder.setMessage("Do you want to delete all transactions  ?");
				// add option yes and no
				builder.setPositiveButton("Yes", new DeleteAllConfirmListener2(this)).setNegativeButton("No", new DeleteAllCancelListener2(this));
				builder.show();
				break;
			}
		}
	}

	final ReportsClickListener handler;
}
