/*
 * Opens the deposit order-and-filter screen from the reports screen on a click. Unlike the export
 * options, it uses plain startActivity, so no request code comes back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls.DepositeOrderAndFilterScreen;

final class DepositReportClickListener implements View.OnClickListener {
    final AllSalesReports reports;

    DepositReportClickListener(AllSalesReports reports) {
        this.reports = reports;
    }

    @Override
    public final void onClick(View v) {
        reports.startActivity(new Intent(reports, DepositeOrderAndFilterScreen.class));
    }
}
