/*
 * Adapts the commodity-wise report rows, which are ProductInfo2 items, to list rows. getView
 * reuses or inflates a row view, optionally shows cost, sales amount and margin, and fills in the
 * name and sales quantity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

/*package*/ final class SalesItemAdapter extends ArrayAdapter
{
	/**
	 * Used only to get the layout inflater; the screen passes itself as both sales and context.
	 */
	Context context;
	final CommodityWiseSales sales;
	
	public SalesItemAdapter(CommodityWiseSales sales, Context context,List list)
	{
		super(context, R.layout.report_common_row, list);
		this.sales = sales;
		this.context = context;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ProductInfo2 item = (ProductInfo2) getItem(position);
		
		// A recycled row is reused as is; only a null convertView is inflated from
		// report_purchase_row.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.report_purchase_row,null);
		}
		if (item != null)
		{
			TextView textC1 = (TextView) convertView.findViewById(R.id.purchaseRowTextC1);
			TextView textC2 = (TextView) convertView.findViewById(R.id.purchaseRowTextC2);
			TextView textC3 = (TextView) convertView.findViewById(R.id.purchaseRowTextC3);
			TextView textCost = (TextView) convertView.findViewById(R.id.purchaseRowTextCost);		
			TextView textS = (TextView) convertView.findViewById(R.id.purchaseRowTextS1);
			TextView textM = (TextView) convertView.findViewById(R.id.purchaseRowTextM);
			
			// The money lines appear only when the prefs_sales_price string is "1" and
			// prefs_cost_price is "0"; for example, cost 100 and sales 120 show a margin of 20,
			// formatted by formatCurrency.
			if (sales.getApplication().getString(R.string.prefs_sales_price).equals("1") && sales.getApplication().getString(R.string.prefs_cost_price).equals("0"))
			{
				textCost.setVisibility(View.VISIBLE);
				textS.setVisibility(View.VISIBLE);
				textM.setVisibility(View.VISIBLE);
				
				textCost.setText("Cost: "+ReceiptPrinter.getInstance().formatCurrency(sales,item.getWholesalePrice()));				
				textS.setText("Sales Amt: "+ ReceiptPrinter.getInstance().formatCurrency(sales,item.getRetailPrice()));
				textM.setText("Margin: "+ ReceiptPrinter.getInstance().formatCurrency(sales,item.getRetailPrice() - item.getWholesalePrice()));
			}
			textC1.setVisibility(View.VISIBLE);
			textC3.setVisibility(View.VISIBLE);
			
			// The second column is made visible only when the filter has at least one disabled
			// group.
			if (sales.filterData.getDisabledGroups().length > 0)
				textC2.setVisibility(View.VISIBLE);
			// With a price unit, the quantity reads "Sales Qty: " then the length, a space and the
			// unit; without one, the unit is left out.
			if (item.getPriceUnit() != null) {
				textC3.setText ("Sales Qty: " + item.getLength() +" "+ item.getPriceUnit());
			} else{
				textC3.setText ("Sales Qty: " + item.getLength());
			}
			
			// Concatenating with "" turns a null name into the text "null" rather than failing.
			textC1.setText (item.getFinish()+"");
		}		
		return convertView;
	}
}
