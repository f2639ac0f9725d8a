/*
 * Makes a clicked view act like the system Back key on the order detail screen, by calling its
 * onBackPressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;

final class OrderDetailBackListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        screen.onBackPressed();
    }

    private OrderDetailBackListener(OrderDetailScreen detailScreen)
    {
        screen = detailScreen;
    }

    OrderDetailBackListener(OrderDetailScreen detailScreen, byte byte0)
    {
        this(detailScreen);
    }

    final OrderDetailScreen screen;
}
