/*
 * Handles a filter-mode pick. It clears the search text and stores the picked position under a
 * fixed key through updateItemName. It then reloads the commodity list by calling loadCommodities
 * with true.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.AdapterView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class FilterModeSelectListener implements AdapterView.OnItemSelectedListener {	
	final ChooseCommoditiesScreen screen;

	FilterModeSelectListener(ChooseCommoditiesScreen commoditiesScreen) {
		this.screen = commoditiesScreen;
	}

	@Override
	@SuppressWarnings("static-access")
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		this.screen.searchField.setText("");
		
		// Positions 0, 1 and 2 are stored as the strings "0", "1" and "2". Any other position
		// stores nothing, but the list is still reloaded.
		switch(position) {
		case 0:
			ReceiptPrinter.getInstance().updateItemName(16711,"0");
			break;
		case 1:
			ReceiptPrinter.getInstance().updateItemName(16711,"1");
			break;
		case 2:
			ReceiptPrinter.getInstance().updateItemName(16711,"2");
			break;
		}
		ChooseCommoditiesScreen.loadCommodities(screen, true);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
