/*
 * Click listener on a MonthReportDetail screen that starts a DateWiseReport screen carrying the
 * detail screen's filter data.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class MonthReportDetailOpenListener implements android.view.View.OnClickListener {
    final MonthReportDetail detail;

    private MonthReportDetailOpenListener(MonthReportDetail detail) {
        this.detail = detail;
    }

    MonthReportDetailOpenListener(MonthReportDetail detail, byte ignored) {
        this(detail);
    }

    public final void onClick(View view) {
        // The filter is attached under the FILTER_DATA key; FilterData is rebuilt from a Parcel
        // through FilterDataCreator.
        android.content.Intent intent = (new android.content.Intent(detail, DateWiseReport.class))
                .putExtra("FILTER_DATA", detail.filterData);
        detail.startActivity(intent);
    }
}
