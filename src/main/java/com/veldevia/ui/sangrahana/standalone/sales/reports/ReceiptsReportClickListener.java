/*
 * Starts the receipts order-and-filter screen from the reports screen on a click. The intent
 * carries only the target class, and no request code is used.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.receipts.ReceiptsOrderAndFilterScreen;

final class ReceiptsReportClickListener implements View.OnClickListener {
    final AllSalesReports reports;

    ReceiptsReportClickListener(AllSalesReports reports) {
        this.reports = reports;
    }

    @Override
    public final void onClick(View v) {
        reports.startActivity(new Intent(reports, ReceiptsOrderAndFilterScreen.class));
    }
}
