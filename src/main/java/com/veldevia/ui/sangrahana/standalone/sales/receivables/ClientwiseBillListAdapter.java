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

/**
 * Row adapter for the client-wise list. Every row that is drawn runs its own database query for
 * that client's pending bills.
 */
final class ClientwiseBillListAdapter extends ArrayAdapter
{
  final ClientwiseSalesBillScreen screen;

  public ClientwiseBillListAdapter(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen, Context paramContext, int paramInt, ArrayList paramArrayList)
  {
    super(paramContext, paramInt, paramArrayList);
    this.screen = paramClientwiseSalesBillScreen;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ExpenseEntry localExpenseEntry;
    try
    {
      // A failing getItem is printed and leaves the entry null. The row is then returned without
      // its texts filled in.
      localExpenseEntry = (ExpenseEntry)getItem(paramInt);
    }
    catch (Exception localException3)
    {
      System.out.println(localException3);
      localExpenseEntry = null;
    }
    View localView = paramView;
    // A recycled view is reused when one is given. Only a null convertView gets inflated.
    if (localView == null)
    {
      localView = ((LayoutInflater)this.screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, null);
    }
    if (localExpenseEntry != null)
    {
      TextView localTextView1 = (TextView)localView.findViewById(2131493019);
      TextView localTextView2 = (TextView)localView.findViewById(2131493218);
      TextView localTextView3 = (TextView)localView.findViewById(2131493032);
      TextView localTextView4 = (TextView)localView.findViewById(2131493022);
      TextView localTextView5 = (TextView)localView.findViewById(2131493021);
      // These four views are set visible for every row that has an entry.
      localTextView1.setVisibility(View.VISIBLE);
      localTextView2.setVisibility(View.VISIBLE);
      localTextView4.setVisibility(View.VISIBLE);
      localTextView5.setVisibility(View.VISIBLE);
      String[] arrayOfString = { "CLIENT_NAME" };
      ArrayList localArrayList = null;
      // Pending bills of this client, matched by bill date or, for due listings, by due date
      if ((this.screen.orderType != null) && (!this.screen.orderType.contains("Due")))
      {
        try
        {
          CursorItemReader localCursorItemReader2 = DataManager.getInstance().getDatabase();
          ClientwiseSalesBillScreen localBillsActivity2 = this.screen;
          ReceiptPrinter.getInstance();
          String str3 = ReceiptPrinter.quote(localExpenseEntry.getVendor());
          ReceiptPrinter.getInstance();
          String str5 = ReceiptPrinter.quote(this.screen.date);
          ReceiptPrinter.getInstance();
          String str6 = "TO_TYCOON=" + str3 + " AND BILL_DATE = " + str5 + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled");
          localArrayList = localCursorItemReader2.queryRecords(localBillsActivity2, 15, arrayOfString, str6, null, null);
        }
        catch (Exception localException2)
        {
        }
      }
      else
      {
        try
        {
          CursorItemReader localCursorItemReader4 = DataManager.getInstance().getDatabase();
          ClientwiseSalesBillScreen localBillsActivity6 = this.screen;
          ReceiptPrinter.getInstance();
          String str13 = ReceiptPrinter.quote(localExpenseEntry.getVendor());
          ReceiptPrinter.getInstance();
          String str14 = ReceiptPrinter.quote(this.screen.date);
          ReceiptPrinter.getInstance();
          String str15 = "TO_TYCOON=" + str13 + " AND DUE_DATE = " + str14 + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled");
          localArrayList = localCursorItemReader4.queryRecords(localBillsActivity6, 15, arrayOfString, str15, null, null);
        }
        catch (Exception localException4)
        {
        }
      }
      // The first pending bill is also stored on screen.bill, so that field holds the bill of
      // whichever row was drawn last.
      this.screen.bill = (Bill)localArrayList.get(0);
      // The count is the number of pending bills for this client on the chosen date. For example,
      // three matching rows show "Bills : 3".
      localTextView5.setText("Bills : " + localArrayList.size());
      localTextView1.setText(this.screen.bill.getReceiptType());
      ReceiptPrinter.getInstance();
      // The amount comes from the list entry itself, not from a sum of the queried bills.
      localTextView4.setText("Amt : " + ReceiptPrinter.formatCurrency(this.screen, localExpenseEntry.getAmount().floatValue()));
      localTextView3.setText(new StringBuilder(String.valueOf(localExpenseEntry.getVendor())).toString());
    }
    return localView;
  }
}
