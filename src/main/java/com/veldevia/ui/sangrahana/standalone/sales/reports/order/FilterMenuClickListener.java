/*
 * Click handler that opens the filter menu for the order list screen. It shows an alert dialog
 * titled with the screen's title and listing labels from a string-array resource. Picking a label
 * goes to FilterMenuItemClickListener, and Cancel goes to FilterMenuCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

final class FilterMenuClickListener
  implements View.OnClickListener
{
  final OrdersListByCommodity screen;

  FilterMenuClickListener(OrdersListByCommodity screen)
  {
    this.screen = screen;
  }

  FilterMenuClickListener(OrdersListByCommodity screen, byte unused)
  {
    this(screen);
  }

  public final void onClick(View view)
  {
    String[] arrayOfString = this.screen.getResources().getStringArray(2131230764);
    AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
    builder.setTitle(this.screen.getTitle().toString());
    builder.setItems(arrayOfString, new FilterMenuItemClickListener(this));
    builder.setNegativeButton("Cancel", new FilterMenuCancelListener(this));
    builder.show();
  }
}
