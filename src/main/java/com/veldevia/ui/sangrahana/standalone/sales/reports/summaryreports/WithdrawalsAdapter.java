/*
 * Fills one row per OrderFormSettings in the WithdrawalsListScreen list, showing it as a
 * withdrawal voucher. getView reuses the recycled row or inflates the layout. If getItem fails or
 * yields null, it returns that row untouched. Otherwise it fills the party name, voucher number,
 * amount, description, a status icon and a title.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class WithdrawalsAdapter  extends ArrayAdapter
{
	public WithdrawalsAdapter(WithdrawalsListScreen screen, Context context, List items)
	{
		super(context, 2130903154,items);
		this.screen=screen;
    }
	
    @Override
    public final View getView(int position,View convertView, ViewGroup parent) 
    {
        // Reusing convertView keeps scrolling from inflating a new layout for every row.
        View row =convertView; 

        if(row == null)
        {
            LayoutInflater inflater = (LayoutInflater)screen.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(2130903154, null);                 
        }   

        OrderFormSettings withdrawal=null;
        // Any exception from getItem or the cast, an out-of-range position included, becomes null,
        // so the row comes back with no changes.
        try
        {
            withdrawal =(OrderFormSettings)getItem(position);
        }
        catch(Exception ex)
        {
            withdrawal = null;
        }
        if(withdrawal!=null)
        {
            TextView tycoonlabel=(TextView)row.findViewById(2131493024);
            TextView ordernamelabel=(TextView)row.findViewById(2131493218);
            TextView quantitylabel= (TextView)row.findViewById(2131493021);
            TextView pricelabel=(TextView)row.findViewById(2131493022);
            TextView orderIDTextView=(TextView)row.findViewById(2131493032);
            ImageButton status=(ImageButton)row.findViewById(2131492954);
            TextView desc=(TextView)row.findViewById(2131493019);
            
            // Visibility is reset on each bind because a recycled row may carry another state.
            tycoonlabel.setVisibility(View.VISIBLE);
            ordernamelabel.setVisibility(View.VISIBLE);
            quantitylabel.setVisibility(View.VISIBLE);
            pricelabel.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
            
            //set labels
            ReceiptPrinter.getInstance();
			// The name comes from the tycoon whose id is the withdrawal's contact. The voucher
			// number is getPhone, and the amount is getQuantityRatio formatted by ReceiptPrinter.
			tycoonlabel.setText(ReceiptPrinter.getTycoonById(this.screen,withdrawal.getContact()).getDisplayName());
            quantitylabel.setText("Voucher #: " + withdrawal.getPhone());
            ReceiptPrinter.getInstance();
			pricelabel.setText("Amt: " + ReceiptPrinter.formatAmount(this.screen,withdrawal.getQuantityRatio()));
            desc.setText(withdrawal.getDescription());
            
            if(tycoonlabel!=null)
            {
            	// Labels must match exactly, case included. "Offline", "Pending" and "Cancelled"
            	// each get their own drawable, and any other label gets the fallback drawable.
            	if(withdrawal.getExecuteLabel().equals("Offline"))
            	{
            		status.setImageDrawable(this.screen.getResources().getDrawable(2130837547));
            		
            	}
            	else if(withdrawal.getExecuteLabel().equals("Pending"))
            	{
            		 status.setImageDrawable(this.screen.getResources().getDrawable(2130837529));
            	}
            	else if(withdrawal.getExecuteLabel().equals("Cancelled"))
            	{
            		 status.setImageDrawable(this.screen.getResources().getDrawable(2130837530));
            	}
            	else
            	{
            		status.setImageDrawable(this.screen.getResources().getDrawable(2130837517));
            	}
            }
            if(orderIDTextView!=null)
            {
            	// Concatenating with "" turns the title into text, so a null title shows as
            	// "null".
            	orderIDTextView.setText(""+ withdrawal.getTitle());
            }
        }
        return row;
    }
    final WithdrawalsListScreen screen;
}
