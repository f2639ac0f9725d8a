/*
 * Opens the month-wise summary report screen when its view is clicked. The report screen serves
 * both as the intent's context and as the activity that starts it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports.MonthWiseSummaryReport;

final class MonthWiseSummaryClickListener implements View.OnClickListener {
    final AllSalesReports reports;

    MonthWiseSummaryClickListener(AllSalesReports reports) {
        this.reports = reports;
    }

    @Override
    public final void onClick(View v) {
        Intent summaryIntent = new Intent(reports, MonthWiseSummaryReport.class);
        reports.startActivity(summaryIntent);
    }
}
