/*
 * Handles OK on the dialog that reports a date-wise receipts export, keeping the task that showed
 * it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class DateWiseReceiptsExportOkListener
   implements android.content.DialogInterface.OnClickListener
{
   final DateWiseReceiptsExportTask outer;

   DateWiseReceiptsExportOkListener(DateWiseReceiptsExportTask dateWiseReceiptsExportTask)
   {
      outer = dateWiseReceiptsExportTask;
   }

   /**
    * Empty body; the AlertDialog closes on its own.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
   }
}
