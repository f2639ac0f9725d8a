/*
 * Opens a dialog of report actions when its view is clicked, titled like the stock screen. A
 * picked item goes to ExportMenuItemListener and Cancel goes to CancelDialogListener, both given
 * this listener so they can reach the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.AlertDialog;
import android.view.View;

final class ExportMenuClickListener implements View.OnClickListener {
    final CommodityWiseStock stock;

    ExportMenuClickListener(CommodityWiseStock stock) {
        this.stock = stock;
    }

    ExportMenuClickListener(CommodityWiseStock stock, byte unused) {
        this(stock);
    }

    @Override
    public final void onClick(View v) {
        // ExportMenuItemListener switches on the position in this array, so reordering or
        // inserting entries changes which action each label runs.
        String[] items = {"Show Filter", "View XLS", "Mail XLS", "Export XLS", "Print-PrinterShare",
                "Print-Portable Printer"};
        AlertDialog.Builder builder = new AlertDialog.Builder(stock);
        builder.setTitle(stock.getTitle().toString());
        builder.setItems(items, new ExportMenuItemListener(this));
        builder.setNegativeButton("Cancel", new CancelDialogListener(this));
        builder.show();
    }
}
