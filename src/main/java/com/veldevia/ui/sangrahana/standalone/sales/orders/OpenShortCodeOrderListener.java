/*
 * Starts the short-code order item screen from the order-item screen as a plain launch that
 * returns no result to it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Intent;
import android.view.View;

final class OpenShortCodeOrderListener implements View.OnClickListener {
    final OrderItemChooseOnShortCodeScreen screen;

    OpenShortCodeOrderListener(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View view) {
        screen.startActivity(new Intent(screen, ShortCodeOrderItemScreen.class));
    }
}
