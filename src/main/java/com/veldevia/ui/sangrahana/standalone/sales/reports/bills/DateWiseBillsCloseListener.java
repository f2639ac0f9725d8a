/*
 * Closes the DateWiseBills activity by calling finish on it when the bound view is clicked; the
 * public constructor ignores its byte argument and delegates to the private one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class DateWiseBillsCloseListener implements View.OnClickListener {
    final DateWiseBills bills;

    private DateWiseBillsCloseListener(DateWiseBills bills) {
        this.bills = bills;
    }

    DateWiseBillsCloseListener(DateWiseBills bills, byte unused) {
        this(bills);
    }

    @Override
    public final void onClick(View view) {
        bills.finish();
    }
}
