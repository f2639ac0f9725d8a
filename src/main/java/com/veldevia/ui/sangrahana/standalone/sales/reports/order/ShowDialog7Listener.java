package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

/**
 * Opens managed dialog id 7 on the screen when clicked.
 */
final class ShowDialog7Listener
  implements View.OnClickListener
{
  final OrdersOrderAndFilterScreen screen;

  ShowDialog7Listener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onClick(View paramView)
  {
    this.screen.showDialog(7);
  }
}
