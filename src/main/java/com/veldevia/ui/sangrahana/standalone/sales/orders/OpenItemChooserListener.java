/*
 * Opens an item chooser from the order items screen for a result under request code 5, picking
 * which chooser by a setting.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OpenItemChooserListener implements View.OnClickListener {
    final OrderItems items;

    private OpenItemChooserListener(OrderItems orderitems) {
        this.items = orderitems;
    }

    OpenItemChooserListener(OrderItems orderitems, byte ignored) {
        this(orderitems);
    }

    public final void onClick(View view) {
        // If setting 12552 reads "true", in any case, the short-code screen opens; a missing or
        // other value opens the commodities chooser.
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(items,
                12552))) {
            items.startActivityForResult(new Intent(items, OrderItemChooseOnShortCodeScreen.class), 5);
        } else {
            items.startActivityForResult(new Intent(items, ChooseCommoditiesScreen.class), 5);
        }
    }
}
