/*
 * Maps a choice in the date-wise bills options dialog to an activity launch: the first three
 * choices open AgentOrOrgCodeAskScreen for a result, and the fourth opens an image viewer.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class DateWiseBillsOptionsItemListener
   implements DialogInterface.OnClickListener
{
   final DateWiseBillsOptionsListener menu;

   DateWiseBillsOptionsItemListener(DateWiseBillsOptionsListener dateWiseBillsOptions)
   {
      menu = dateWiseBillsOptions;
   }

   @Override
   public final void onClick(DialogInterface dialog, int position)
   {
      // Positions follow the items array in DateWiseBillsOptionsListener; each request code
      // returns to the list view's onActivityResult.
      switch (position)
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
            // Help waits for no result; the viewer receives the drawable resource id under the ID
            // extra.
            menu.listView.startActivity(new Intent(menu.listView, TycoonImageViewer.class).putExtra("ID", R.drawable.sales_bills));
            break;
         default:
            break;
      }
   }
}
