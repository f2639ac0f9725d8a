package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

/**
 * Prints an empty line to standard output, then opens managed dialog id 5.
 */
final class ShowDialog5Listener
  implements View.OnClickListener
{
  final OrdersOrderAndFilterScreen screen;

  ShowDialog5Listener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onClick(View paramView)
  {
    System.out.println("");
    this.screen.showDialog(5);
  }
}
