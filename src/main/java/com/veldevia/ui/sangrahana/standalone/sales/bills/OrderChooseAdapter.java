/*
 * Builds the rows of the single order choose list from Order records. Each row shows the amount
 * with an "Amt : " prefix, the sync date, the route name, the route code with an "Order # : "
 * prefix, the dealer code and a status icon chosen from the order's getEmail value. Row views are
 * inflated from item_list_item once and their child views are kept in an OrderChooseViewHolder set
 * as the view's tag, so recycled rows are rebound without new lookups.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class OrderChooseAdapter extends ArrayAdapter
{
   final OrderChooseScreen screen;
   
   public OrderChooseAdapter(OrderChooseScreen screen, Context context, int textViewResourceId, ArrayList objects)
   {
	    super(context, textViewResourceId, objects);
	    this.screen = screen;
   }
   

   /**
    * convertView is a row the list is recycling. When it is present, its holder comes from the
    * tag, and when the item is null nothing is rebound.
    */
   public final View getView(int position, View convertView, ViewGroup parent)
   {
	     Order item = (Order) getItem(position);
	     View view = convertView;
	     OrderChooseViewHolder holder;

	     if (view == null)
	     {
	        LayoutInflater vi = (LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // The row layout is fixed here, so the resource id given to the constructor only
	        // reaches ArrayAdapter and does not pick the row layout.
	        view = vi.inflate(R.layout.item_list_item, null);
	        holder = new OrderChooseViewHolder(screen);
	        
	        holder.amountView = (TextView) view.findViewById(R.id.noteText);
	        holder.nameView = (TextView) view.findViewById(R.id.nameText);
	        holder.dateView = (TextView) view.findViewById(R.id.dateText);
	        holder.numberView = (TextView) view.findViewById(R.id.salesValue);
		    holder.orderNumberView = (TextView) view.findViewById(R.id.itemCode);
		    holder.extraView = (TextView) view.findViewById(R.id.is_supplier);
		    holder.statusIcon = (ImageButton) view.findViewById(R.id.history_details_button);
		    
	        holder.amountView.setVisibility(View.VISIBLE);
	        holder.nameView.setVisibility(View.VISIBLE);
	        holder.dateView.setVisibility(View.VISIBLE);
	        holder.orderNumberView.setVisibility(View.VISIBLE);
	        holder.extraView.setVisibility(View.VISIBLE);
	        view.setTag(holder);
	     }
	     else
	     {
        	holder = (OrderChooseViewHolder)view.getTag();
	     }

	     if (item != null)
	     {
	    	
		      // Amount and date text come from ReceiptPrinter's formatAmount and formatDateAlt,
		      // which take the screen as context.
		      holder.amountView.setText("Amt : " +ReceiptPrinter.getInstance().formatAmount(screen,item.getTotalAmount()));
		      holder.dateView.setText(ReceiptPrinter.getInstance().formatDateAlt(screen,item.getSyncTime()));
	          holder.nameView.setText(item.getRouteName());
		      holder.orderNumberView.setText("Order # : "+item.getRouteCode());
		      // Appending "" turns the dealer code into a String, so setText treats it as text.
		      holder.numberView.setText(item.getDealerCode()+""); 
	 
	
	    	 // Only these four statuses set an icon; any other status clears the icon the view
	    	 // already had.
	    	 if(item.getEmail().equals("Complete"))
	    	 {
		    	 holder.statusIcon.setImageDrawable(screen.getResources().getDrawable(R.drawable.ic_status_complete_24dp_gray));
	    	 }
	    	 else if(item.getEmail().equals("Pending"))
	    	 {
	    		 holder.statusIcon.setImageDrawable(screen.getResources().getDrawable(R.drawable.ic_action_alarm_on_orange_24dp));
			      
	    	 }
	    	 else  if(item.getEmail().equals("Cancelled")||item.getEmail().equals("ShortClosed"))
	    	 {
	   	    	 holder.statusIcon.setImageDrawable(screen.getResources().getDrawable(R.drawable.ic_alert_warning_orange));
	    	 }
	    	 else
	    	 {
	    		 holder.statusIcon.setImageDrawable(null);
	    	 }  
	     }

	     return view;
   }
   
}
