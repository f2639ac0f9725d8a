package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

/**
 * Close button that finishes the MonthReportDetail activity.
 */
final class MonthReportDetailCloseListener implements android.view.View.OnClickListener {
    final MonthReportDetail detail;

    private MonthReportDetailCloseListener(MonthReportDetail monthreportdetail) {
        detail = monthreportdetail;
    }

    MonthReportDetailCloseListener(MonthReportDetail monthreportdetail, byte ignored) {
        this(monthreportdetail);
    }

    public final void onClick(View view) {
        detail.finish();
    }
}
