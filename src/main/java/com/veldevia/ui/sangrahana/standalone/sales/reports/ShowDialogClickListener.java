/*
 * On click, asks the transaction list screen to show its managed dialog with id 1, which
 * Activity.showDialog builds through the screen's onCreateDialog the first time it is shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener{

	final ClientSalesTransactionListScreen screen;

	ShowDialogClickListener(ClientSalesTransactionListScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		screen.showDialog(1);
	}

}
