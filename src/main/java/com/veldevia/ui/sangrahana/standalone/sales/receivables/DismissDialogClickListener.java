package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

/**
 * Closes the dialog it is attached to. The options listener it holds is never read.
 */
final class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  final BillSummaryOptionsClickListener optionsListener;

  DismissDialogClickListener(BillSummaryOptionsClickListener paramBillSummaryOptionsClickListener)
  {
    this.optionsListener = paramBillSummaryOptionsClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
