/*
 * Opens the export-options dialog when the attached view is clicked. It is titled with the
 * screen's title and lists four actions. Row choices go to ExportOptionItemListener, and Cancel
 * goes to ExportOptionsCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.view.View;

final class ExportOptionsClickListener implements View.OnClickListener {
	final MonthlyLedgerSIMAndCurrencyScreen screen;
	private ExportOptionsClickListener(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen=screen;
	}
	ExportOptionsClickListener(MonthlyLedgerSIMAndCurrencyScreen screen, byte b) {
		this(screen);
	}
	public void onClick(View view) {
		// The order of this array fixes the indices that ExportOptionItemListener switches on, so
		// any reordering must be mirrored there.
		String[] exportOptions = {"View XLS","Export XLS","Mail XLS","Print-PrinterShare"};
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle());
		builder.setItems(exportOptions,new ExportOptionItemListener(this)).
		setNegativeButton("Cancel", new ExportOptionsCancelListener(this));
		builder.show();
	}
}
