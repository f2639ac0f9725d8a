/*
 * Closes the order-item screen when the cancel control is tapped, without adding any item.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.view.View;

final class CancelOrderItemListener implements View.OnClickListener {
    final OrderItemChooseOnShortCodeScreen screen;

    private CancelOrderItemListener(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    /**
     * The byte argument is never read; it only gives the package a constructor separate from the
     * private one.
     */
    CancelOrderItemListener(OrderItemChooseOnShortCodeScreen screen, byte ignored) {
        this(screen);
    }

    /**
     * Reports RESULT_OK, so the caller sees a normal finish, not a cancel.
     */
    public final void onClick(View view) {
        screen.setResult(Activity.RESULT_OK);
        screen.finish();
    }
}
