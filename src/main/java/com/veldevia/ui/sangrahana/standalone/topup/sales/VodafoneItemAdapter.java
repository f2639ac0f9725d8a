/*
 * Binds the ItemTransfer entries given to DatewiseVodafoneDetails's list to order_list_item rows,
 * showing the target location, a rupee amount formatted from the source location, and the origin
 * code as a type label. Rows are reused when the list passes one back.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

/**
 * This helper class of DatewiseVodafoneDetails serves to populate the list of
 * topup items.
 * 
 */
final class VodafoneItemAdapter extends ArrayAdapter {
    
    /**
     * Reference to item in list
     */
    ItemTransfer item;
    
    /**
     * Reference to containing activity
     */
    final DatewiseVodafoneDetails activity;
    
    /**
     * Constructor
     * 
     * @param details
     *            the containing activity
     * @param context
     *            the context for the adapter
     * @param items
     *            the items to show
     */
    public VodafoneItemAdapter(DatewiseVodafoneDetails details, Context context, List items) {
        super(context, R.layout.order_list_item, items);
        this.activity = details;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new row is inflated only when the list passes no recycled one.
        if (view == null) {
            LayoutInflater lInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = lInflater.inflate(R.layout.order_list_item, null);
        }
        
        try {
            // The cast item is kept in a shared field, so it reflects the most recently bound row.
            item = (ItemTransfer) getItem(position);
        } catch (Exception e) {
            
        }
        if (item != null) {
            
            TextView numbers = (TextView) view.findViewById(R.id.orderItemName);
            TextView amount = (TextView) view.findViewById(R.id.amount);
            // Here the third view is the paidStatus view, not the type view used by the Docomo
            // adapter.
            TextView type = (TextView) view.findViewById(R.id.paidStatus);
            
            numbers.setVisibility(View.VISIBLE);
            amount.setVisibility(View.VISIBLE);
            type.setVisibility(View.VISIBLE);
            
            numbers.setText(item.getTargetLocation());
            
            // The amount shows "Rs." before the source location formatted as currency by
            // ReceiptPrinter.
            amount.setText("Rs."
                    + ReceiptPrinter.getInstance().formatCurrencyFromString(activity, item.getSourceLocation()));
            
            // The origin code is shown through its toString text after a "Type: " label.
            type.setText("Type: " + item.getOriginCode().toString());
            
        }
        return view;
    }
    
}
