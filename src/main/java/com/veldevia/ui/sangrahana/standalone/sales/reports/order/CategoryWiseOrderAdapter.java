/*
 * Renders each row of a category-wise order list from ProductInfo2 items. getView reuses a
 * recycled row or inflates a new one, then fills in the ordered quantity and the category id. When
 * two string resources select the detailed layout, it also adds lines for cost, order amount and
 * margin. The owning CategoryWiseOrder provides the application used for those resource checks and
 * the filter data that decides whether the row title is shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class CategoryWiseOrderAdapter extends ArrayAdapter {

	final CategoryWiseOrder categoryOrder;

	Context context;
	/**
	 * objects goes to ArrayAdapter, and getItem reads it by position; every element must be a
	 * ProductInfo2 or the cast in getView fails.
	 */
	public CategoryWiseOrderAdapter(CategoryWiseOrder categoryOrder, Context context, List objects) {
		super(context, R.layout.order_listitem_layout, objects);
		
		this.categoryOrder = categoryOrder;
		this.context = context;
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		ProductInfo2 item = (ProductInfo2)this.getItem(position);
		View view = convertView;
    	
        // A null convertView means no recycled row is available, so a new row is inflated with no
        // parent; otherwise the recycled row's views are overwritten below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.tycoon_listitem_layout, null);
        }
        
        // A null item leaves the row as it was inflated or recycled, and the row is still
        // returned.
        if (item != null) {
            TextView id = (TextView)view.findViewById(R.id.tvId);
            TextView header = (TextView)view.findViewById(R.id.tvListItemTitle);

            TextView quantity = (TextView)view.findViewById(R.id.tvQuantity);

            TextView sub1 = (TextView)view.findViewById(R.id.tvSub1);
            TextView sub2 = (TextView)view.findViewById(R.id.tvSub2);

            TextView sub3 = (TextView)view.findViewById(R.id.tvSub3);

            //Setting the values to text views
            if (this.categoryOrder.getApplication().getString(
            		R.string.category_wise_order_list_screen_layout).
            		equals("1") && 
            		this.categoryOrder.getApplication().getString(
            		R.string.single_tycoon_app).
            		equals("0")){
            	// These detailed lines appear only when category_wise_order_list_screen_layout is
            	// "1" and single_tycoon_app is "0"; the wholesale price is shown as the cost and
            	// the retail price as the order amount.
            	sub1.setVisibility(View.VISIBLE);
            	sub2.setVisibility(View.VISIBLE);
            	sub3.setVisibility(View.VISIBLE);
            	sub1.setText("Cost: " + ReceiptPrinter.getInstance().formatCurrency(
            									this.categoryOrder, item.getWholesalePrice()));
				sub2.setText("Order Amt: " + ReceiptPrinter.getInstance().formatCurrency(
						this.categoryOrder, item.getRetailPrice()));
				// Margin is retail minus wholesale, formatted the same way; for example retail 120
				// and wholesale 100 give a margin of 20, and a wholesale price above retail gives
				// a negative margin.
				sub3.setText("Margin: " + ReceiptPrinter.getInstance().formatCurrency(
						this.categoryOrder, item.getRetailPrice() - item.getWholesalePrice()));
            }
            
            id.setVisibility(View.VISIBLE);

            //	Is there any filter criteria to report sales by?
            if (categoryOrder.filterData.getDisabledSections().length > 0)
        	    header.setVisibility(View.VISIBLE);
            
            quantity.setVisibility(View.VISIBLE);

            // getLength is shown as the order quantity and getCategoryId as the row id; the
            // empty-string prefix turns each number into text for setText.
            quantity.setText("Order Qty: " + item.getLength());
            id.setText("" + item.getCategoryId());
        }
        
        return view;

    }
}
