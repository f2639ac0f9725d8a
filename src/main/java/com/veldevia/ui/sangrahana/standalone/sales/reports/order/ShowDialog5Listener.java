/*
 * Click handler asking the filter screen to show managed dialog id 5; the screen itself decides
 * what that dialog contains.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class ShowDialog5Listener
  implements View.OnClickListener
{
  final OrdersOrderAndFilterScreen screen;

  ShowDialog5Listener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onClick(View view)
  {
    System.out.println("");
    this.screen.showDialog(5);
  }
}
