/*
 * Renders each ItemRoute of an IdeaTopupSales list into the topup_sales_item layout. It reuses the
 * recycled row view when one is given. The date comes from ReceiptPrinter.formatDate and the
 * amount from formatCurrencyFromString, both bound to the activity.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class IdeaTopupItemAdapter extends ArrayAdapter
{

	public IdeaTopupItemAdapter(IdeaTopupSales sales, Context context, List list)
	{
		super(context, R.layout.topup_sales_item, list);
		this.sales = sales;
	}

	/**
	 * Inflates a new row only when convertView is null, so recycled rows keep their earlier text
	 * until it is overwritten below.
	 */
	public final View getView(int position, View convertView, ViewGroup vg)
	{
		View vi = convertView;
        if(vi == null)
        {
            LayoutInflater vinflater = (LayoutInflater)sales.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = vinflater.inflate(R.layout.topup_sales_item, null);
        }
        // The item is kept in a field shared by all getView calls rather than in a local.
        try {
        item = (ItemRoute)getItem(position);
        } catch (Exception e)
        {}
        // When item is null the row is returned unchanged, still showing any text from its last
        // use.
        if(item!=null)
        {
        final TextView description = (TextView)vi.findViewById(R.id.sales_txt_item_name);
        TextView price = (TextView)vi.findViewById(R.id.list_price_tv);
        TextView recharge = (TextView)vi.findViewById(R.id.list_commision_tv);
        // All three views are made visible, but only the description and price texts are set here.
        description.setVisibility(View.VISIBLE);
        price.setVisibility(View.VISIBLE);
        recharge.setVisibility(View.VISIBLE);
            description.setText(ReceiptPrinter.getInstance().formatDate(sales, item.getDurationMinutes()));
            // If the formatter returns 100.00, the price reads Rs.100.00.
            price.setText("Rs."+ReceiptPrinter.getInstance().formatCurrencyFromString(sales, item.getOrigin()));
        }
		return vi;
	}
	ItemRoute item;
	final IdeaTopupSales sales;
}
