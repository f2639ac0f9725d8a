/*
 * Picking a mode clears the search box and stores the spinner position under key 16711. The list
 * is then reloaded with loadCommodities(true), while category changes use false.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ModeSelectedListener implements AdapterView.OnItemSelectedListener {
	final ChooseCommodityScreen screen;
	private final EditText searchBox;

	ModeSelectedListener(ChooseCommodityScreen screen, EditText searchField) {
		this.screen = screen;
		this.searchBox = searchField;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		searchBox.setText("");
		// Positions 0, 1 and 2 are saved as "0", "1" and "2". Any other position leaves the stored
		// value unchanged, but the list is still reloaded.
		switch (position) {
			case 0:
				ReceiptPrinter.getInstance().updateItemName(16711, "0");
				break;
			case 1:
				ReceiptPrinter.getInstance().updateItemName(16711, "1");
				break;
			case 2:
				ReceiptPrinter.getInstance().updateItemName(16711, "2");
				break;
			default:
				break;
		}

		screen.loadCommodities(true);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		// Do nothing
	}

}
