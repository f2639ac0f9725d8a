/*
 * Closes the bills-list options dialog when its Cancel button is pressed, keeping the options
 * listener that built the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class BillsListCancelListener
   implements DialogInterface.OnClickListener
{
   final BillsListOptionsListener menu;

   BillsListCancelListener(BillsListOptionsListener billsListOptions)
   {
      menu = billsListOptions;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) 
   {
      // Ends the dialog without choosing any export option.
      dialog.dismiss();
   }
}
