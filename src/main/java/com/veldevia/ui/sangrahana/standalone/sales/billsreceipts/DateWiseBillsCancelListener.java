/*
 * Closes the date-wise bills options dialog when Cancel is pressed, keeping the options listener
 * that built the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class DateWiseBillsCancelListener
   implements DialogInterface.OnClickListener
{
   final DateWiseBillsOptionsListener menu;

   DateWiseBillsCancelListener(DateWiseBillsOptionsListener dateWiseBillsOptions)
   {
      menu = dateWiseBillsOptions;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) 
   {
      dialog.dismiss();
   }
}
