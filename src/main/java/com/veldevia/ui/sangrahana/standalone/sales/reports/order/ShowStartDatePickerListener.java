package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

/**
 * Opens managed dialog id 2 on the screen, the same id ShowDatePickerListener opens.
 */
final class ShowStartDatePickerListener
  implements View.OnClickListener
{
  final OrdersOrderAndFilterScreen screen;

  ShowStartDatePickerListener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onClick(View paramView)
  {
    this.screen.showDialog(2);
  }
}
