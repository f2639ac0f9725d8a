package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class CancelOrderItemListener implements View.OnClickListener {
    final OrderItemChooseOnShortCodeScreen screen;

    private CancelOrderItemListener(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    CancelOrderItemListener(OrderItemChooseOnShortCodeScreen screen, byte ignored) {
        this(screen);
    }

    /**
     * Result -1 equals Activity.RESULT_OK, so the caller sees a normal finish, not a cancel.
     */
    public final void onClick(View view) {
        screen.setResult(-1);
        screen.finish();
    }
}
