/*
 * Click handler that opens MiscReportScreen from the reports screen as a plain activity start. It
 * adds no extras and expects no result back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.simsales.MiscReportScreen;

final class MiscReportListener implements View.OnClickListener {
    final AllSalesReports reports;

    MiscReportListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(reports, MiscReportScreen.class);
        reports.startActivity(intent);
    }

}
