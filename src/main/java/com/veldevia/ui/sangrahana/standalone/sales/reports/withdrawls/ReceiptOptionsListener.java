package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.AlertDialog;
import android.view.View;

// handles all actions of receipt details like View, Mail, Export, print using portable printer and print using PrinterShare
final class ReceiptOptionsListener implements View.OnClickListener {
	
    // Receipt details
	final ReceiptDetails details;
	
    // Initialize with receipt details
	ReceiptOptionsListener(ReceiptDetails details) {
		this.details = details;
	}

    @Override
	public final void onClick(View view) {
        // This order must match the which indexes 0 to 4 in ReceiptOptionClickListener. Reordering
        // the list changes which action runs.
        String[] items = new String[] {
            "View PDF", "Mail PDF","Export PDF","Print-Portable Printer","Print-PrinterShare"
        };
        // Show dialog with list of options related to the receipt
        AlertDialog.Builder options = new AlertDialog.Builder(details);
            // Set title
            options.setTitle(details.getTitle().toString());
            // Set list of items
            options.setItems(items,new ReceiptOptionClickListener(this));
            // Dismiss alert dialog when user select Cancel option
            options.setNegativeButton("Cancel", new DialogDismissListener(this));
        // Show dialog
        options.show();
	}
	
	/**
	 * The byte argument is ignored; this only delegates to the private constructor.
	 */
	ReceiptOptionsListener(ReceiptDetails details, byte unused) {
		this(details);
	}
}
