/*
 * Opens the retailer export menu on the reports screen, but only if the ReceiptPrinter telephony
 * check passes; otherwise a toast is shown. It sets reportIndex to 3 before showing the menu.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class RetailerExportListener implements View.OnClickListener {
    final AllSalesReports reports;

    RetailerExportListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }

    @Override
    public final void onClick(View view) {
        if (!ReceiptPrinter.getInstance().hasTelephony(reports))  {
            ReceiptPrinter.getInstance().showLongToast(reports, "Device is not a Phone.");
        } else {
            reports.reportIndex = 3;
            // There are five items, one more than the other export menus, so
            // RetailerExportItemListener must handle positions 0 to 4 in this same order.
            String[] items = { "Retailer Wise","View XLS", "Export XLS", "Mail XLS ",
                    "Print-PrinterShare" };
            AlertDialog.Builder builder = new AlertDialog.Builder(reports);
            builder.setTitle(reports.getString(R.string.dialog_retailer_export));
            builder.setItems(items, new RetailerExportItemListener(this));
            builder.setNegativeButton("Cancel",   new RetailerExportCancelListener(this));
            builder.show();
        }
    }
}
