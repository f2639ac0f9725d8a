/*
 * Handles a pick in the filter-mode spinner of ChooseCommodityScreen: clears the search box, saves
 * the position as setting 16711 and reloads commodities with the flag set to true.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class FilterModeSelectListener implements AdapterView.OnItemSelectedListener {
	private final EditText searchBox;
	final ChooseCommodityScreen screen;

	FilterModeSelectListener(ChooseCommodityScreen owner, EditText crossCheckBtn) {
		screen = owner;
		searchBox = crossCheckBtn;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		searchBox.setText("");
		// stores the chosen filter mode in setting 16711
		switch (position) {
		// Only positions 0 to 2 are stored; any other position leaves setting 16711 unchanged but
		// still reloads.
		case 0:
			ReceiptPrinter.getInstance().updateItemName(16711, "0");
			break;
		case 1:
			ReceiptPrinter.getInstance().updateItemName(16711, "1");
			break;
		case 2:
			ReceiptPrinter.getInstance().updateItemName(16711, "2");
			break;
		}
		ChooseCommodityScreen.loadCommodities(screen, true);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
