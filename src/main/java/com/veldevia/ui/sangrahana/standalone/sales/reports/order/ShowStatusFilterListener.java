/*
 * Click handler asking the filter screen to show managed dialog id 4; the screen itself decides
 * what that dialog contains.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class ShowStatusFilterListener
  implements View.OnClickListener
{
  final OrdersOrderAndFilterScreen screen;

  ShowStatusFilterListener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onClick(View view)
  {
    this.screen.showDialog(4);
  }
}
