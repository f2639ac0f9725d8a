/*
 * Finishes the status-wise orders activity when the attached view is clicked. The package-visible
 * constructor ignores its byte argument and calls the private one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class FinishStatusWiseClickListener implements View.OnClickListener {

    final StatusWiseOrders orders;

    private FinishStatusWiseClickListener(StatusWiseOrders statusWiseOrders) {
        this.orders = statusWiseOrders;
    }

    FinishStatusWiseClickListener(StatusWiseOrders statusWiseOrders, byte b) {
        this(statusWiseOrders);
    }

    public final void onClick(View view) {
        this.orders.finish();
    }
}
