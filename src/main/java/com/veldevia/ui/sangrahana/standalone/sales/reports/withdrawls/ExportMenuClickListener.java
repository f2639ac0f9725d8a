/*
 * When its view is clicked, this shows a list dialog titled like the screen, with items from a
 * string-array resource. A picked item goes to OptionsDialogListener and Cancel goes to
 * DismissDialogListener, and each is handed this listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.AlertDialog;
import android.view.View;

final class ExportMenuClickListener implements android.view.View.OnClickListener {
    final DepositesListScreen screen;

    public final void onClick(View view) {
        String options[] = screen.getResources().getStringArray(2131230764);
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        builder.setItems(options, new OptionsDialogListener(this));
        builder.setNegativeButton("Cancel", new DismissDialogListener(this));
        builder.show();
    }

    private ExportMenuClickListener(DepositesListScreen screen) {
        super();
        this.screen = screen;
    }

    ExportMenuClickListener(DepositesListScreen screen, byte unused) {
        this(screen);
    }
}
