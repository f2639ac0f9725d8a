/*
 * Handles a long press on a transaction row. It reads the pressed item from the screen's list
 * adapter and asks whether to delete it. That item goes to DeleteTransactionListener for the Yes
 * path, while No only closes the prompt.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.OrderFormSettings;

/**
 * Single item long click listener
 */
final class TransactionLongClickListener implements AdapterView.OnItemLongClickListener {

	TransactionLongClickListener(

			final SalesCashTransactions transactions) {

		super();
		this.transactions = transactions;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, final long id) {
		// The adapter item at the pressed position is cast to OrderFormSettings, so an item of any
		// other type throws ClassCastException.
		final OrderFormSettings item = (OrderFormSettings) transactions.getListAdapter().getItem(position);
		final AlertDialog.Builder builder = new AlertDialog.Builder(transactions);
		// setup title and message
		builder.setTitle("");
		builder.setMessage("Do you want to delete this transaction  ?");
		// add option yes and no
		builder.setPositiveButton("Yes", new DeleteTransactionListener(this, item)).
				setNegativeButton("No", new DeleteTransactionCancelListener(this));
		builder.show();
		// Returning false reports the long press as not consumed, so the list may go on to its own
		// long-press handling.
		return false;
	}

	final SalesCashTransactions transactions;
}
