/*
 * Empties the client search field on click, and any text watcher on that field then receives the
 * emptied text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
	final ClientChooseScreen screen;
	
	ClearSearchClickListener(ClientChooseScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		screen.searchField.setText("");
	}
}
