/*
 * Click listener that closes its MonthReportDetail screen by calling finish on it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class MonthReportDetailCloseListener implements android.view.View.OnClickListener {
    final MonthReportDetail detail;

    private MonthReportDetailCloseListener(MonthReportDetail detail) {
        this.detail = detail;
    }

    MonthReportDetailCloseListener(MonthReportDetail detail, byte ignored) {
        this(detail);
    }

    public final void onClick(View view) {
        detail.finish();
    }
}
