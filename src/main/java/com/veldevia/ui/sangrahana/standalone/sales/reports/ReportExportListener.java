/*
 * Opens the report export menu on the reports screen. If the ReceiptPrinter telephony check fails,
 * it shows a toast and stops. Otherwise it sets reportIndex to 7 and shows four choices that
 * ReportExportItemListener handles.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ReportExportListener implements View.OnClickListener {
    final AllSalesReports reports;

    ReportExportListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }

    @Override
    public final void onClick(View view) {
        if (!ReceiptPrinter.getInstance().hasTelephony(reports))  {
            ReceiptPrinter.getInstance().showLongToast(reports, "Device is not a Phone.");
        } else {
            // This is set before show(), so the item chosen later runs while reportIndex is 7.
            reports.reportIndex = 7;
            // The order must match the cases in ReportExportItemListener.
            String[] items = { "View XLS", "Export XLS", "Mail XLS ",
                    "Print-PrinterShare" };
            AlertDialog.Builder builder = new AlertDialog.Builder(reports);
            builder.setTitle(reports.getString(R.string.dialog_report_export));
            builder.setItems(items, new ReportExportItemListener(this));
            builder.setNegativeButton("Cancel", new ReportExportCancelListener(this));
            builder.show();
        }
    }

}
