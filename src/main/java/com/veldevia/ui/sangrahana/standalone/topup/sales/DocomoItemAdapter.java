/*
 * Binds the ItemNote entries given to DocomoTopupSales's list to order_list_item rows, showing a
 * date formatted from each note's priority and a rupee amount formatted from its title. Rows are
 * inflated through the activity's layout inflater, and the last bound item stays in a shared
 * field.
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

/**
 * This helper class of DocomoTopupSales serves to populate the list of topup
 * items.
 * 
 */
final class DocomoItemAdapter extends ArrayAdapter {
    
    /**
     * Reference to item in list
     */
    ItemNote item;
    
    /**
     * Reference to containing activity
     */
    final DocomoTopupSales activity;
    
    /**
     * Constructor
     * 
     * @param docomoTopupSales
     *            the containing activity
     * @param context
     *            the context for the adapter
     * @param items
     *            the items to show
     */
    public DocomoItemAdapter(DocomoTopupSales docomoTopupSales, Context context, List items) {
        super(context, R.layout.order_list_item, items);
        this.activity = docomoTopupSales;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated only when none is passed, with no parent
        // so the list attaches it itself.
        View view = convertView;
        if (view == null) {
            LayoutInflater lInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = lInflater.inflate(R.layout.order_list_item, null);
        }
        
        try {
            // The cast result goes into the field item, which is shared across calls and so holds
            // whichever row was bound most recently.
            item = (ItemNote) getItem(position);
        } catch (Exception e) {
            
        }
        // When no item is set, the row is returned without its texts being changed.
        if (item != null) {
            
            TextView numbers = (TextView) view.findViewById(R.id.orderItemName);
            TextView amount = (TextView) view.findViewById(R.id.amount);
            TextView type = (TextView) view.findViewById(R.id.type);
            
            // All three views are made visible, whatever visibility the layout or a recycled row
            // left on them.
            numbers.setVisibility(View.VISIBLE);
            amount.setVisibility(View.VISIBLE);
            type.setVisibility(View.VISIBLE);
            
            // The priority value is turned into date text by ReceiptPrinter, using the activity as
            // context.
            numbers.setText(ReceiptPrinter.getInstance().formatDate(activity, item.getPriority()));
            
            amount.setText(item.getTitle());
            
            // This text replaces the one set just above, so the row shows "Rs." followed by the
            // formatted title.
            amount.setText("Rs."
                    + ReceiptPrinter.getInstance().formatCurrencyFromString(activity, item.getTitle()));
            
        }
        return view;
    }
    
}
