/*
 * Handles No in the delete confirmation; doing nothing lets the alert close with no deletion
 * started.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {
  final TransactionActionListener parent;
  
  NoopClickListener(TransactionActionListener parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
