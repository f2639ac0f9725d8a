/*
 * Handles the completed-transactions check box on the transaction list screen. When checked, it
 * clears the other filters and resets and disables the date controls. It then queries record type
 * 17 for type 1 entries of this tycoon with status Complete or Offline, shown through a
 * TransactionListAdapter with a string-resource toast when empty. When unchecked, it empties the
 * list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import java.util.ArrayList;

import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class TransactionCompletedFilterListener implements android.view.View.OnClickListener {

	final ClientSalesTransactionListScreen screen;
	TransactionCompletedFilterListener(ClientSalesTransactionListScreen screen) {
		this.screen = screen;
	}
	public final void onClick(View view) {
		if (screen.transactionsCheck.isChecked()) {
			screen.receiptsCheck.setChecked(false);
			screen.receivablesCheck.setChecked(false);
			screen.creditCheck.setChecked(false);
			screen.fromDateButton.setText("Start Date");
			screen.toDateButton.setText("End Date");
			screen.searchButton.setEnabled(false);
			screen.fromDateButton.setEnabled(false);
			screen.toDateButton.setEnabled(false);
			try {
				// AND binds tighter than OR, so the clause reads (TYPE=1 AND TO_TYCOON=x AND
				// STATUS="Complete") OR (STATUS="Offline" AND TYPE=1 AND TO_TYCOON=x), which is
				// why the type and tycoon conditions appear twice.
				screen.transactions = DataManager.getInstance().getDatabase().queryRecords(screen, 17, null, (new StringBuilder("TYPE=1")).append(" AND TO_TYCOON=").append(ReceiptPrinter.getInstance().quote(screen.tycoonId)).append(" AND STATUS=\"Complete\" OR STATUS=\"Offline\" AND TYPE=1 AND TO_TYCOON=").append(ReceiptPrinter.getInstance().quote(screen.tycoonId)).toString(), null, null);
			} catch (DbException databaseexception) {
				databaseexception.printStackTrace();
				// Here a failed query replaces the list with an empty one instead of keeping older
				// results.
				screen.transactions = new ArrayList<>();
			}
			// Guards a null result so size() and the adapter always get a list.
			if(screen.transactions==null){
				screen.transactions=new ArrayList<>();
			}
			screen.adapter = new TransactionListAdapter(screen, screen,
					screen.transactions);
			screen.setListAdapter(screen.adapter);
			if (screen.transactions.size() == 0)
				ReceiptPrinter.getInstance().showShortToast(screen, screen.getString(2131099867));
		} else { 
			screen.transactions = new ArrayList<>();
			screen.adapter = new TransactionListAdapter(screen, screen,
					screen.transactions);
			screen.setListAdapter(screen.adapter);
		}
	}
}
