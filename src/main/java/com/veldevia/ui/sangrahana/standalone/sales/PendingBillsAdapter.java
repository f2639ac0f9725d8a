/*
 * Renders each Bill of the pending-bills list into a row layout, reusing a recycled view when the
 * list supplies one. A row shows the discount formatted as currency, a bank code or cheque number,
 * the category and the cheque number. Its text colour tells whether the discount equals the tax
 * amount.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class PendingBillsAdapter extends ArrayAdapter {

	final ClientSalesPendingBills bills;

	public PendingBillsAdapter(ClientSalesPendingBills clientSalesPendingBills,
			Context viewPendingBills, ArrayList listItems) {
		super(viewPendingBills, 2130903086, listItems);
		bills = clientSalesPendingBills;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// Get the data item for this position
		Bill bill = (Bill) getItem(position);

		// Check if an existing view is being reused, otherwise inflate the view
		if (convertView == null) {
			// Inflating with a null parent leaves the row unattached; the layout id matches the
			// one given to the super constructor.
			convertView = ((LayoutInflater) bills
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					2130903086, null);
		}

		if (bill != null) {

			TextView amountView = (TextView) convertView
					.findViewById(R.id.listitem_amount);
			TextView rctIdView = (TextView) convertView
					.findViewById(R.id.listitem_recepit);
			TextView nameView = (TextView) convertView
					.findViewById(R.id.listitem_name);

			TextView chequeView = (TextView) convertView
					.findViewById(R.id.listitem_cheque);
			ImageView deleteView = (ImageView) convertView
					.findViewById(R.id.listitem_delete_imageview);

			// The delete icon is hidden in every row rendered here.
			deleteView.setVisibility(View.GONE);

			amountView.setText(ReceiptPrinter.getInstance().formatCurrency(bills,
					bill.getDiscount()));
			// A null bank code falls back to the cheque number, which the + "" turns into text.
			if (bill.getBankCode() == null)
				rctIdView.setText(bill.getChequeNo() + "");
			else
				rctIdView.setText(bill.getBankCode());

			nameView.setText(bill.getCategory());

			chequeView.setText(bill.getChequeNo() + "");

			// Equal discount and tax amount colour three fields orange, and any other pair colours
			// them yellow. Both branches set all three colours, so a recycled view takes this
			// row's colours.
			if (bill.getDiscount() == bill.getTaxAmount())
			{
				rctIdView.setTextColor(Color.parseColor("#ff8c00"));
				amountView.setTextColor(Color.parseColor("#ff8c00"));
				nameView.setTextColor(Color.parseColor("#ff8c00"));
			}
			else
			{
				rctIdView.setTextColor(Color.YELLOW);
				amountView.setTextColor(Color.YELLOW);
				nameView.setTextColor(Color.YELLOW);
			}
		}
		return convertView;
	}
}
