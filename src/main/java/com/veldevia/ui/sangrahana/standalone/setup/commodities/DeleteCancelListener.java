/*
 * Handles the No button of the delete confirmation dialog by cancelling that dialog, and does
 * nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
  /**
   * Kept only as a link back to the menu item listener; onClick does not read it.
   */
  final CommoditiesMenuItemListener parent;

  DeleteCancelListener(CommoditiesMenuItemListener menuItemListener) {
    parent = menuItemListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }
}
