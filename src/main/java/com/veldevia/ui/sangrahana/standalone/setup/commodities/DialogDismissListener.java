/*
 * Dismisses the commodities menu dialog when its Cancel button is pressed, and does nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
  /**
   * Held for reference only; onClick never reads it.
   */
  final CommoditiesMenuClickListener parent;

  DialogDismissListener(CommoditiesMenuClickListener menuClickListener) {
    parent = menuClickListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    dialog.dismiss();
  }
}
