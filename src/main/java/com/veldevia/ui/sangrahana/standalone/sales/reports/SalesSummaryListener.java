/*
 * Shows the Sales Summary export menu. Unlike several other export menus, it does no telephony
 * check first. It always sets reportIndex to 4 and passes the pick to SalesSummaryItemListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.view.View;

final class SalesSummaryListener implements View.OnClickListener {

    final AllSalesReports reports;

    SalesSummaryListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }
    @Override
    public final void onClick(View view) {
        // This is set before show(), so the item chosen later runs while reportIndex is 4.
        reports.reportIndex = 4;
        String[] items = { "View XLS", "Export XLS", "Mail XLS ",
                "Print-PrinterShare"};
        AlertDialog.Builder builder = new AlertDialog.Builder(reports);
        builder.setTitle("Sales Summary");
        builder.setItems(items, new SalesSummaryItemListener(this));
        builder.setNegativeButton("Cancel",   new SalesSummaryCancelListener(this));
        builder.show();

    }

}
