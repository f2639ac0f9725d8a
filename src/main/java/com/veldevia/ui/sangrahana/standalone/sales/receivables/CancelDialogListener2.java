package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

/**
 * Cancel button of the transaction menu. Unlike dismiss(), cancel() also fires any cancel
 * listener.
 */
final class CancelDialogListener2 implements DialogInterface.OnClickListener {
  final ReceivalLongClickListener parent;
  
  CancelDialogListener2(ReceivalLongClickListener paramReceivalLongClickListener) {
    this.parent = paramReceivalLongClickListener;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.cancel();
  }
}
