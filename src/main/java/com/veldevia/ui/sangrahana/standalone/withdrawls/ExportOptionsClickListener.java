/*
 * On click, opens a list dialog of PDF options over DepositsSummary, titled like the screen. An
 * item pick goes to ExportOptionSelectedListener and Cancel goes to ExportOptionsCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.view.View;

final class ExportOptionsClickListener implements View.OnClickListener {
	final DepositsSummary summary;
	
	private ExportOptionsClickListener(DepositsSummary summary) {
		this.summary = summary;
	}
	ExportOptionsClickListener(DepositsSummary summary, byte unused) {
		this(summary);
	}
	public final void onClick(View view) {
		// An entry's position is the index the item listener receives, from 0 for View PDF to 3
		// for the portable printer.
		String pdfOptions[] = { "View PDF", "Export PDF", "Mail PDF",
				"Print-Portable Printer" };
		AlertDialog.Builder builder = new AlertDialog.Builder(summary);
		builder.setTitle(summary.getTitle().toString());
		builder.setItems(pdfOptions, new ExportOptionSelectedListener(ExportOptionsClickListener.this));

		builder.setNegativeButton("Cancel", new ExportOptionsCancelListener(ExportOptionsClickListener.this));

		// Each click builds and shows a new dialog.
		builder.show();

	}
}
