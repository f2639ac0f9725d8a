/*
 * Opens the adjust-stock menu on the stock position screen when the attached view is clicked. The
 * labels come from a string-array resource, a picked item goes to AdjustStockMenuItemListener, and
 * Cancel goes to AdjustMenuCancelListener. Both child listeners receive this object, which lets
 * them reach its screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

final class AdjustStockMenuClickListener implements
		android.view.View.OnClickListener {

	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				screen);
		// The order of this array must match the positions that AdjustStockMenuItemListener
		// dispatches on.
		String[] adjustMenutems = screen.getResources().getStringArray(2131230775);
		builder.setTitle("Adjust Stock");
		builder.setItems(adjustMenutems, new AdjustStockMenuItemListener(this));
		builder.setNegativeButton("Cancel", new AdjustMenuCancelListener(this));
		builder.show();
	}

	private AdjustStockMenuClickListener(StockPositionTableEditScreen screen) {
		this.screen = screen;
	}

	// the byte argument only selects this package-visible constructor
	AdjustStockMenuClickListener(StockPositionTableEditScreen screen, byte marker) {
		this(screen);
	}

	final StockPositionTableEditScreen screen;
}
