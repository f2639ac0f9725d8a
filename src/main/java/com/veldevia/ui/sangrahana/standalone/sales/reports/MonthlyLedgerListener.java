/*
 * Click handler that starts MonthlyLedgerSIMAndCurrencyScreen from the reports screen. It uses a
 * plain startActivity with no extras, so nothing comes back to reports.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.reports.simsales.MonthlyLedgerSIMAndCurrencyScreen;

final class MonthlyLedgerListener implements View.OnClickListener {
    final AllSalesReports reports;

    MonthlyLedgerListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(reports, MonthlyLedgerSIMAndCurrencyScreen.class);
        reports.startActivity(intent);
    }


}
