/*
 * Finishes the orders list activity when the attached view is clicked, closing that screen and
 * returning to the activity beneath it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class CloseScreenClickListener implements View.OnClickListener {
    final OrdersList ordersList;

    CloseScreenClickListener(OrdersList ordersList) {
        this.ordersList = ordersList;
    }

    CloseScreenClickListener(OrdersList ordersList, byte ignored) {
        this(ordersList);
    }

    @Override
    public final void onClick(View view) {
        this.ordersList.finish();
    }
}
