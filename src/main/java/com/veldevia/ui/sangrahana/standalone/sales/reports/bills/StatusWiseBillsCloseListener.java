package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

/**
 * Close button handler. Finishing StatusWiseBills returns to the previous screen.
 */
final class StatusWiseBillsCloseListener implements View.OnClickListener {
    final StatusWiseBills bills;

    private StatusWiseBillsCloseListener(StatusWiseBills statuswisebills) {
        bills = statuswisebills;
    }

    StatusWiseBillsCloseListener(StatusWiseBills statuswisebills, byte byte0) {
        this(statuswisebills);
    }

    @Override
    public final void onClick(View view) {
        bills.finish();
    }
}
