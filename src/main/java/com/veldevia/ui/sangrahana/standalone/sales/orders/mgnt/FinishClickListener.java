/*
 * Ends the DateWiseOrders activity by calling finish when the attached view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final DateWiseOrders activity;

    private FinishClickListener(DateWiseOrders orders) {
        this.activity = orders;
    }

    FinishClickListener(DateWiseOrders orders, byte b) {
        this(orders);
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
