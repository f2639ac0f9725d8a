/*
 * Opens the "All Sales" list dialog of export actions. ExportMenuItemListener handles item taps
 * and DismissDialogListener2 handles Cancel.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.view.View;

final class ExportMenuClickListener implements android.view.View.OnClickListener {

    final SalesOrderAndFilterScreen screen;

    private ExportMenuClickListener(SalesOrderAndFilterScreen screen)
    {
        this.screen = screen;
    }

    /**
     * The byte argument only selects this package-visible constructor and is ignored.
     */
    ExportMenuClickListener(SalesOrderAndFilterScreen screen, byte unused)
    {
        this(screen);
    }

    public final void onClick(View view)
    {
        // ExportMenuItemListener switches on the index, so reordering these labels changes which
        // action runs.
        String as[] = (new String[] {
            "View XLS", "Export XLS", "Mail XLS", "Print-PrinterShare"
        });
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle("All Sales");
        builder.setItems(as, new ExportMenuItemListener(this));
        builder.setNegativeButton("Cancel", new DismissDialogListener2(this));
        builder.show();
    }
}
