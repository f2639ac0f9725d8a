/*
 * Opens the stock mark-up options dialog each time the attached view is clicked. The items come
 * from the adjust_stock_mark_up_menuitems array, so their order decides which case
 * AdjustOptionsItemListener runs for each choice. Cancel only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.R;

final class AdjustOptionsClickListener implements android.view.View.OnClickListener {

	final AdjustAllCommodityPriceScreen screen;
	
	@Override
	public final void onClick(View view) {
		AlertDialog.Builder adjustOptionsBuilder = new AlertDialog.Builder(screen);
		String aMenuItems[] = screen.getResources().getStringArray(
				R.array.adjust_stock_mark_up_menuitems);
		adjustOptionsBuilder.setTitle("Adjust Stock Mark Up");
		adjustOptionsBuilder.setItems(aMenuItems,
				new AdjustOptionsItemListener(this));
		adjustOptionsBuilder.setNegativeButton("Cancel",
				new DismissOptionsListener(this));
		adjustOptionsBuilder.show();
	}

	private AdjustOptionsClickListener(AdjustAllCommodityPriceScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	AdjustOptionsClickListener(AdjustAllCommodityPriceScreen screen,
			byte byte0) {

		this(screen);
	}

}
