package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

/**
 * Opens managed dialog id 4 on the screen when clicked.
 */
final class ShowStatusFilterListener
  implements View.OnClickListener
{
  final OrdersOrderAndFilterScreen screen;

  ShowStatusFilterListener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onClick(View paramView)
  {
    this.screen.showDialog(4);
  }
}
