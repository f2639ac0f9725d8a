/*
 * Opens the profit and loss order-and-filter screen when its view is clicked. It passes no extras
 * in the intent and uses plain startActivity, so no result returns.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss.ProfitLossOrderAndFilterScreen;

final class ProfitLossReportClickListener implements View.OnClickListener {
    final AllSalesReports reports;

    ProfitLossReportClickListener(AllSalesReports reports) {
        this.reports = reports;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(reports, ProfitLossOrderAndFilterScreen.class);
        reports.startActivity(intent);
    }
}
