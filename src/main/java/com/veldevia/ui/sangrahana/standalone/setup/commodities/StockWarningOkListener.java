/*
 * Closes the stock warning dialog shown when a category's commodities still hold stock; no other
 * action follows.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;

final class StockWarningOkListener implements DialogInterface.OnClickListener {
  /**
   * Reference back to the menu item listener; onClick does not use it.
   */
  final CommoditiesMenuItemListener parent;

  StockWarningOkListener(CommoditiesMenuItemListener menuItemListener) {
    parent = menuItemListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }
}
