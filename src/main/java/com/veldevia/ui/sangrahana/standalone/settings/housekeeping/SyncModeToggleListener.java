/*
 * Keeps two check boxes mutually exclusive and shows the layout that matches the choice, recording
 * it as "0" or "1" under key 16654, the key and values SyncStartListener tests.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SyncModeToggleListener implements View.OnClickListener {
	
	private final CheckBox checkBox;
	private final CheckBox otherCheckBox;
	private final LinearLayout firstLayout;
	private final LinearLayout secondLayout;
	final HouseKeeper housekeeper;

	SyncModeToggleListener(HouseKeeper housekeeper, CheckBox checkBox, CheckBox otherCheckBox, LinearLayout firstLayout, LinearLayout secondLayout) {
		this.housekeeper = housekeeper;
		this.checkBox = checkBox;
		this.otherCheckBox = otherCheckBox;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
	}

	@Override
	public final void onClick(View v) {
		// toggle the two sync layouts and store the selected syncing option...
		if(checkBox.isChecked()){
			// Checked: otherCheckBox is cleared, secondLayout replaces firstLayout, and "0" is
			// written under key 16654.
			otherCheckBox.setChecked(false);
			firstLayout.setVisibility(View.GONE);
			secondLayout.setVisibility(View.VISIBLE);
			
ReceiptPrinter.getInstance();
			ReceiptPrinter.updateItemName(16654, "0");
		}else{
			// setChecked does not fire click listeners, so forcing the other box on here cannot
			// re-enter onClick; "1" is then written.
			otherCheckBox.setChecked(true);
			firstLayout.setVisibility(View.VISIBLE);
			secondLayout.setVisibility(View.GONE);
			
ReceiptPrinter.getInstance();
			ReceiptPrinter.updateItemName(16654, "1");
		}
	}
}
