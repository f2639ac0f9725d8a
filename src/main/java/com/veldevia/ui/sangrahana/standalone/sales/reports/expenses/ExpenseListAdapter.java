/*
 * Binds SaleRecord2 rows to list item views for the expenses list screen. getView reuses a
 * recycled view when it is given one and otherwise inflates a row layout through the screen's
 * inflater service. It then fills the description, amount, voucher and time fields and picks a
 * status icon based on whether the record's customer value reads "Cancelled". The record for the
 * row being bound is kept in the item field between calls.
 */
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

final class ExpenseListAdapter extends ArrayAdapter
{

  public ExpenseListAdapter(ExpensesListScreen screen, Context context, List list)
  {
    super(context, 0x7f030076, list);
	  this.screen = screen;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    View itemView;
    // A view is inflated only when none is passed in, so the list can recycle rows; every recycled
    // row must be fully rebound below.
    if(view == null)
    {
      itemView = ((LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030072, null);
    }
    else
    {
      itemView = view;
    }
    // Exceptions from the lookup or the cast are caught here, and binding below runs only when
    // item is non-null.
    try
    {
      item = (SaleRecord2)getItem(position);
    }
    catch(Exception exception) { }
    if(item != null)
    {
      TextView descriptionText = (TextView)itemView.findViewById(0x7f0c009b);
      itemView.findViewById(0x7f0c00a8);
      TextView amountText = (TextView)itemView.findViewById(0x7f0c009e);
      TextView voucherText = (TextView)itemView.findViewById(0x7f0c009d);
      TextView dateText = (TextView)itemView.findViewById(0x7f0c00a0);
      TextView infoText = (TextView)itemView.findViewById(0x7f0c0162);
      ImageButton statusButton = (ImageButton)itemView.findViewById(0x7f0c005a);
      // Visibility is set on every bind, so a recycled row always shows all five text
      // fields.
      descriptionText.setVisibility(View.VISIBLE);
      amountText.setVisibility(View.VISIBLE);
      dateText.setVisibility(View.VISIBLE);
      infoText.setVisibility(View.VISIBLE);
      voucherText.setVisibility(View.VISIBLE);
      descriptionText.setText(item.getSku());
      ReceiptPrinter.getInstance();
      // The amount column shows the record's discount value, formatted by ReceiptPrinter with the
      // screen as context.
      amountText.setText(ReceiptPrinter.formatAmount(screen, item.getDiscount()));
      ReceiptPrinter.getInstance();
      // The time column comes from the record's updated time.
      dateText.setText(ReceiptPrinter.formatTimeOnly(screen, item.getUpdatedTime()));
      // The voucher label is built from the record's status field; for example, status 7 gives
      // "Vocher #: 7".
      String voucher = (new StringBuilder("Vocher #: ")).append(item.getStatus()).toString();
      voucherText.setText(voucher);
      // The customer field acts as the cancel flag: only an exact, case-sensitive "Cancelled"
      // selects the first drawable, so "cancelled" gets the other icon.
      if(item.getCustomer().equals("Cancelled"))
      {
        statusButton.setImageDrawable(screen.getResources().getDrawable(0x7f02001a));
      } else
      {
        statusButton.setImageDrawable(screen.getResources().getDrawable(0x7f02000d));
      }
    }
    return itemView;
  }

  /**
   * Holds the record from the latest getView call; there is one field for all rows, not one per
   * view.
   */
  SaleRecord2 item;
  /**
   * Activity that supplies the inflater service, the resources and the context for formatting.
   */
  final ExpensesListScreen screen;
}
