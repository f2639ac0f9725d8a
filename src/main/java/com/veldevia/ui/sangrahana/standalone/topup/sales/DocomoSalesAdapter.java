/*
 * Adapter that binds each list record to a row of layout_agent_info_list_item with three text
 * views. The views show the record's subtitle, its title formatted by formatCurrencyFromString
 * after an Rs. prefix, and its footer after a Type: prefix. A row is inflated only when no
 * convertView is given for reuse.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class DocomoSalesAdapter extends ArrayAdapter {

	/**
	 * A field rather than a local, so a failed getItem reuses the last bound record. Before any
	 * successful getItem it is null, and the row comes back unchanged.
	 */
	ItemNote sale;
	final DatewiseDocomoDetails activity;
	
	 public DocomoSalesAdapter(DatewiseDocomoDetails activity, Context context, List items) {
		super(context, R.layout.layout_agent_info_list_item, items);
		this.activity = activity;
	 }

	 @Override
	 public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if(row == null)
		{
			LayoutInflater inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row=inflater.inflate(R.layout.layout_agent_info_list_item, null);
		}
	    // on failure the previously shown item is kept
	    try {
	    	sale = (ItemNote) getItem(position);
	    } catch(Exception ex) {}
	    if(sale != null) {
	    	TextView agentName = (TextView) row.findViewById(R.id.txtAgentName);
	    	TextView agentNumber = (TextView) row.findViewById(R.id.txtAgentNumber);
	    	TextView agentId = (TextView) row.findViewById(R.id.txtAgentId);
	    	
	    	// All three views are made visible on every bind, whatever state a recycled row
	    	// arrived in.
	    	agentName.setVisibility(View.VISIBLE); agentNumber.setVisibility(View.VISIBLE); agentId.setVisibility(View.VISIBLE);
	    	agentName.setText(sale.getSubtitle().toString()); 
	    	agentNumber.setText("Rs." + ReceiptPrinter.getInstance().formatCurrencyFromString(activity, sale.getTitle()));
	    	// A footer of X shows as Type: X. toString is needed because the text is built by
	    	// string concatenation.
	    	agentId.setText("Type: " + sale.getFooter().toString());
	    }
	    return row;
	 }
}
