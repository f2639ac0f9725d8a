/*
 * Empties the screen's search field; if CatagorySearchWatcher is attached to that field, the text
 * change makes it show the full categories list again.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.view.View;

/**
 * Listener for Search Clear button
 * 
 */
final class ClearSearchListener implements View.OnClickListener {
	final Catagories catagories;

	ClearSearchListener(Catagories catagories) {
		this.catagories = catagories;
	}

	public final void onClick(View clear) {
		catagories.searchField.setText("");
	}
}
