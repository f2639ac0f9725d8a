/*
 * Builds each row of the pending-bills client list from an ExpenseEntry, querying the database
 * once per row for that vendor's open bills. Each row shows the first bill's receipt type, the
 * entry's formatted amount, its vendor and the number of open bills. Each row bound after a
 * successful query also overwrites the screen's selectedBill, so that field holds the first bill
 * of the last row drawn.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class PendingBillsClientAdapter extends ArrayAdapter {
   final ClientWiseAllSalesPendingBills screen;

   public PendingBillsClientAdapter(ClientWiseAllSalesPendingBills screen, Context context, int resource, ArrayList items) {
      super(context, resource, items);
      this.screen = screen;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ExpenseEntry entry;
      // If the cast fails, entry stays null and the row is returned without any of its texts being
      // set.
      try {
         entry = (ExpenseEntry)this.getItem(position);
      } catch (Exception e) {
         System.out.println(e);
         entry = null;
      }

      // A new row is inflated only when the list offers no recycled one; a recycled row keeps its
      // old texts until they are overwritten below.
      if(convertView == null) {
         convertView = ((LayoutInflater)this.screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, (ViewGroup)null);
      }

      if(entry != null) {
         TextView nameView = (TextView)convertView.findViewById(2131493019);
         TextView extraView = (TextView)convertView.findViewById(2131493218);
         TextView vendorView = (TextView)convertView.findViewById(2131493032);
         TextView amountView = (TextView)convertView.findViewById(2131493022);
         TextView countView = (TextView)convertView.findViewById(2131493021);
         // Views are set visible on every call, because a reused row view
         // keeps its earlier settings.
         nameView.setVisibility(View.VISIBLE);
         countView.setVisibility(View.VISIBLE);
         amountView.setVisibility(View.VISIBLE);
         extraView.setVisibility(View.VISIBLE);
         ArrayList bills = null;

         // Selects bills addressed to the entry's vendor that still have a positive BALANCE_AMOUNT
         // and are not Cancelled; on a database error the row is returned with whatever text it
         // already had.
         try {
            bills = DataManager.getInstance().getDatabase().queryRecords(this.screen, 15, new String[]{"CLIENT_NAME"}, "TO_TYCOON=" + ReceiptPrinter.getInstance().quote(entry.getVendor()) + " AND " + "BALANCE_AMOUNT" + " > 0 AND " + "STATUS" + " <> " + ReceiptPrinter.getInstance().quote("Cancelled"), (String)null, (String)null);
         } catch (Exception e) {
            System.out.println(e);
            return convertView;
         }

         this.screen.selectedBill = (Bill)bills.get(0);
         nameView.setText(this.screen.selectedBill.getReceiptType());
         amountView.setText("Amt : " + ReceiptPrinter.getInstance().formatCurrency(this.screen, entry.getAmount().floatValue()));
         vendorView.setText(entry.getVendor() + "");
         // The count is the size of the query result, so a vendor with three open bills reads
         // "Bills : 3".
         countView.setText("Bills : " + bills.size());
      }

      return convertView;
   }
}
