/*
 * Opens the Filter chooser when its view is clicked, listing the R.array.filteritems strings. A
 * picked item goes to FilterItemListener and Cancel goes to FilterCancelListener, and both reach
 * the screen through this listener's transactions field.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

final class FilterClickListener implements View.OnClickListener {

	final AllSalesTransactions transactions;

	private FilterClickListener(AllSalesTransactions transactions) {
		this.transactions = transactions;
	}

	/**
	 * This is the only constructor visible outside the class; the byte argument is ignored.
	 */
	FilterClickListener(AllSalesTransactions transactions, byte b) {
		this(transactions);
	}

	@Override
	public void onClick(View view) {
		String[] filterItems = this.transactions.getResources()
				.getStringArray(R.array.filteritems);
		AlertDialog.Builder filterDialog = new AlertDialog.Builder(
				this.transactions);
		filterDialog.setTitle("Filter");
		filterDialog.setItems(filterItems, new FilterItemListener(this));
		filterDialog.setNegativeButton("Cancel", new FilterCancelListener(this));
		filterDialog.show();
	}
}
