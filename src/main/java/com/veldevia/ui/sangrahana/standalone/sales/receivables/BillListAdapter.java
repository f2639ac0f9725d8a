/*
 * Builds one list row per bill: it reuses the recycled view or inflates a new one, and fills the
 * text lines with the amounts and update time formatted by ReceiptPrinter. The bank code is the
 * label, with the cheque number as fallback, and one of two marker images is picked by comparing
 * getDiscount with getTaxAmount.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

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
 * Accessors are used as they stand: getTaxAmount is shown as the bill amount, getDiscount as
 * the balance and getBankCode as the bill label.
 */
final class BillListAdapter extends ArrayAdapter {
	
	final ClientSalesBillsListScreen screen;
	
	/**
	 * The list given here backs getItem, so the adapter shows whichever list the caller passes,
	 * the full bills or the filtered buffer.
	 */
	public BillListAdapter(ClientSalesBillsListScreen screen, Context context, int textViewResourceId, ArrayList items) {
				
		super(context, textViewResourceId, items);
		this.screen = screen;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Bill bill = (Bill) getItem(position);
		// A new row is inflated only when the list has no view to recycle.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(2130903154, null);
		}
		// For a null item the view is returned as it came, keeping any content from its previous
		// use.
		if (bill != null) {
			TextView textLine1 = (TextView) v.findViewById(2131493021);
			TextView textLine2 = (TextView) v.findViewById(2131493218);
			TextView textLine3 = (TextView) v.findViewById(2131493019);
			TextView textLine4 = (TextView) v.findViewById(2131493022);			
			TextView textLine5 = (TextView) v.findViewById(2131493024);
			TextView textLine6 = (TextView) v.findViewById(2131493032);
			ImageButton img = (ImageButton) v.findViewById(2131492954);
			textLine2.setVisibility(View.VISIBLE);
			textLine1.setVisibility(View.VISIBLE);
			textLine3.setVisibility(View.VISIBLE);
			textLine4.setVisibility(View.VISIBLE);		
			textLine5.setVisibility(View.VISIBLE);
			textLine1.setText("Bill Amt : " + ReceiptPrinter.getInstance().formatAmount(screen, bill.getTaxAmount()));
			textLine4.setText("Bal : " + ReceiptPrinter.getInstance().formatAmount(screen, bill.getDiscount()));
			textLine5.setText(ReceiptPrinter.getInstance().formatTimeOnly(screen, bill.getUpdateTime()));
			if(bill.getBankCode() ==null)
				textLine3.setText((new StringBuilder()).append(bill.getChequeNo()).toString());
			else
				textLine3.setText(bill.getBankCode());
				// This line runs for every bill, whichever branch set the label, so the sixth line
				// always holds the cheque number.
				textLine6.setText((new StringBuilder()).append(bill.getChequeNo()).toString());
			// Fully unpaid bills get the green marker, partly paid ones the red one
			if (bill.getDiscount() == bill.getTaxAmount())
				img.setImageDrawable(screen.getResources().getDrawable(2130837529));	
			else
				img.setImageDrawable(screen.getResources().getDrawable(2130837547));	
		}
		return v;
	}
}
