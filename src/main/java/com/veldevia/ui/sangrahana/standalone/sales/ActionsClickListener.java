/*
 * Shows the Actions list for ChequeTransactions on a click and passes itself to
 * ActionItemListener, which reaches the screen through the transactions field.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

final class ActionsClickListener implements View.OnClickListener {

	final ChequeTransactions transactions;

	private ActionsClickListener(ChequeTransactions chequeTransactions) {
		transactions = chequeTransactions;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	ActionsClickListener(ChequeTransactions chequeTransactions, byte unused) {
		this(chequeTransactions);
	}

	@Override
	public final void onClick(View v) {
		// Positions in this array are the which values ActionItemListener switches on.
		String[] itemNames = { "Export", "Mail", "Print XLS",
				"Print(Acme Printer)", "Delete All Transactions" };
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				transactions);
		alertDialogBuilder.setTitle("Actions");
		alertDialogBuilder.setItems(itemNames, new ActionItemListener(this));
		alertDialogBuilder.show();
	}

}
