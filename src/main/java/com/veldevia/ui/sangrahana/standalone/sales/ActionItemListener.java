/*
 * Handles the pick from the Actions list built by ActionsClickListener, where the item index
 * chooses the branch. Indices 0, 1 and 2 each open AgentOrOrgCodeAskScreen for a result with their
 * own request code. ChequeTransactions can then tell, in its result callback, which action follows
 * the code prompt. Index 4 asks for confirmation through DeleteAllConfirmListener and
 * DeleteAllCancelListener instead.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

final class ActionItemListener implements DialogInterface.OnClickListener {

	final ActionsClickListener parent;

	ActionItemListener(ActionsClickListener listener) {
		parent = listener;
	}

	/* Export to file */
	/* Mail to owner */
	/* Print output */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Indices follow the item array in ActionsClickListener, so reordering that array changes
		// which branch runs.
		switch (which) {
		case 0:
			parent.transactions.startActivityForResult(new Intent(
					parent.transactions, AgentOrOrgCodeAskScreen.class),
					1024);
			break;
		case 1:
			parent.transactions.startActivityForResult(new Intent(
					parent.transactions, AgentOrOrgCodeAskScreen.class),
					1025);
			break;
		case 2:
			parent.transactions.startActivityForResult(new Intent(
					parent.transactions, AgentOrOrgCodeAskScreen.class),
					1026);
			break;
		case 3: /* Print only */
			// Feedback is given here only when PrinterRouter reports no connection, as a toast
			// built from a string resource.
			if (!PrinterRouter.isConnected(parent.transactions)) {
				ReceiptPrinter.getInstance().showShortToast(parent.transactions,
						parent.transactions.getString(2131099866));
			}
			break;
		case 4: /* Delete All Transactions */
			final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					parent.transactions);
			alertDialog.setTitle("");
			alertDialog.setMessage("Do you want to delete all transactions  ?");
			alertDialog.setPositiveButton("Yes", new DeleteAllConfirmListener(this))
					.setNegativeButton("No", new DeleteAllCancelListener(this));
			alertDialog.show();
			break;
		default:
			break;
		}
	}
}
