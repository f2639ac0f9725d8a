/*
 * Filters the screen's bill list as the search text changes: a non-blank query rebuilds
 * screen.billBuffer from the bills whose bank code contains it, and a blank one shows screen.bills
 * again. Either way a new BillListAdapter replaces the list adapter, and nothing happens while
 * screen.bills is null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.Bill;

import java.util.ArrayList;

final class BillFilterWatcher implements TextWatcher {
	
	final ClientSalesBillsListScreen screen;
	
	BillFilterWatcher(ClientSalesBillsListScreen screen) {
		
		this.screen = screen;
	}
	
	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {		
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (screen.bills != null) {
			String query = s.toString();
			// Blankness is judged on the trimmed text, but matching uses the text as typed and is
			// case-sensitive: query "AB" matches "XAB1" but not "xab1", and " AB" needs the
			// leading space too.
			if (query.trim().length() > 0) {
				screen.billBuffer.clear();
				for (int nThBill = 0; nThBill < screen.bills.size(); nThBill++) {
					Bill bill = (Bill) screen.bills.get(nThBill);
					if (bill.getBankCode() != null && bill.getBankCode().contains(query)) {
						screen.billBuffer.add(bill);
					}
				}
				// An empty result still gets a fresh adapter, so the list shows no rows instead of
				// the previous matches.
				if (screen.billBuffer.size() == 0) {
					screen.billBuffer = new ArrayList();
					screen.billAdapter = new BillListAdapter(screen, screen, 2130903093, screen.billBuffer);
					screen.setListAdapter(screen.billAdapter);
					return;
				}
				screen.billAdapter = new BillListAdapter(screen, screen, 2130903093, screen.billBuffer);
				screen.setListAdapter(screen.billAdapter);
				return;
			}
			if (screen.bills == null) {
				screen.bills = new ArrayList();
				screen.billAdapter = new BillListAdapter(screen, screen, 2130903093, screen.bills);
				screen.setListAdapter(screen.billAdapter);
			} else {
				screen.billAdapter = new BillListAdapter(screen, screen, 2130903093, screen.bills);
				screen.setListAdapter(screen.billAdapter);				
			}
		}
	}
}
