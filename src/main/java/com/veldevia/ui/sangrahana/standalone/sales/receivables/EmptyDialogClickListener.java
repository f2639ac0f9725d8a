/*
 * A dialog click handler that does nothing and never reads the options listener it holds, so any
 * closing comes from the dialog itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  final BillSummaryOptionsClickListener optionsListener;

  EmptyDialogClickListener(BillSummaryOptionsClickListener optionsListener)
  {
    this.optionsListener = optionsListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
