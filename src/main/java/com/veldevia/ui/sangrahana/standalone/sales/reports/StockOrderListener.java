/*
 * Click handler that opens StockOrderAndFilterScreen from the reports screen as a plain activity
 * start, with no extras and no result expected.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.stock.StockOrderAndFilterScreen;

final class StockOrderListener implements View.OnClickListener {

    final AllSalesReports reports;
    StockOrderListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(reports, StockOrderAndFilterScreen.class);
        reports.startActivity(intent);
    }


}
