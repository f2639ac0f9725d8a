/*
 * Opens the expenses order-and-filter screen on a click, unless the receipt printer reports that
 * option one is enabled for this screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.expenses.ExpensesOrderAndFilterScreen;

final class ExpensesReportClickListener implements View.OnClickListener {
    final AllSalesReports reports;

    ExpensesReportClickListener(AllSalesReports reports) {
        this.reports = reports;
    }

    @Override
    public final void onClick(View v) {
        // When option one is on, a long toast tells the user the feature is disabled, and the
        // method returns before any screen starts.
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(reports)) {
            ReceiptPrinter.getInstance().showLongToast(reports, "Disabled, Please contact Manager.");
            return;
        }
        Intent intent = new Intent(reports, ExpensesOrderAndFilterScreen.class);
        reports.startActivity(intent);
    }
}
