/*
 * Fills each list row with one order line's category, brand, quantity and amount. A row is reused
 * when a convertView is passed and is otherwise inflated from custom_list; this getView never uses
 * the layout given to the superclass. Every element must be a SaleItem, because each field is read
 * through that cast.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class ItemListAdapter extends ArrayAdapter
 {
	     
	final ShortCodeOrderItemScreen cActivity;	
	/**
	 * Holds the line from the most recent getView call and is shared across calls; when getItem
	 * throws, it keeps the previous row's line.
	 */
	OrderLine item ;
	
      public ItemListAdapter(ShortCodeOrderItemScreen activity,Context context,List lineItems) {
           super(context, R.layout.calc_screen, lineItems);
           this.cActivity=activity;
      }
	     
      @Override
      public final View getView(int position, View convertView, ViewGroup parent)
      { 
	 	 View view = convertView;
	 	 
	 	 	 if (view == null)
	 	 	 {
	 	 	 	 LayoutInflater inflater = (LayoutInflater) this.cActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		          view = inflater.inflate(R.layout.custom_list, null); 
		     } 
	 	 	 
	 	 	 try 
	 	 	 {    
		       item 	 = (OrderLine) getItem(position);
		        
	 	 	 	 } catch (Exception e) {}
		     
	     TextView  name      = (TextView) view.findViewById(R.id.titleIcon);
	     TextView  brand     = (TextView) view.findViewById(R.id.numberFree);
	     TextView  quantity  = (TextView) view.findViewById(R.id.quantityIcon);
	     TextView  desc   	 = (TextView) view.findViewById(R.id.subtitleIcon);
	     TextView  cost      = (TextView) view.findViewById(R.id.titleBottom);
	     
	     name.setVisibility(View.VISIBLE);
	     cost.setVisibility(View.VISIBLE);
	     quantity.setVisibility(View.VISIBLE);
	     
	     name.setText(((SaleItem)item).getCategory());
	     cost.setText("Amt: " + ReceiptPrinter.getInstance().formatCurrency(this.cActivity, (float)(((SaleItem)item).getLineTotal())));
	     
	     // The brand goes into the subtitle view, and the numberFree view stays hidden.
	     brand.setVisibility(View.GONE);
	     desc.setText(((SaleItem)item).getBrand());
	     
	     quantity.setText(" Qty: "+ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).quantity));
	     
	     return view;
      }
}
