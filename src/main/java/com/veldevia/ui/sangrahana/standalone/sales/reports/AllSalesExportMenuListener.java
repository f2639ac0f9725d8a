/*
 * Shows the All Sales export dialog when its view is clicked. It first marks All Sales as the
 * current report by setting reportIndex to 2, then sends row clicks to the choice listener and
 * Cancel to the cancel listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.view.View;

final class AllSalesExportMenuListener implements View.OnClickListener {
    final AllSalesReports reports;

    AllSalesExportMenuListener(AllSalesReports reports) {
        this.reports = reports;
    }

    @Override
    public final void onClick(View v) {
        reports.reportIndex = 2;
        // The row order fixes the index that the choice listener switches on.
        final CharSequence[] items = {
                "View XLS", "Export XLS", "Mail XLS", "Print-PrinterShare"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(reports);
        builder.setTitle("All Sales");
        builder.setItems(items, new AllSalesExportChoiceListener(this));
        builder.setNegativeButton("Cancel", new AllSalesExportCancelListener(this));
        builder.show();
    }
}
