/*
 * Maps a choice in the date-wise receipts options dialog to an activity launch: the first three
 * choices open AgentOrOrgCodeAskScreen for a result, and the fourth opens an image viewer.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class DateWiseReceiptsOptionsItemListener
   implements DialogInterface.OnClickListener
{
   final DateWiseReceiptsOptionsListener menu;

   DateWiseReceiptsOptionsItemListener(DateWiseReceiptsOptionsListener dateWiseReceiptsOptions)
   {
      menu = dateWiseReceiptsOptions;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
      // Positions follow the items array in DateWiseReceiptsOptionsListener; each request code
      // comes back to the list view's onActivityResult.
      switch (which)
      {
         case 0:
            menu.listView.startActivityForResult(new Intent(menu.listView, AgentOrOrgCodeAskScreen.class), 1026);
            break;
         case 1:
            menu.listView.startActivityForResult(new Intent(menu.listView, AgentOrOrgCodeAskScreen.class), 1024);
            break;
         case 2:
            menu.listView.startActivityForResult(new Intent(menu.listView, AgentOrOrgCodeAskScreen.class), 1025);
            break;
         case 3:
            // Help shows the same sales_bills drawable as the bills screen, passed as the ID
            // extra; no result is awaited.
            menu.listView.startActivity(new Intent(menu.listView, TycoonImageViewer.class).putExtra("ID", R.drawable.sales_bills));
            break;
         default:
            break;
      }
   }
}
