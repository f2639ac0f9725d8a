/*
 * Closes the date-wise receipts options dialog when Cancel is pressed, keeping the options
 * listener that built the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class DateWiseReceiptsCancelListener
   implements DialogInterface.OnClickListener
{
   final DateWiseReceiptsOptionsListener menu;

   DateWiseReceiptsCancelListener(DateWiseReceiptsOptionsListener dateWiseReceiptsOptions)
   {
      menu = dateWiseReceiptsOptions;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) 
   {
      dialog.dismiss();
   }
}
