package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

/**
 * Click handler that closes the orders-by-commodity screen by finishing the activity. The byte
 * constructor only forwards to the private one.
 */
final class CommodityScreenCloseListener
  implements View.OnClickListener
{
  final OrdersListByCommodity screen;

  CommodityScreenCloseListener(OrdersListByCommodity paramOrdersListByCommodity)
  {
    this.screen = paramOrdersListByCommodity;
  }

  CommodityScreenCloseListener(OrdersListByCommodity paramOrdersListByCommodity, byte paramByte)
  {
    this(paramOrdersListByCommodity);
  }

  public final void onClick(View paramView)
  {
    this.screen.finish();
  }
}
