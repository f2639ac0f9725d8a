/*
 * Holds one bill row's text views and menu button together with the list view the row belongs to;
 * all view fields start null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.widget.ImageButton;
import android.widget.TextView;

final class BillsListViewHolder
{
   TextView countView, dateView, amountView, detailView, nameView, statusView;
   ImageButton menuButton;

   final BillsListView listView;

   BillsListViewHolder(BillsListView billsListView)
   {
      listView = billsListView;
   }

   BillsListViewHolder(BillsListView billsListView, byte unused)
   {
      this(billsListView);
   }
}
