/*
 * Click handler that empties the screen's search box; setting the text fires any TextWatcher
 * registered on that box.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {
	final StockPositionTableEditScreen screen;

	ClearTextListener(StockPositionTableEditScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {

		this.screen.searchBox.setText("");
	}

}
