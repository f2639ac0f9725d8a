/*
 * Dismisses a dialog from ReportMenuClickListener when its button is pressed, without touching
 * bills or amounts.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
  final ReportMenuClickListener parent;
  
  DismissDialogListener3(ReportMenuClickListener parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
