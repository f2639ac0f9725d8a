package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;

/**
 * Opens one of the filter screen's dialogs: 1 clients, 2 categories, 3 commodities, 5 from date,
 * 6 to date (see SalesOrderAndFilterScreen.onCreateDialog).
 */
final class ShowSelectionDialogListener implements View.OnClickListener {
	final SalesOrderAndFilterScreen screen;
	private final int dialogId;

	ShowSelectionDialogListener(SalesOrderAndFilterScreen screen, int dialogId) {
		this.screen = screen;
		this.dialogId = dialogId;
	}

	@Override
	public final void onClick(View view) {
		screen.showDialog(dialogId);
	}
}
