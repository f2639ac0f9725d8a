/*
 * Checks or unchecks every item on the order items screen as the select-all box changes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.widget.CompoundButton;

final class OrderItemsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderItems items;

    OrderItemsCheckedListener(OrderItems items) {
        this.items = items;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        if (isChecked) {
            OrderItems.checkAllItems(items);
            // The line-item limit check runs only after all items are checked; unchecking skips
            // it.
            MarginCalculator.checkLineItemLimit(items);
        } else {
            OrderItems.uncheckAllItems(items);
        }
    }
}
