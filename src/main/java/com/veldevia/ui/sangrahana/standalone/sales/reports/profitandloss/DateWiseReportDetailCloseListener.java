package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

/**
 * Close button that finishes the DateWiseReportDetail activity.
 */
final class DateWiseReportDetailCloseListener implements android.view.View.OnClickListener {
    final DateWiseReportDetail detail;

    private DateWiseReportDetailCloseListener(DateWiseReportDetail datewisereportdetail) {
        detail = datewisereportdetail;
    }

    DateWiseReportDetailCloseListener(DateWiseReportDetail datewisereportdetail, byte ignored) {
        this(datewisereportdetail);
    }

    public final void onClick(View view) {
        detail.finish();
    }
}
