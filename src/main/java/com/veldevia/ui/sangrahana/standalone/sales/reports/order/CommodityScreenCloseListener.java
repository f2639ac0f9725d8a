/*
 * Click handler that ends the order list screen it holds by calling finish on it whenever the
 * attached view is tapped.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class CommodityScreenCloseListener
  implements View.OnClickListener
{
  final OrdersListByCommodity screen;

  CommodityScreenCloseListener(OrdersListByCommodity screen)
  {
    this.screen = screen;
  }

  CommodityScreenCloseListener(OrdersListByCommodity screen, byte unused)
  {
    this(screen);
  }

  public final void onClick(View view)
  {
    this.screen.finish();
  }
}
