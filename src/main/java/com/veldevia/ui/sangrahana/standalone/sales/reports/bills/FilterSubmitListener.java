/*
 * Checks the filter screen's choices when submit is pressed. If they pass, it opens the bills
 * report picked in the order spinner and hands that report the screen's filter data under the
 * FILTER_DATA extra. The client, type and status checks run in that order, and the first one that
 * fails shows a toast and stops.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * The listener for the click event of the submit button.
 */
final class FilterSubmitListener implements View.OnClickListener {
	final BillsOrderAndFilterScreen screen;
	
	FilterSubmitListener(BillsOrderAndFilterScreen screen) {
		this.screen = screen;
	}
	
	FilterSubmitListener(BillsOrderAndFilterScreen screen, byte flag) {
		this(screen);
	}
	
	/**
	 * Reacts to the click of a button.
	 */
	public final void onClick(View v) {
		// A dimension fails only when its 'all' option is off and its selection map is empty, so
		// 'all' with an empty map still passes.
		if (!screen.filterData.isClientAll() && screen.filterData.getClientMap().size() == 0) {
			// The wording of the client prompt depends on isFlagThreeSet, but both branches block
			// submission in the same way.
			if (ReceiptPrinter.getInstance().isFlagThreeSet(screen)) {
				ReceiptPrinter.getInstance().showShortToast(screen, "Please select the Flats.");
			} else {
				ReceiptPrinter.getInstance().showShortToast(screen, "Please select the Clients.");
			}
		} else if (!screen.filterData.isTypeAll() && screen.filterData.getTypeMap().size() == 0) {
			ReceiptPrinter.getInstance().showShortToast(screen, "Please select the Types.");
		} else if (!screen.filterData.isStatusAll() && screen.filterData.getStatusMap().size() == 0) {
			ReceiptPrinter.getInstance().showShortToast(screen, "Please select the Status.");
		} else {
			// Spinner positions 0 to 4 open the list, date, type, client and status reports, and
			// any other position starts nothing.
			switch(screen.orderSpinner.getSelectedItemPosition()) {
				case 0 : screen.startActivity(new Intent(screen, BillsList.class).putExtra("FILTER_DATA", screen.filterData)); 
						 break;
				case 1 : screen.startActivity(new Intent(screen, DateWiseBills.class).putExtra("FILTER_DATA", screen.filterData)); 
						 break;
				case 2 : screen.startActivity(new Intent(screen, TypeWiseBills.class).putExtra("FILTER_DATA", screen.filterData)); 
						 break;
				case 3 : screen.startActivity(new Intent(screen, ClientWiseBills.class).putExtra("FILTER_DATA", screen.filterData)); 
						 break;
				case 4 : screen.startActivity(new Intent(screen, StatusWiseBills.class).putExtra("FILTER_DATA", screen.filterData)); 
						 break;
			}
		}
	}
}
