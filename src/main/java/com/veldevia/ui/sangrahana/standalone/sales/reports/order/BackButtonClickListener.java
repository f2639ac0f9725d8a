/*
 * Forwards a click on the attached view to the detail screen's onBackPressed, so an on-screen
 * button behaves the same as the system back key.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {
    final OrderDetailScreen detailScreen;

    BackButtonClickListener(OrderDetailScreen orderDetailScreen) {
        this.detailScreen = orderDetailScreen;
    }

    BackButtonClickListener(OrderDetailScreen orderDetailScreen, byte ignored) {
        this(orderDetailScreen);
    }

    @Override
    public final void onClick(View view) {
        this.detailScreen.onBackPressed();
    }
}
