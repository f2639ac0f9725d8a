/*
 * Caches one order row's child views. OrdersListAdapter looks them up once at inflation and reuses
 * them through the row's tag on later binds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.widget.ImageButton;
import android.widget.TextView;

final class OrderViewHolder
{

    private OrderViewHolder(OrdersListScreen ordersListscreen)
    {
        super();
        screen = ordersListscreen;
    }

    OrderViewHolder(OrdersListScreen ordersListscreen, byte byte0)
    {
        this(ordersListscreen);
    }

    final OrdersListScreen screen;
    TextView amountView;
    TextView clientView;
    TextView dateView;
    TextView countView;
    TextView orderNumberView;
    TextView detailView;
    /**
     * Status image, set or cleared on each bind from the order's status string.
     */
    ImageButton statusIcon;
}
