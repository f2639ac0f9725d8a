/*
 * Click handler with no feature behind it yet: every click only shows a long "Coming soon" toast
 * on the reports screen through the ReceiptPrinter singleton.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ComingSoonListener implements View.OnClickListener {
    final AllSalesReports reports;

    ComingSoonListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }

    @Override
    public final void onClick(View view) {
        ReceiptPrinter.getInstance().showLongToast(reports, "Coming soon.....");
    }

}
