/*
 * Ends the StatusWiseBills activity when the bound view is clicked; the constructor taking a byte
 * ignores it and delegates to the private one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class StatusWiseBillsCloseListener implements View.OnClickListener {
    final StatusWiseBills bills;

    private StatusWiseBillsCloseListener(StatusWiseBills bills) {
        this.bills = bills;
    }

    StatusWiseBillsCloseListener(StatusWiseBills bills, byte unused) {
        this(bills);
    }

    @Override
    public final void onClick(View view) {
        bills.finish();
    }
}
