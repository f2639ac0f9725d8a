/*
 * Handles the action chosen for one OrderFormSettings transaction in the list from
 * SalesLongClickListener. Index 0 asks for delete confirmation, with AgentCodeDialogListener
 * getting the transaction on Yes. Index 1 opens SalesTransactionCancelScreen unless the
 * transaction counts as cancelled.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class TransactionActionListener implements
		DialogInterface.OnClickListener {

	final SalesLongClickListener parent;
	private final OrderFormSettings transaction;

	TransactionActionListener(SalesLongClickListener salesLongClickListener,
			OrderFormSettings it) {
		parent = salesLongClickListener;
		transaction = it;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0: // Delete transaction

			final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					parent.screen);
			alertDialog.setTitle("");
			alertDialog
					.setMessage("Do you want to delete this transaction  ?");
			alertDialog.setPositiveButton("Yes",
					new AgentCodeDialogListener(this, transaction))
					.setNegativeButton("No", new BillDialogCancelListener(this));
			alertDialog.show();

			break;
		case 1: // Cancel transaction

			// This check treats a page size of 3 as already cancelled, so it shows the message and
			// returns without opening the cancel screen.
			if (transaction.getPageSize() == 3) {
				ReceiptPrinter.getInstance().showMessageDialog(null, parent.screen,
						"Transcation is allreay Canceled..");
				return;
			}

			Intent intent = new Intent(parent.screen,
					SalesTransactionCancelScreen.class);
			// The row id travels as a String extra under REQ_ID, and startActivity returns no
			// result here.
			intent.putExtra("REQ_ID", transaction.getRowId() + "");
			parent.screen.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
