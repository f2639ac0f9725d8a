/*
 * Asks the screen to show managed dialog 0, which Activity.showDialog builds through the screen's
 * onCreateDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

final class TransactionShowStartPickerListener implements android.view.View.OnClickListener {

	final ClientSalesTransactionListScreen screen;

	TransactionShowStartPickerListener(ClientSalesTransactionListScreen screen) {
		this.screen = screen;
	}

	public final void onClick(View view) {
		screen.showDialog(0);
	}
}
