package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

/**
 * Row adapter for the expense list, with one SaleRecord2 per row.
 */
final class ExpenseListAdapter extends ArrayAdapter
{

  public ExpenseListAdapter(ExpensesListScreen expenseslistscreen, Context context, List list)
  {
    // Rows come from the layout inflated in getView, not from the one passed here.
    super(context, 0x7f030076, list);
	  screen = expenseslistscreen;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewgroup)
  {
    View itemView;
    // Reuses the recycled view when one is given. Otherwise it inflates a fresh row with no
    // parent.
    if(view == null)
    {
      itemView = ((LayoutInflater)screen.getSystemService("layout_inflater")).inflate(0x7f030072, null);
    }
    else
    {
      itemView = view;
    }
    // If getItem or the cast throws, `item` keeps the record from the last row that succeeded, and
    // that record is drawn. `item` stays null only until the first success.
    try
    {
      item = (SaleRecord2)getItem(i);
    }
    catch(Exception exception) { }
    if(item != null)
    {
      TextView textview = (TextView)itemView.findViewById(0x7f0c009b);
      itemView.findViewById(0x7f0c00a8);
      TextView textview1 = (TextView)itemView.findViewById(0x7f0c009e);
      TextView textview2 = (TextView)itemView.findViewById(0x7f0c009d);
      TextView textview3 = (TextView)itemView.findViewById(0x7f0c00a0);
      TextView textview4 = (TextView)itemView.findViewById(0x7f0c0162);
      ImageButton imagebutton = (ImageButton)itemView.findViewById(0x7f0c005a);
      // 0 is View.VISIBLE. It is set on every bind, so a recycled row always shows all five text
      // fields.
      textview.setVisibility(0);
      textview1.setVisibility(0);
      textview3.setVisibility(0);
      textview4.setVisibility(0);
      textview2.setVisibility(0);
      textview.setText(item.getSku());
      ReceiptPrinter.getInstance();
      textview1.setText(ReceiptPrinter.formatAmount(screen, item.getDiscount()));
      ReceiptPrinter.getInstance();
      textview3.setText(ReceiptPrinter.formatTimeOnly(screen, item.getUpdatedTime()));
      String s = (new StringBuilder("Vocher #: ")).append(item.getStatus()).toString();
      textview2.setText(s);
      // The icon depends only on the customer equalling "Cancelled", the same marker
      // ExpenseOptionListener checks. A null customer throws here.
      if(item.getCustomer().equals("Cancelled"))
      {
        imagebutton.setImageDrawable(screen.getResources().getDrawable(0x7f02001a));
      } else
      {
        imagebutton.setImageDrawable(screen.getResources().getDrawable(0x7f02000d));
      }
    }
    return itemView;
  }

  SaleRecord2 item;
  final ExpensesListScreen screen;
}
