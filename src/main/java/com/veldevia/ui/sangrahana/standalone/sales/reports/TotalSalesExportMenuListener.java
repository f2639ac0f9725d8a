package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.view.View;

final class TotalSalesExportMenuListener implements View.OnClickListener {
    final AllSalesReports reports;

    TotalSalesExportMenuListener(AllSalesReports reports) {
        this.reports = reports;
    }

    @Override
    public final void onClick(View v) {

        // reportIndex 5 marks Total Sales. The menu items match All Sales, so both menus use the
        // same request codes.
        reports.reportIndex = 5;
        final CharSequence[] items = {
                "View XLS", "Export XLS", "Mail XLS", "Print-PrinterShare"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(reports);
        builder.setTitle("Total Sales");
        builder.setItems(items, new TotalSalesExportChoiceListener(this));
        builder.setNegativeButton("Cancel", new TotalSalesExportCancelListener(this));
        builder.show();
    }
}
