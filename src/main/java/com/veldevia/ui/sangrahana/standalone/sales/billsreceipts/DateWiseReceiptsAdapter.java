/*
 * Fills a list with date-wise receipt summaries, one row per date, showing the formatted date, an
 * amount and the number of receipts on that date. getView reuses or inflates the row layout and
 * formats the summary's start time and quantity ratio through ReceiptPrinter. It then counts the
 * matching records with one database query per row.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

public final class DateWiseReceiptsAdapter extends ArrayAdapter
{
   /**
    * Kept from the constructor and used only to get the layout inflater.
    */
   Context context;

   final DateWiseReceiptsListView listView;

   public DateWiseReceiptsAdapter(DateWiseReceiptsListView receiptsListView, Context context, List items)
   {
      super(context, R.layout.receiptrecord, items);
      listView = receiptsListView;

      this.context = context;
   }

   @Override
   public final View getView(int index, View view, ViewGroup parent)
   {
      // Unlike the bills adapter, a wrong item type here throws ClassCastException out of getView.
      OrderFormSettings summary = (OrderFormSettings) getItem(index);

      if (view == null)
      {
         view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ordlistitem, null);
      }

      if (summary != null)
      {
         TextView txtOrderDate = (TextView) view.findViewById(R.id.orderdate);
         TextView txtAmount = (TextView) view.findViewById(R.id.amount);
         TextView txtNoOfOrders = (TextView) view.findViewById(R.id.noofords);

         ReceiptPrinter.getInstance();
         txtOrderDate.setText(ReceiptPrinter.formatDate(listView, summary.getStartTime()));
         ReceiptPrinter.getInstance();
         txtAmount.setText("Amt : " + ReceiptPrinter.formatAmount(listView, summary.getQuantityRatio()));

         TextView txtStatus = (TextView) view.findViewById(R.id.statustxt);
         txtStatus.setVisibility(View.VISIBLE);
         txtOrderDate.setVisibility(View.VISIBLE);
         txtAmount.setVisibility(View.VISIBLE);
         txtNoOfOrders.setVisibility(View.VISIBLE);
         ArrayList matchingOrders = null;

         try
         {
            // The start time is placed unquoted in the filter, so a start time of 42 gives TYPE=1
            // AND DATE=42; results are ordered by DATE_TIME descending.
            matchingOrders = DataManager.getInstance().getDatabase().queryRecords(listView, 17, null, "TYPE=1 AND DATE=" + summary.getStartTime(), null, "DATE_TIME DESC");
         }
         catch (DbException e)
         {
            e.printStackTrace();
         }
         // A failed query leaves the count text untouched.
         if (matchingOrders != null)
         {
            txtNoOfOrders.setText("Receipts : " + matchingOrders.size());
         }
      }
      return view;
   }
}
