/*
 * Turns a choice in the bills-list options dialog into a launch of AgentOrOrgCodeAskScreen, with a
 * request code that tells the list view which option was picked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class BillsListOptionsItemListener
   implements DialogInterface.OnClickListener
{
   final BillsListOptionsListener menu;

   BillsListOptionsItemListener(BillsListOptionsListener billsListOptions)
   {
      menu = billsListOptions;
   }

   @Override
   public final void onClick(DialogInterface dialog, int index)
   {
      // Index follows the items array built in BillsListOptionsListener: 0 View XLS, 1 Export XLS,
      // 2 Mail XLS. The result returns to the list view's onActivityResult with the matching code,
      // and any other index does nothing.
      switch (index)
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
         default:
            break;
      }
   }
}
