/*
 * Click listener that closes the DateWiseReportDetail screen it was created with by calling finish
 * on it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class DateWiseReportDetailCloseListener implements android.view.View.OnClickListener {
    final DateWiseReportDetail detail;

    private DateWiseReportDetailCloseListener(DateWiseReportDetail detail) {
        this.detail = detail;
    }

    DateWiseReportDetailCloseListener(DateWiseReportDetail detail, byte ignored) {
        this(detail);
    }

    public final void onClick(View view) {
        detail.finish();
    }
}
