/*
 * Shows the report options list when its view is clicked. Item picks go to
 * ReportOptionSelectListener and the Cancel button goes to CancelDismissListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.app.AlertDialog;
import android.view.View;

final class ReportOptionsClickListener implements View.OnClickListener {
   final MonthWiseReport report;


    private ReportOptionsClickListener(MonthWiseReport report) {
        this.report = report;
    }

    ReportOptionsClickListener(MonthWiseReport report, byte b) {
        this(report);
    }

    public final void onClick(View v) {
        // Entries come from a string array resource. ReportOptionSelectListener's switch relies on
        // their order by index.
        String[] reportOptions = this.report.getResources().getStringArray(2131230767);
        AlertDialog.Builder reportOptionDialog = new AlertDialog.Builder(report);
        reportOptionDialog.setTitle(report.getTitle().toString());
        reportOptionDialog.setItems(reportOptions, new ReportOptionSelectListener(this));
        reportOptionDialog.setNegativeButton("Cancel", new CancelDismissListener(this));
        reportOptionDialog.show();
    }
}
