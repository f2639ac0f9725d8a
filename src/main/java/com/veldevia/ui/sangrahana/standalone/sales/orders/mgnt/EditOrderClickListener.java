/*
 * Passes the screen's order id as the ORDER_ID extra and starts the editor with request code 1.
 * The result therefore comes back to the screen's onActivityResult under that code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.Intent;
import android.view.View;

/**
 * Opens {@code UpdateOrderScreen} for the order shown on the screen.
 */
final class EditOrderClickListener implements View.OnClickListener {

    final OrderDetailScreen screen;

    private EditOrderClickListener(OrderDetailScreen screen) {
        this.screen = screen;
    }

    EditOrderClickListener(OrderDetailScreen screen, byte b) {
        this(screen);
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(screen, UpdateOrderScreen.class);
        i.putExtra("ORDER_ID", screen.orderId);
        screen.startActivityForResult(i, 1);
    }
}
