/*
 * Click handler asking the filter screen to show managed dialog id 7; the screen decides what that
 * dialog contains.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class ShowDialog7Listener
  implements View.OnClickListener
{
  final OrdersOrderAndFilterScreen screen;

  ShowDialog7Listener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onClick(View view)
  {
    this.screen.showDialog(7);
  }
}
