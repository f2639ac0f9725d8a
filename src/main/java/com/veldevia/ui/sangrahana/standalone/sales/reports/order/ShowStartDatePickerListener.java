/*
 * Click handler asking the filter screen to show managed dialog id 2, the same id that
 * ShowDatePickerListener requests.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class ShowStartDatePickerListener
  implements View.OnClickListener
{
  final OrdersOrderAndFilterScreen screen;

  ShowStartDatePickerListener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onClick(View view)
  {
    this.screen.showDialog(2);
  }
}
