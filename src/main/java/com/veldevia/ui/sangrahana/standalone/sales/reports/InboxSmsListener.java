/*
 * Opens the Inbox SMS export menu on the reports screen. Without telephony, as ReceiptPrinter
 * reports it, only a toast is shown. Otherwise the menu is built and InboxSmsItemListener handles
 * the pick.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class InboxSmsListener implements View.OnClickListener {

    final AllSalesReports reports;

    InboxSmsListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }

    @Override
    public final void onClick(View view) {
        if (!ReceiptPrinter.getInstance().hasTelephony(reports))  {
            ReceiptPrinter.getInstance().showLongToast(reports, "Device is not a Phone.");
        } else {
            // This is set before the dialog shows, so the chosen item runs with reportIndex 9.
            reports.reportIndex = 9;
            // The item order must match the switch cases in InboxSmsItemListener; reordering this
            // array changes which action each label runs.
            String[] items = { "View XLS", "Export XLS", "Mail XLS ",
                    "Print-PrinterShare" };
            AlertDialog.Builder builder = new AlertDialog.Builder(reports);
            builder.setTitle("Inbox SMS");
            builder.setItems(items, new InboxSmsItemListener(this));
            builder.setNegativeButton("Cancel",   new InboxSmsCancelListener(this));
            builder.show();
        }
    }

}
