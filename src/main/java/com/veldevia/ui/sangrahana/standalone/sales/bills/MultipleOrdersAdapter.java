/*
 * Builds the rows of the multiple order selection list from Order records: amount, sync date,
 * route name, route code and dealer code, plus a status icon and a selection checkbox. Each row
 * view is inflated once and its child views are kept in a MultipleOrdersViewHolder set as its tag,
 * so recycled rows skip the lookups. Checkbox taps go to MultipleOrdersCheckClickListener, which
 * edits the screen's shownIds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class MultipleOrdersAdapter extends ArrayAdapter
{
   final MultipleOrdersChooseScreen screen;
   
   public MultipleOrdersAdapter(MultipleOrdersChooseScreen screen, Context context, int textViewResourceId, ArrayList objects)
   {
	    super(context, textViewResourceId, objects);
	    this.screen = screen;
   }
   

   /**
    * Binds the row at position and reuses convertView when the list passes one. A null item is not
    * bound, so the recycled view keeps what it last showed.
    */
   public final View getView(int position, View convertView, ViewGroup parent)
   {
	     Order item = (Order) getItem(position);
	     View view = convertView;
	     MultipleOrdersViewHolder holder;

	     if (view == null)
	     {
	        LayoutInflater vi = (LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // With a null parent, the list's layout params are not applied to the inflated row
	        // root.
	        view = vi.inflate(R.layout.history_list_item, null);
	        holder = new MultipleOrdersViewHolder(screen);
	        
	        holder.amountView = (TextView) view.findViewById(R.id.noteText);
	        holder.nameView = (TextView) view.findViewById(R.id.partyName);
	        holder.dateView = (TextView) view.findViewById(R.id.dateText);
	        holder.numberView = (TextView) view.findViewById(R.id.salesValue);
		    holder.orderNumberView = (TextView) view.findViewById(R.id.itemCode);
		    holder.extraView = (TextView) view.findViewById(R.id.billNumber);
		    holder.statusIcon = (ImageButton) view.findViewById(R.id.luggage_icon);
		    holder.checkBox = (CheckBox)view.findViewById(R.id.selectCheckBox);
		    
	        holder.amountView.setVisibility(View.VISIBLE);
	        holder.nameView.setVisibility(View.VISIBLE);
	        holder.dateView.setVisibility(View.VISIBLE);
	        holder.orderNumberView.setVisibility(View.VISIBLE);
	        holder.extraView.setVisibility(View.VISIBLE);
	        // These views are made visible only at inflate time. Binding never hides them, so
	        // recycled rows stay visible.
	        view.setTag(holder);
	     }
	     else
	     {
        	holder = (MultipleOrdersViewHolder)view.getTag();
	     }

	     if (item != null)
	     {
	    	 if(item instanceof Order)
	    	 {  
	    		  // Selection is looked up by dealer code. setChecked does not fire an
	    		  // OnClickListener, so restoring a recycled row's box never edits shownIds.
	    		  boolean orderShown = MultipleOrdersChooseScreen.isOrderSelected(screen, item.getDealerCode()); 
	    		  holder.checkBox.setChecked(orderShown);
			      holder.amountView.setText(ReceiptPrinter.getInstance().formatAmount(screen,item.getTotalAmount()));
			      holder.dateView.setText(ReceiptPrinter.getInstance().formatDateAlt(screen,item.getSyncTime()));
		          holder.nameView.setText(item.getRouteName());
			      holder.orderNumberView.setText(item.getRouteCode());
			      // Appending "" makes the dealer code a String, so setText takes it as text.
			      holder.numberView.setText(item.getDealerCode()+""); 
	    	 }
			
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
	    	 
	    	 
	    	 // Each bind sets a fresh listener that replaces the one from the row's earlier use.
	    	 holder.checkBox.setOnClickListener(new MultipleOrdersCheckClickListener(this));
	     }

	     return view;
   }
   
}
