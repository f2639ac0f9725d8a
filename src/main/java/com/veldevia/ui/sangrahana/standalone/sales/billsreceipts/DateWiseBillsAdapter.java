/*
 * Feeds date-wise bill summaries into a list, one row per date, showing the formatted date, the
 * total amount and a bill count. For each row, getView reads the summary, reuses or inflates the
 * row layout, and queries the database for the bills on that date to get the count. It writes each
 * row's date into the list view's selectedDate field as it renders, so that field holds the date
 * of the most recently drawn row.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

final class DateWiseBillsAdapter extends ArrayAdapter
{
   final DateWiseBillsListView listView;

   public DateWiseBillsAdapter(DateWiseBillsListView billsListView, Context context, List items)
   {
      super(context, R.layout.ordrecord, items);
      listView = billsListView;
   }

   @Override
   public final View getView(int index, View view, ViewGroup parent)
   {
      ExpenseEntry summary = null;

      try
      {
         // A failed cast or lookup leaves summary null; the row is then returned as inflated or
         // recycled, without being filled.
         summary = (ExpenseEntry) getItem(index);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

      if (view == null)
      {
         view = ((LayoutInflater)listView.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ordlistitem, null);
      }

      if (summary != null)
      {
         // This field is shared with the list view, and the next row drawn overwrites it.
         listView.selectedDate = summary.getCategory();

         TextView txtOrderDate = (TextView) view.findViewById(R.id.orderdate);
         txtOrderDate.setVisibility(View.VISIBLE);
         ReceiptPrinter.getInstance();
         txtOrderDate.setText(ReceiptPrinter.formatDateFromString(listView, listView.selectedDate));

         TextView txtAmount = (TextView) view.findViewById(R.id.amount);
         txtAmount.setVisibility(View.VISIBLE);
         ReceiptPrinter.getInstance();
         txtAmount.setText("Amt : " + ReceiptPrinter.formatAmount(listView, summary.getAmount().floatValue()));

         TextView txtNoOfOrders = (TextView) view.findViewById(R.id.noofords);
         txtNoOfOrders.setVisibility(View.VISIBLE);

         TextView txtStatus = (TextView) view.findViewById(R.id.statustxt);
         txtStatus.setVisibility(View.VISIBLE);
         ArrayList matchingOrders = null;

         try
         {
            CursorItemReader database = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            // The date goes through ReceiptPrinter.quote before it is placed in the BILL_DATE
            // filter. Rows come back newest DATE_TIME first, though only their number is used.
            matchingOrders = database.queryRecords(listView, 15, null, "BILL_DATE = " + ReceiptPrinter.quote(listView.selectedDate), null, "DATE_TIME DESC");
         }
         catch (DbException e)
         {
            e.printStackTrace();
         }
         // If the query fails, the count text is cleared.
         if (matchingOrders != null)
         {
            txtNoOfOrders.setText("Bills : " + matchingOrders.size());
         }
         else
         {
            txtNoOfOrders.setText("");
         }
      }
      return view;
   }
}
