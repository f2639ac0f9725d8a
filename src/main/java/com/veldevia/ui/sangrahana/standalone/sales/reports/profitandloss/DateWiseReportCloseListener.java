/*
 * Click listener that closes its DateWiseReport screen by calling finish on it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class DateWiseReportCloseListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        report.finish();
    }

    private DateWiseReportCloseListener(DateWiseReport report) {
        this.report = report;
    }

    /**
     * Package-visible constructor; the byte argument is not read.
     */
    DateWiseReportCloseListener(DateWiseReport report, byte ignored) {
        this(report);
    }

    final DateWiseReport report;
}
