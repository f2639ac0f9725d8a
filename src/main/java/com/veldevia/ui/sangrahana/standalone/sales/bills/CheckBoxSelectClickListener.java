/*
 * On each click, copies a check box's state into a bill item's free-selected flag and pushes that
 * item into the screen's bill item as an updated sub-item.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxSelectClickListener implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    private final BillItem item;
	
	private final CheckBox checkBox;

	CheckBoxSelectClickListener(EditBillItemScreen screen, CheckBox checkBox, BillItem item) {
		this.screen = screen;
		this.checkBox = checkBox;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		// Any exception is printed and not rethrown, so a failed update leaves the screen as it
		// was.
		try {
			if (this.checkBox.isChecked()) {
				this.item.setFreeSelected(true);
				screen.billItem.updateSubItem(this.item);
			} else {
				this.item.setFreeSelected(false);
				screen.billItem.updateSubItem(this.item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
