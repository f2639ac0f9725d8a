/*
 * Closes the date filter dialog from its Cancel button, leaving the loaded bill list as it was.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {
  final DateFilterClickListener parent;
  
  CancelDismissListener(DateFilterClickListener parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
