/*
 * Click handler that empties the search EditText given to its constructor, the box shown on
 * ChooseCommodityScreen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.EditText;

final class ClearSearchClickListener implements View.OnClickListener {
	/**
	 * Filled from the constructor parameter named crossCheckBtn, which is the box that gets
	 * cleared.
	 */
	private final EditText searchBox;
	final ChooseCommodityScreen screen;

	ClearSearchClickListener(ChooseCommodityScreen owner, EditText crossCheckBtn) {
		screen = owner;
		searchBox = crossCheckBtn;
	}

	@Override
	public final void onClick(View v) {
		searchBox.setText("");
	}
}
