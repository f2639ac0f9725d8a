/*
 * Empties the search box on every click; the screen reference is only stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.EditText;

final class ClearTextClickListener implements View.OnClickListener {
	final ChooseCommodityScreen screen;

	private final EditText searchBox;

	ClearTextClickListener(ChooseCommodityScreen screen, EditText searchField) {
		this.screen = screen;
		this.searchBox = searchField;
	}

	@Override
	public final void onClick(View v) {
		searchBox.setText("");
	}
}
