/*
 * Empties the screen's search field; setText notifies the field's text watchers like any other
 * edit.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
	
	final ClientSalesBillsListScreen screen;
	
	ClearSearchClickListener(ClientSalesBillsListScreen screen) {
		
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		screen.searchInput.setText("");
	}
}
