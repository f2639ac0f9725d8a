/*
 * Click handler asking the filter screen to show managed dialog id 6; the screen decides what that
 * dialog contains.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class ShowDialog6Listener
  implements View.OnClickListener
{
  final OrdersOrderAndFilterScreen screen;

  ShowDialog6Listener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onClick(View view)
  {
    this.screen.showDialog(6);
  }
}
