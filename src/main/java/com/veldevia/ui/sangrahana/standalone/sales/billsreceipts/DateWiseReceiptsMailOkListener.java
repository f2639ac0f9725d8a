/*
 * Handles OK on the dialog that reports a date-wise receipts mail export, keeping the task that
 * showed it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class DateWiseReceiptsMailOkListener
   implements android.content.DialogInterface.OnClickListener
{
   final DateWiseReceiptsMailTask outer;

   DateWiseReceiptsMailOkListener(DateWiseReceiptsMailTask dateWiseReceiptsMailTask)
   {
      outer = dateWiseReceiptsMailTask;
   }

   /**
    * No action; the dialog closes itself.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
   }
}
