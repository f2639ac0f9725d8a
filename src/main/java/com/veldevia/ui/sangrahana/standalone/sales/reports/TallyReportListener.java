/*
 * Shows the Tally Report export menu without a telephony check. It sets reportIndex to 8 on
 * reports, then lets TallyReportItemListener act on the picked item.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.view.View;

final class TallyReportListener implements View.OnClickListener {
    final AllSalesReports reports;

    TallyReportListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }

    @Override
    public final void onClick(View view) {
        // This is set before show(), so whichever item is picked runs while reportIndex is 8.
        reports.reportIndex = 8;
        String[] items = { "View XLS", "Export XLS", "Mail XLS",
                "Print-PrinterShare"};
        AlertDialog.Builder builder = new AlertDialog.Builder(reports);
        builder.setTitle("Tally Report");
        builder.setItems(items, new TallyReportItemListener(this));
        builder.setNegativeButton("Cancel",   new TallyReportCancelListener(this));
        builder.show();
    }

}
