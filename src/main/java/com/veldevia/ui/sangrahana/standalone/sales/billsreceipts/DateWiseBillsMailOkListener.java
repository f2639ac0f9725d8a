/*
 * Handles OK on the dialog that reports a date-wise bills mail export, keeping the task that
 * showed it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class DateWiseBillsMailOkListener
   implements android.content.DialogInterface.OnClickListener
{
   final DateWiseBillsMailTask outer;

   DateWiseBillsMailOkListener(DateWiseBillsMailTask dateWiseBillsMailTask)
   {
      outer = dateWiseBillsMailTask;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
   }
}
