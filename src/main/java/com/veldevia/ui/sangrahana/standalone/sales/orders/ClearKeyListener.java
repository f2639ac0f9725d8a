/*
 * Sends a tap on the clear key to the order-item screen, as edit code 0 passed to its
 * handleEditKey method.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ClearKeyListener implements View.OnClickListener {
    final OrderItemChooseOnShortCodeScreen screen;

    ClearKeyListener(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View view) {
        screen.handleEditKey(0);
    }
}
