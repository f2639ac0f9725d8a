/*
 * Binds each SaleRecord2 in the list to a row view for the expenses list screen. getView reuses or
 * inflates a row, reads the record at that position, and fills the row's text fields and status
 * icon. It uses ReceiptPrinter to format the amount and the time.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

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

final class ExpenseListAdapter
  extends ArrayAdapter
{
  /**
   * Holds the record of the row bound most recently; it is shared by every getView call rather
   * than being local to one.
   */
  SaleRecord2 item;
  final ExpensesListScreen screen;
  
  public ExpenseListAdapter(ExpensesListScreen expensesListScreen, Context context, List list)
  {
    super(context, R.layout.expenselistrow, list);
	this.screen = expensesListScreen;
  }
  
  @Override
public View getView(int position, View rowView, ViewGroup parent)
  {
    // A null rowView means there is no recycled row, so a new one is inflated; otherwise the
    // passed view is filled again.
    if (rowView == null) {

     LayoutInflater vi = (LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      rowView = vi.inflate(R.layout.aexpense, null);
    }
    try
    {
      this.item = ((SaleRecord2)getItem(position));
    }
    catch (Exception e)
    {
    }
    if (this.item != null)
    {
      TextView name = (TextView)rowView.findViewById(R.id.expname);
      rowView.findViewById(2131493032);
      TextView desc = (TextView)rowView.findViewById(R.id.expdesc);
      TextView amount = (TextView)rowView.findViewById(R.id.expamount);
      TextView acctname = (TextView)rowView.findViewById(R.id.expacctname);
      TextView date = (TextView)rowView.findViewById(R.id.expdate);
      ImageButton imbut = (ImageButton) rowView.findViewById(R.id.saltdowngrade_alertimage);

      // Visibility is set on every bind because the row may be a recycled view.
      name.setVisibility(View.VISIBLE);
      desc.setVisibility(View.VISIBLE);
      amount.setVisibility(View.VISIBLE);
      acctname.setVisibility(View.VISIBLE);
      date.setVisibility(View.VISIBLE);
      
      
      
      name.setText(item.getSku());
      // The amount shown is the record's getDiscount value, and the date field shows only the time
      // part of getUpdatedTime.
      amount.setText(ReceiptPrinter.getInstance().formatAmount(ExpenseListAdapter.this.screen, this.item.getDiscount()));
      
      date.setText(ReceiptPrinter.getInstance().formatTimeOnly(ExpenseListAdapter.this.screen, this.item.getUpdatedTime()));
      
      
      
      acctname.setText("Vocher #: "+this.item.getStatus()); 
      
      // getCustomer must not return null here, or equals throws; the value Cancelled selects the
      // rentredico icon and any other value selects bsppurchase.
      if(item.getCustomer().equals("Cancelled"))
      {
    	  imbut.setImageDrawable(screen.getResources().getDrawable(R.drawable.rentredico));
      }
      else
      {
          imbut.setImageDrawable(screen.getResources().getDrawable(R.drawable.bsppurchase));
      }
    }
    return rowView;
  }
}
