/*
 * OK handler for the mail-export dialog. It does nothing, because an AlertDialog closes itself
 * when its neutral button is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class PendingBillsMailDoneListener
  implements DialogInterface.OnClickListener
{
  final PendingBillsMailTask2 mailTask;

  PendingBillsMailDoneListener(PendingBillsMailTask2 mailTask)
  {
    this.mailTask = mailTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
