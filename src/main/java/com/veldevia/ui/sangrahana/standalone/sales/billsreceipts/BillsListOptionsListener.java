/*
 * Opens a dialog offering View, Export and Mail XLS for the bills list when its view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.app.AlertDialog;
import android.view.View;

final class BillsListOptionsListener
   implements View.OnClickListener
{
   final BillsListView listView;

   BillsListOptionsListener(BillsListView billsListView)
   {
      listView = billsListView;
   }

   /**
    * Ignores the byte argument and delegates to the one-argument constructor.
    */
   BillsListOptionsListener(BillsListView billsListView, byte unused)
   {
      this(billsListView);
   }

   @Override
   public final void onClick(View view)
   {
      AlertDialog.Builder builder = new AlertDialog.Builder(listView);
      // The order here fixes the indices that BillsListOptionsItemListener switches on, so the two
      // must change together.
      String[] items = new String[3];
      items[0] = "View XLS";
      items[1] = "Export XLS";
      items[2] = "Mail XLS";

      builder.setTitle(listView.getTitle().toString());
      builder.setItems(items, new BillsListOptionsItemListener(this));
      builder.setNegativeButton("Cancel", new BillsListCancelListener(this));
      builder.show();
   }
}
