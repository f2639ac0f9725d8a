/*
 * Handles a long press on a row of the sales list. When the screen's isLoaded flag is false, it
 * opens a dialog with one choice and a Cancel button. The choice goes to TransactionActionListener
 * along with the pressed row's OrderFormSettings.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.OrderFormSettings;

final class SalesLongClickListener implements AdapterView.OnItemLongClickListener {
	final AllSalesTransactions screen;
	
	SalesLongClickListener(AllSalesTransactions screen) {
		this.screen = screen;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView<?> listView, View view, int position, long id) {
		if(!screen.isLoaded) {
			final OrderFormSettings node = (OrderFormSettings) screen.getListAdapter().getItem(position);	
				final String items[] = new String[] {"Delete Transaction"};
				AlertDialog.Builder builder = new AlertDialog.Builder(screen);
				builder.setTitle("").setItems(items, new TransactionActionListener(this, node)).setNegativeButton("Cancel",
						new CancelDialogListener2(this));
				AlertDialog alert = builder.create();
				alert.show();
		}
		// Returning false reports the long press to the list as not consumed.
		return false;
	}
}
