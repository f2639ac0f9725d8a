/*
 * Cancels the dialog whose button was pressed. Unlike dismiss, cancel also fires any cancel
 * listener set on that dialog; the stored transactions screen is never read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final DateWiseAllSalesTransactions transactions;

  CancelDialogListener(DateWiseAllSalesTransactions transactions)
  {
    this.transactions = transactions;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
