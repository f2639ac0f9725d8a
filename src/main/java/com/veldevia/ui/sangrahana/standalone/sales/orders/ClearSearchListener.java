/*
 * Click handler that only empties the commodity screen's search field; any list refresh depends on
 * whatever watches that field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ClearSearchListener implements View.OnClickListener {
	final ChooseCommoditiesScreen screen;
	
	ClearSearchListener(ChooseCommoditiesScreen chooseCommoditiesScreen) {
		this.screen = chooseCommoditiesScreen;
	}

	@Override
	public final void onClick(View view) {
		this.screen.searchField.setText("");
	}
}
