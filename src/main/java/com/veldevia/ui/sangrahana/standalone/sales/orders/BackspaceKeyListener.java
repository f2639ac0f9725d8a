/*
 * Sends a tap on the backspace key to the order-item screen, as edit code 1 passed to its
 * handleEditKey method.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class BackspaceKeyListener implements View.OnClickListener {
    final OrderItemChooseOnShortCodeScreen screen;

    BackspaceKeyListener(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View view) {
        screen.handleEditKey(1);
    }
}
