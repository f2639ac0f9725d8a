/*
 * Dismisses the dialog whose button was clicked and ignores the click position; the stored options
 * listener is held but never read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  final BillSummaryOptionsClickListener optionsListener;

  DismissDialogClickListener(BillSummaryOptionsClickListener optionsListener)
  {
    this.optionsListener = optionsListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
