/*
 * Opens an options dialog for the date-wise bills list, with View, Export and Mail XLS plus Help,
 * when its view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.app.AlertDialog;
import android.view.View;

final class DateWiseBillsOptionsListener
   implements View.OnClickListener
{
   final DateWiseBillsListView listView;

   DateWiseBillsOptionsListener(DateWiseBillsListView billsListView)
   {
      listView = billsListView;
   }

   /**
    * The byte argument is ignored.
    */
   DateWiseBillsOptionsListener(DateWiseBillsListView billsListView, byte unused)
   {
      this(billsListView);
   }

   @Override
   public final void onClick(View view)
   {
      AlertDialog.Builder builder = new AlertDialog.Builder(listView);
      // Item order fixes the positions DateWiseBillsOptionsItemListener switches on, so change
      // both together.
      String[] items = new String[4];
      items[0] = "View XLS";
      items[1] = "Export XLS";
      items[2] = "Mail XLS";
      items[3] = "Help";

      builder.setTitle(listView.getTitle().toString());
      builder.setItems(items, new DateWiseBillsOptionsItemListener(this));
      builder.setNegativeButton("Cancel", new DateWiseBillsCancelListener(this));
      builder.show();
   }
}
