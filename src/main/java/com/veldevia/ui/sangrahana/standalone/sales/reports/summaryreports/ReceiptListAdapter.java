/*
 * Binds each OrderFormSettings in the list to a receipt row for a ReceiptsList screen. getView
 * fills the row with the item's email, bill reference, updated date and received amount, and
 * chooses a status icon from its execute label. The date and amount text come from
 * ReceiptPrinter's static formatters, with the ReceiptsList passed to them.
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

public final class ReceiptListAdapter extends ArrayAdapter
{
   /**
    * Used only to get the LayoutInflater service when no recycled row is given.
    */
   Context context;
   final ReceiptsList receiptsList;
   
   /**
    * receiptsList supplies the Context for formatting and for the status drawables.
    */
   public ReceiptListAdapter(ReceiptsList receiptsList, Context context, List list)
    {
         
     // The raw ArrayAdapter keeps the list; getView below inflates its own row layout and never
     // uses the resource id given here.
     super(context, 0x7f03004a, list);
     this.receiptsList = receiptsList;
        this.context = context;
       
    }
    
   @Override
public final View getView(int position, View convertView , ViewGroup parent)
    {
    	// The raw adapter returns Object, so every list element must be an OrderFormSettings or
    	// this cast throws ClassCastException.
    	OrderFormSettings receiptsOrderFormSettings = (OrderFormSettings)getItem(position);
        View receiptView = convertView;
        // A recycled row is reused as it is; a new one is inflated with a null parent, so its
        // root's layout parameters are not resolved against the list.
        if(receiptView == null)
            receiptView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030072, null);
        // For a null item the view is returned unchanged, so a recycled row keeps whatever the
        // previous item put in it.
        if(receiptsOrderFormSettings != null){
        	
        	TextView nameTextView = (TextView)receiptView.findViewById(0x7f0c009b);
            TextView billNoTextView = (TextView)receiptView.findViewById(0x7f0c009e);
            TextView reqIdTextView = (TextView)receiptView.findViewById(0x7f0c0162);
            TextView workingDateTextView = (TextView)receiptView.findViewById(0x7f0c009d);
            TextView receivedAmountTextView = (TextView)receiptView.findViewById(0x7f0c00a0);
            ImageButton statusImageButton = (ImageButton)receiptView.findViewById(0x7f0c005a);
            
            // Visibility is set on every bind because rows are reused.
            nameTextView.setVisibility(View.VISIBLE);
            billNoTextView.setVisibility(View.VISIBLE);
             reqIdTextView .setVisibility(View.VISIBLE);
            workingDateTextView.setVisibility(View.VISIBLE);
            receivedAmountTextView .setVisibility(View.VISIBLE);
            nameTextView.setText(receiptsOrderFormSettings.getEmail());
            // With reference 42 this reads "Bill # : 42".
            billNoTextView.setText((new StringBuilder()).append("Bill # : ").
					append(receiptsOrderFormSettings.getReference()).toString());
           
			ReceiptPrinter.getInstance();
             workingDateTextView.setText(ReceiptPrinter.formatDate(receiptsList,
            		 receiptsOrderFormSettings.getUpdatedAt()));
			
            ReceiptPrinter.getInstance();
            
            	receivedAmountTextView.setText((new StringBuilder()).append("Rcvd Amt : ").append
	                (ReceiptPrinter.formatAmount(receiptsList,
	                receiptsOrderFormSettings.getQuantityRatio())).toString());
		
           
            // A null status throws NullPointerException here. Only "Complete" and "Cancelled" set
            // an icon; any other status clears the drawable on the view.
            if(receiptsOrderFormSettings.getExecuteLabel().equals("Complete"))
                statusImageButton.setImageDrawable(receiptsList.getResources().getDrawable(0x7f02000d));
            else
            if(receiptsOrderFormSettings.getExecuteLabel().equals("Cancelled"))
                statusImageButton.setImageDrawable(receiptsList.getResources().getDrawable(0x7f02001a));
            else
                statusImageButton.setImageDrawable(null);
        }
        return receiptView;
    }
    
    
}
