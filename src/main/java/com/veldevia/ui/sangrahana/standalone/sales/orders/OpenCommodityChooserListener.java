/*
 * Opens the commodity chooser screen from the order-item screen for a result, which returns to
 * that screen under request code 0.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Intent;
import android.view.View;

final class OpenCommodityChooserListener implements View.OnClickListener {
    final OrderItemChooseOnShortCodeScreen screen;

    OpenCommodityChooserListener(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View view) {
        screen.startActivityForResult(new Intent(screen, ChooseCommodityScreen.class), 0);
    }
}
