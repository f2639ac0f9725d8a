/*
 * Opens a dialog offering four PDF and print actions for the bills summary;
 * BillSummaryDialogListener handles the chosen item and DismissDialogListener the Cancel button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class ExportOptionsClickListener implements View.OnClickListener {
	
	final BillsSummary summary;
	
	private ExportOptionsClickListener(BillsSummary summary) {
		
		this.summary = summary;
	}
	
	/**
	 * The byte argument only selects this constructor, since the one-argument form is private.
	 */
	ExportOptionsClickListener(BillsSummary summary, byte b) {
		this(summary);
	}
	
	public final void onClick(View v) {
		CharSequence items[] = new CharSequence[]{"View PDF", "Export PDF", "Mail PDF", "Print-Portable Printer"};
		AlertDialog.Builder builder = new AlertDialog.Builder(summary);
		builder.setTitle(summary.getTitle().toString());
		builder.setItems(items, new BillSummaryDialogListener(this));
		builder.setNegativeButton("Cancel", new DismissDialogListener(this));
		builder.show();
	}
}
