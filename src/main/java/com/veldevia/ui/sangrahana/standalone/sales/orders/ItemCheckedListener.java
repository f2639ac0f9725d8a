/*
 * Keeps one row's free flag and the sale item's free-item list in step with that row's checkbox.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.CheckBox;

final class ItemCheckedListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	private final CheckBox checkBox;
	private final OrderLineItem item;
	
	ItemCheckedListener(EditOrderItemScreen screen, CheckBox checkBox, OrderLineItem item) {
		this.screen = screen;
		this.checkBox = checkBox;
		this.item = item;
	}
	
	/**
	 * setFree runs before the list call, so if that call throws, the exception is only printed and
	 * the flag keeps its new value.
	 */
	public final void onClick(View v) {
		try {
			if (checkBox.isChecked()) {
				item.setFree(true);
				screen.saleItem.addFreeItem(item);
			} else {
				item.setFree(false);
				screen.saleItem.removeFreeItem(item);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
}
