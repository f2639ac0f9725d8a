package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

/**
 * This class acts as the unit of the multiple choice dialog.
 */
final class ChoiceItem {
	/**
	 * code is the key stored in the filter's type map, and label is the text shown for it.
	 */
	int code;
	String label;
	final BillsOrderAndFilterScreen screen;

	ChoiceItem(BillsOrderAndFilterScreen screen) {
		this.screen = screen;
	}
	
	ChoiceItem(BillsOrderAndFilterScreen screen, byte flag) {
		this(screen);
	}
}
