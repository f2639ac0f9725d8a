/*
 * Finishes the date-wise orders screen when the view this listener is attached to is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {

    final DateWiseOrders screen;

    FinishOnClickListener(DateWiseOrders screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
