/*
 * Closes the transaction long-press dialog from its Cancel button; cancel() also runs any cancel
 * listener set on the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
  final ReceivalLongClickListener parent;
  
  CancelDialogListener2(ReceivalLongClickListener parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
