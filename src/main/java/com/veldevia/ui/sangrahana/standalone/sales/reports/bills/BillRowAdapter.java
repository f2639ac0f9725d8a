package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * An adapter object that acts as a bridge between an AdapterView and the underlying data for that view. 
 * The Adapter provides access to the data items. The Adapter is also responsible for making a View for each item in the data set.
 */
final class BillRowAdapter extends ArrayAdapter {
	/**
	 * The owning activity supplies the inflater, the resources and the formatting context.
	 */
	final BillsList billsList;

	/**
	 * Constructor of the adapter.
	 * @param context The context.
	 * @param items The bills to display.
	 */
	public BillRowAdapter(BillsList billsList, Context context, ArrayList items) {
		super(context, R.layout.bills_list, items);
		this.billsList = billsList;
	}
	
	/**
	 * Returns a view of a particular item.
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused, and bill_row is inflated only when view is null. A null item
		// returns the row untouched, so a recycled row keeps its old text.
		Bill b = (Bill) getItem(position);
		if (view == null) {
			view = ((LayoutInflater)billsList.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bill_row, null);
		}
		if (b != null) {
			TextView amount = (TextView) view.findViewById(R.id.amount);
			TextView caption = (TextView) view.findViewById(2131493218);
			TextView name = (TextView) view.findViewById(R.id.name);
			TextView num = (TextView) view.findViewById(R.id.num);
			TextView typeOfBill = (TextView) view.findViewById(R.id.typeOfBill);
			TextView date = (TextView)view.findViewById(R.id.date);
			ImageButton statusIcon = (ImageButton) view.findViewById(R.id.status);
			
			// Visibility is reset on every bind, so these fields show whatever state the recycled
			// row was in before.
			name.setVisibility(View.VISIBLE);
			amount.setVisibility(View.VISIBLE);
			caption.setVisibility(View.VISIBLE);
			typeOfBill.setVisibility(View.VISIBLE);
			date.setVisibility(View.VISIBLE);
			
			amount.setText("Bill Amt : " + ReceiptPrinter.getInstance().formatCurrency(billsList, b.getTaxAmount()));
			
			typeOfBill.setText("Bal : " + ReceiptPrinter.getInstance().formatCurrency(billsList, b.getDiscount()));

			date.setText(ReceiptPrinter.getInstance().formatDateTimeShort(b.getUpdateTime()));
			
			// When getBankCode is null, the name falls back to the client id.
			if (b.getBankCode() == null)
				name.setText(String.valueOf(b.getCustomerId()));
			else
				name.setText(b.getBankCode());
			
			num.setText(String.valueOf(b.getChequeNo()));
			
			// Set appropriate icon
			if ("Complete".equals(b.getOwner())) {
				statusIcon.setImageDrawable(billsList.getResources().getDrawable(R.drawable.greenflag));				
			} else if ("Pending".equals(b.getOwner())) {
				statusIcon.setImageDrawable(billsList.getResources().getDrawable(R.drawable.yellowflag));
			} else if ("Cancelled".equals(b.getOwner())) {
				statusIcon.setImageDrawable(billsList.getResources().getDrawable(R.drawable.ic_cancelled));
			} else {
				statusIcon.setImageDrawable(null);
			}
		}
		return view;
	}
}
