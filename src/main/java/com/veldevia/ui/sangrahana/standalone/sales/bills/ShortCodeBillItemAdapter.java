/*
 * Builds each row of the short code bill item list from the item's category, its amount with an
 * "Amt: " prefix, its unit and its quantity rounded by roundToConfiguredPlaces. Rows are inflated
 * from fixed_bill_item_row when no recycled view is given, and their child views are looked up
 * again on every call.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class ShortCodeBillItemAdapter extends ArrayAdapter
{
	/**
	 * Holds the item of the row being bound; each getView call sets it before reading it.
	 */
	FreeSelectable billItem;

	final ShortCodeBillItemScreen screen;

	public ShortCodeBillItemAdapter(ShortCodeBillItemScreen parentScreen, Context context, List billlist)
	{
		// R.layout.choose_screen only reaches ArrayAdapter, because getView always inflates
		// fixed_bill_item_row itself.
		super(context, R.layout.choose_screen, billlist);

		screen = parentScreen;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;

		if(view == null) 
		{
			LayoutInflater vi = (LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.fixed_bill_item_row, null);
		}

		try
		{
			billItem = (FreeSelectable) getItem(position);
		}
		catch(Exception e)
		{
		}

		TextView item = (TextView) view.findViewById(R.id.nameText);
		TextView itemCode = (TextView) view.findViewById(R.id.is_supplier);
		TextView qtyNumber = (TextView) view.findViewById(R.id.itemCode);
		TextView uomLabel = (TextView) view.findViewById(R.id.salesValue);
		TextView amountText = (TextView) view.findViewById(R.id.numberText);
		item.setVisibility(View.VISIBLE);
		amountText.setVisibility(View.VISIBLE);
		qtyNumber.setVisibility(View.VISIBLE);
		item.setText(((SaleItem)billItem).getCategory());
		amountText.setText("Amt: " + ReceiptPrinter.getInstance().formatAmount(screen,(float)((SaleItem) billItem).getAmount()));
		// The item code view is hidden on every bind, so recycled rows never show it.
		itemCode.setVisibility(View.GONE);
		uomLabel.setText(((SaleItem) billItem).getUnit());
		// Quantity is read from the quantity field rather than a getter, and is rounded before the
		// " Qty: " prefix is joined.
		qtyNumber.setText(" Qty: " + ReceiptPrinter.roundToConfiguredPlaces(((SaleItem) billItem).quantity));
		return view;
	}
}
