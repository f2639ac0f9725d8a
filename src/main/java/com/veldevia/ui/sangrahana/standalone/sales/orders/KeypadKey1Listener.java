/*
 * Passes the digit 1 to the order-item screen's appendDigit when its keypad key is tapped; each
 * digit has its own listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class KeypadKey1Listener implements View.OnClickListener {
    final OrderItemChooseOnShortCodeScreen screen;

    KeypadKey1Listener(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View view) {
        screen.appendDigit(1);
    }
}
