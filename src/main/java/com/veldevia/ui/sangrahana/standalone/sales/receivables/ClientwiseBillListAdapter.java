/*
 * Renders each row of the client-wise sales list. For the row's entry it queries that client's
 * pending bills that are not cancelled, on the screen's date, then shows the bill count, the first
 * bill's receipt type as the name, the entry amount and the vendor. The screen's orderType decides
 * whether the date is matched against the bill date or the due date.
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
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class ClientwiseBillListAdapter extends ArrayAdapter
{
  /**
   * Supplies the inflater, the date, the orderType and the query context, and gets back the bill
   * of the row drawn last.
   */
  final ClientwiseSalesBillScreen screen;

  public ClientwiseBillListAdapter(ClientwiseSalesBillScreen screen, Context context, int resource, ArrayList entries)
  {
    super(context, resource, entries);
    this.screen = screen;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ExpenseEntry entry;
    // If getItem or the cast throws, the exception is printed and entry stays null, and the view
    // is returned without any of its texts being set.
    try
    {
      entry = (ExpenseEntry)getItem(position);
    }
    catch (Exception e)
    {
      System.out.println(e);
      entry = null;
    }
    View view = convertView;
    if (view == null)
    {
      view = ((LayoutInflater)this.screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, null);
    }
    if (entry != null)
    {
      TextView nameView = (TextView)view.findViewById(2131493019);
      TextView extraView = (TextView)view.findViewById(2131493218);
      TextView vendorView = (TextView)view.findViewById(2131493032);
      TextView amountView = (TextView)view.findViewById(2131493022);
      TextView countView = (TextView)view.findViewById(2131493021);
      // These four views are set visible for every row that has an entry.
      nameView.setVisibility(View.VISIBLE);
      extraView.setVisibility(View.VISIBLE);
      amountView.setVisibility(View.VISIBLE);
      countView.setVisibility(View.VISIBLE);
      String[] columns = { "CLIENT_NAME" };
      ArrayList bills = null;
      // Pending bills of this client, matched by bill date or, for due listings, by due date
      if ((this.screen.orderType != null) && (!this.screen.orderType.contains("Due")))
      {
        try
        {
          CursorItemReader database = DataManager.getInstance().getDatabase();
          ReceiptPrinter.getInstance();
          String client = ReceiptPrinter.quote(entry.getVendor());
          ReceiptPrinter.getInstance();
          String date = ReceiptPrinter.quote(this.screen.date);
          ReceiptPrinter.getInstance();
          // Both values go through ReceiptPrinter.quote before they are joined into the where
          // clause. Bills with zero balance or a Cancelled status are excluded: a client with two
          // open bills and one cancelled bill on the date gives two rows.
          String where = "TO_TYCOON=" + client + " AND BILL_DATE = " + date + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled");
          bills = database.queryRecords(this.screen, 15, columns, where, null, null);
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        // A null orderType also reaches this branch, so a missing orderType is treated like a due
        // listing.
        try
        {
          CursorItemReader database = DataManager.getInstance().getDatabase();
          ReceiptPrinter.getInstance();
          String client = ReceiptPrinter.quote(entry.getVendor());
          ReceiptPrinter.getInstance();
          String date = ReceiptPrinter.quote(this.screen.date);
          ReceiptPrinter.getInstance();
          String where = "TO_TYCOON=" + client + " AND DUE_DATE = " + date + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled");
          bills = database.queryRecords(this.screen, 15, columns, where, null, null);
        }
        catch (Exception e)
        {
        }
      }
      // The first matching bill is stored on the screen and gives the row its name, so screen.bill
      // always holds the bill of whichever row was drawn last.
      this.screen.bill = (Bill)bills.get(0);
      // For a client with three open bills and an entry amount of 1500, the row reads Bills : 3
      // and Amt : followed by 1500 as formatted by ReceiptPrinter.
      countView.setText("Bills : " + bills.size());
      nameView.setText(this.screen.bill.getReceiptType());
      ReceiptPrinter.getInstance();
      amountView.setText("Amt : " + ReceiptPrinter.formatCurrency(this.screen, entry.getAmount().floatValue()));
      vendorView.setText(new StringBuilder(String.valueOf(entry.getVendor())).toString());
    }
    return view;
  }
}
