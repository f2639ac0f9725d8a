package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler that opens a list dialog of filter choices, built from a string array and titled
 * with the screen's title.
 */
final class FilterMenuClickListener
  implements View.OnClickListener
{
  final OrdersListByCommodity screen;

  FilterMenuClickListener(OrdersListByCommodity paramOrdersListByCommodity)
  {
    this.screen = paramOrdersListByCommodity;
  }

  FilterMenuClickListener(OrdersListByCommodity paramOrdersListByCommodity, byte paramByte)
  {
    this(paramOrdersListByCommodity);
  }

  /**
   * A new builder is made on each click. Picks go to FilterMenuItemClickListener, and Cancel only
   * dismisses the dialog.
   */
  public final void onClick(View paramView)
  {
    String[] arrayOfString = this.screen.getResources().getStringArray(2131230764);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.screen);
    localBuilder.setTitle(this.screen.getTitle().toString());
    localBuilder.setItems(arrayOfString, new FilterMenuItemClickListener(this));
    localBuilder.setNegativeButton("Cancel", new FilterMenuCancelListener(this));
    localBuilder.show();
  }
}
