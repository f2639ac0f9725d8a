/*
 * Cancels the dialog it is attached to, which is the Cancel button of the category warning dialog;
 * no other state changes.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
  /**
   * Stored, but onClick never reads it.
   */
  final CommoditiesMenuItemListener parent;

  DialogCancelListener(CommoditiesMenuItemListener menuItemListener) {
    parent = menuItemListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }
}
