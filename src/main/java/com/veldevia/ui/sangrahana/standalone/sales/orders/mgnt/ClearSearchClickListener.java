/*
 * Clears the orders list screen's search field on click; setting empty text also notifies any
 * watcher on that field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;

final class ClearSearchClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        screen.searchField.setText("");
    }

    ClearSearchClickListener(OrdersListScreen ordersListscreen)
    {
        screen = ordersListscreen;
    }

    final OrdersListScreen screen;
}
