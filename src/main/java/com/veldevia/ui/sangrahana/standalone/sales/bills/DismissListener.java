/*
 * Dialog button handler that SaveItemListener attaches to its insufficient-item dialog; a click
 * only cancels the dialog and leaves the add-item screen open.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
  final SaveItemListener saveListener;
  
  DismissListener(final SaveItemListener saveItemListener) {
    this.saveListener = saveItemListener;
  }
  
  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    dialog.cancel();
  }
}
