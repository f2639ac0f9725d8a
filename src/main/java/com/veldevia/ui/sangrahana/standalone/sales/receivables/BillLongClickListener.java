/*
 * A long press on a bill row opens SalesBillDetails for that bill, keyed by its cheque number with
 * actions disabled, and returns true so the press is consumed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.sales.SalesBillDetails;

final class BillLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final ClientSalesBillsListScreen screen;
	
	BillLongClickListener(ClientSalesBillsListScreen screen) {
		
		this.screen = screen;
	}
	
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {				
	
		// The item comes from the current adapter, so the position points into the filtered list
		// when a search is active.
		Bill bill = (Bill) screen.getListAdapter().getItem(position);
		Intent intent = new Intent(screen, SalesBillDetails.class);
		intent.putExtra("BILL_ID", bill.getChequeNo()).putExtra("ACTIONS_DISABLED", true);
		System.out.println("INside Client Bills"+bill.getChequeNo());
		screen.startActivity(intent);
		return true;
	}
}
