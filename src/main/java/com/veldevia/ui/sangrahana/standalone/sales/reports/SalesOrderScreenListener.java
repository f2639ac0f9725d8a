/*
 * Click handler that opens SalesOrderAndFilterScreen directly. This is the same screen as the
 * "Sales" item in the Sales and Order menu, but without the chooser.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.SalesOrderAndFilterScreen;

final class SalesOrderScreenListener implements View.OnClickListener {
    final AllSalesReports reports;

    SalesOrderScreenListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }

    @Override
    public final void onClick(View view) {
        reports.startActivity(new Intent(reports, SalesOrderAndFilterScreen.class));
    }
}
