/*
 * Starts the export flow on the bills screen. If no bill list has been loaded, it shows a toast
 * whose wording, flat or client, depends on isFlagThreeSet. Otherwise it offers a dialog of three
 * actions that ExportActionsDialogListener handles.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExportActionsClickListener implements android.view.View.OnClickListener {

	final ClientSalesBillsScreen screen;

	ExportActionsClickListener(
			ClientSalesBillsScreen screen) {
		this.screen = screen;
	}

	/**
	 * unused is ignored. This overload is the package-visible way to create the listener.
	 */
	ExportActionsClickListener(
			ClientSalesBillsScreen screen, byte unused) {
		this(screen);
	}

	public final void onClick(View view) {
		// Only null stops here; a loaded but empty list still reaches the dialog.
		if (screen.bills == null) {
			if (ReceiptPrinter.getInstance().isFlagThreeSet(screen))
				ReceiptPrinter.getInstance().showShortToast(screen, "There is no transaction for this flat to Export.");
			else
				ReceiptPrinter.getInstance().showShortToast(screen, "There is no transaction for this client to Export.");
			return;
		}
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
		// Item order matters: positions 0, 1 and 2 map to request codes 1024, 1025 and 1026 in
		// ExportActionsDialogListener.
		String as[] = { "Export", "Export Mail", "View XLS" };
		builder.setTitle("Actions");
		builder.setItems(as, new ExportActionsDialogListener(this));
		builder.show();
	}

}
