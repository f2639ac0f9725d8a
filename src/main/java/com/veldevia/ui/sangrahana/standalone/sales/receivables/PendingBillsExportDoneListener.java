/*
 * OK handler for the export-finished dialog. It does nothing, because an AlertDialog closes itself
 * when its neutral button is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class PendingBillsExportDoneListener
  implements DialogInterface.OnClickListener
{
  final PendingBillsExportTask2 exportTask;

  PendingBillsExportDoneListener(PendingBillsExportTask2 exportTask)
  {
    this.exportTask = exportTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
