/*
 * Shows a list dialog titled with the detail screen's title and offering five PDF or print
 * actions, plus a Cancel button. A tap is handed to ExportOptionSelectListener, which receives
 * only the tapped item's index.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.view.View;

final class ExportOptionsListener implements
		android.view.View.OnClickListener {
	final DepositDetailScreen screen;

	private ExportOptionsListener(DepositDetailScreen screen) {
		this.screen = screen;
	}

	ExportOptionsListener(DepositDetailScreen screen, byte b) {
		this(screen);
	}

	@Override
	public final void onClick(View view) {
		// The switch in ExportOptionSelectListener follows this array's order, so reordering these
		// entries changes which action each one runs.
		String[] options = { "View PDF", "Mail PDF", "Export PDF",
				"Print-Portable Printer", "Print-PrinterShare" };
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		builder.setItems(options, new ExportOptionSelectListener(this));
		builder.setNegativeButton("Cancel", new DismissDialogClickListener(this));
		builder.show();
	}
}
