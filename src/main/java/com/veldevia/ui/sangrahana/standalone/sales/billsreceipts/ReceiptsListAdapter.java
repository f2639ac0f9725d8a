/*
 * Binds receipt records of type OrderFormSettings to rows for ReceiptsListView, reusing recycled
 * rows through a ReceiptRowHolder kept in the view tag. A new row is inflated, six of its views
 * are looked up and five are made visible. Each call then fills in the date, receipt number, name,
 * amount and a colour-coded status icon from the item at that position.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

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

public final class ReceiptsListAdapter extends ArrayAdapter {
	  
	public ReceiptsListAdapter(final ReceiptsListView listView, Context context, List billList, String currFmt) {
		super(context, R.layout.trxrow3, billList);
		this.listView = listView;
		this.context = context;
		this.currencyFormat = currFmt;
	}

    @Override
    public final View getView(int position, View reuseView, ViewGroup parent) {
    	View v = reuseView;
    	ReceiptRowHolder holder;
    	
        // Rows are inflated from trxrow2 through the adapter's own context.
        if (v == null) {
    		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.trxrow2, null);
            holder = new ReceiptRowHolder(this.listView);
            
            holder.nameView = (TextView) v.findViewById(R.id.text2);
            holder.amountView = (TextView) v.findViewById(R.id.text1);
            holder.dateView = (TextView) v.findViewById(R.id.text3);
            holder.numberView = (TextView) v.findViewById(R.id.text5);
            holder.statusButton = (ImageButton) v.findViewById(R.id.section_button);
            holder.extraView = (TextView) v.findViewById(R.id.text9);
    		
            holder.nameView.setVisibility(View.VISIBLE);
            holder.extraView.setVisibility(View.VISIBLE);
            holder.numberView.setVisibility(View.VISIBLE);
            holder.amountView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
            
            // Storing the holder lets a recycled row skip the lookups above.
            v.setTag(holder);
    	} else {
    		holder = (ReceiptRowHolder) v.getTag();
    	}

    	// A failed lookup or cast is swallowed and leaves order null; the row is then returned
    	// with whatever contents it last had.
    	OrderFormSettings order = null;
    	try {
    	order = (OrderFormSettings) this.getItem(position);
    	} catch (Exception ex) {
    		
    	}

    	if (order != null) {
    		ReceiptPrinter printer = ReceiptPrinter.getInstance();
    		// The date comes from getUpdatedAt, formatted by ReceiptPrinter.formatDateAlt.
    		holder.dateView.setText(printer.formatDateAlt(this.listView, order.getUpdatedAt()));
	 		holder.numberView.setText("Receipt # : " + order.getDisplayName());
	 		v.findViewById(2131493488);
	 		
	 		// Name and amount are set only when both views were found in the inflated layout.
	 		if (holder.nameView != null && holder.amountView != null) {
		 		holder.nameView.setText(order.getEmail());
		 		// The amount shown is getQuantityRatio, formatted through ReceiptPrinter with the
		 		// list activity as context.
		 		holder.amountView.setText("Amt : " + printer.formatAmount(this.listView, order.getQuantityRatio()));
		 		
		 		// getExecuteLabel must not return null here. Cancelled shows red, Pending shows
		 		// yellow, and any other value shows green.
		 		if (order.getExecuteLabel().equals("Cancelled")) {
					holder.statusButton.setImageDrawable(this.listView.getResources().getDrawable(R.drawable.red_circle_24px));
				} else {
					if (order.getExecuteLabel().equals("Pending")) {
						holder.statusButton.setImageDrawable(this.listView.getResources().getDrawable(R.drawable.yellow_circle_24px));
					} else {
						holder.statusButton.setImageDrawable(this.listView.getResources().getDrawable(R.drawable.green_circle_24px));
					}
		}
            }
    	}        
        return v;
    }

    Context context;
    String currencyFormat;
    final ReceiptsListView listView;
}
