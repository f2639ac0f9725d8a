/*
 * Opens the bills order-and-filter screen when its view is clicked. It uses plain startActivity,
 * so no request code or result comes back to the report screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.bills.BillsOrderAndFilterScreen;

final class BillsReportClickListener implements View.OnClickListener {
    final AllSalesReports reports;

    BillsReportClickListener(AllSalesReports reports) {
        this.reports = reports;
    }

    @Override
    public final void onClick(View v) {
        reports.startActivity(new Intent(reports, BillsOrderAndFilterScreen.class));
    }
}
