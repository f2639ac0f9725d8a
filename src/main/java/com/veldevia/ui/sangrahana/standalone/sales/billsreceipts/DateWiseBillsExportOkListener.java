/*
 * Handles OK on the dialog that reports a date-wise bills export, keeping the task that showed it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class DateWiseBillsExportOkListener
   implements android.content.DialogInterface.OnClickListener
{
   final DateWiseBillsExportTask outer;

   DateWiseBillsExportOkListener(DateWiseBillsExportTask dateWiseBillsExportTask)
   {
      outer = dateWiseBillsExportTask;
   }

   /**
    * Empty body; the AlertDialog closes on its own.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
   }
}
