/*
 * Opens an options dialog for the date-wise receipts list, with View, Export and Mail XLS plus
 * Help, when its view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.app.AlertDialog;
import android.view.View;

final class DateWiseReceiptsOptionsListener
   implements View.OnClickListener
{
   final DateWiseReceiptsListView listView;

   DateWiseReceiptsOptionsListener(DateWiseReceiptsListView receiptsListView)
   {
      listView = receiptsListView;
   }

   /**
    * The byte argument is ignored.
    */
   DateWiseReceiptsOptionsListener(DateWiseReceiptsListView receiptsListView, byte unused)
   {
      this(receiptsListView);
   }

   @Override
   public final void onClick(View view)
   {
      AlertDialog.Builder builder = new AlertDialog.Builder(listView);
      // Item order fixes the positions DateWiseReceiptsOptionsItemListener switches on, so change
      // both together.
      String[] items = new String[4];
      items[0] = "View XLS";
      items[1] = "Export XLS";
      items[2] = "Mail XLS";
      items[3] = "Help";

      builder.setTitle(listView.getTitle().toString());
      builder.setItems(items, new DateWiseReceiptsOptionsItemListener(this));
      builder.setNegativeButton("Cancel", new DateWiseReceiptsCancelListener(this));
      builder.show();
   }
}
