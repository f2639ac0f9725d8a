/*
 * On the More button of ReceiptDetails, shows a list of receipt actions titled like the screen. A
 * pick goes to ReceiptOptionSelectedListener by index, and Cancel goes to DismissDialogListener.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.view.View;

final class ReceiptOptionsClickListener implements View.OnClickListener {
	final ReceiptDetails details;
	
	private ReceiptOptionsClickListener(ReceiptDetails details) {
		this.details = details;
	}
	ReceiptOptionsClickListener(ReceiptDetails details, byte unused) {
		this(details);
	}
	public final void onClick(View view) {
		// Each label's position is the index ReceiptOptionSelectedListener switches on, so any
		// reordering here needs the same change there.
		String options[] = { "View PDF", "Mail PDF", "Export PDF", "Print-Portable Printer", "Print-PrinterShare" };
		AlertDialog.Builder builder = new AlertDialog.Builder(details);
		builder.setTitle(details.getTitle().toString());
		builder.setItems(options, new ReceiptOptionSelectedListener(ReceiptOptionsClickListener.this));

		builder.setNegativeButton("Cancel", new DismissDialogListener(ReceiptOptionsClickListener.this));

		builder.show();

	}
}
