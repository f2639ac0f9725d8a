/*
 * Opens the tax order-and-filter screen on a click. It uses plain startActivity with an intent
 * that carries only the target class.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.TaxOrderAndFilterScreen;

final class TaxReportClickListener implements View.OnClickListener {
    final AllSalesReports reports;

    TaxReportClickListener(AllSalesReports reports) {
        this.reports = reports;
    }

    @Override
    public final void onClick(View v) {
        reports.startActivity(new Intent(reports, TaxOrderAndFilterScreen.class));
    }
}
