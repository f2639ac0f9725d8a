/*
 * Handles the OK button of the dialog that reports the bills-list export result, keeping a
 * reference to the task that showed it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class BillsExportOkListener
   implements android.content.DialogInterface.OnClickListener
{
   final BillsListExportTask outer;

   BillsExportOkListener(BillsListExportTask billsListExportTask)
   {
      outer = billsListExportTask;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
   }
}
