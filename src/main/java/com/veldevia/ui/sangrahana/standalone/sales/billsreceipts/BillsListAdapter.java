/*
 * Binds each Bill in a list to a row for BillsListView, reusing recycled rows through a
 * BillsListViewHolder kept in the view's tag. A new row is inflated and its views are looked up
 * once; later calls only rebind the text and the status icon. Amount and date are formatted
 * through the shared ReceiptPrinter instance, with the list activity as context.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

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

final class BillsListAdapter extends ArrayAdapter {
    public BillsListAdapter(final BillsListView listView, Context context, ArrayList billsList) {
		super(context, R.layout.trxrow, billsList);
		this.listView = listView;
	}

    @Override
    public final View getView(int position, View reuseView, ViewGroup parent) {
    	View v = reuseView;
    	BillsListViewHolder holder;
    	// getItem can return a null element; the bind step below is then skipped, so a recycled
    	// row keeps the text it last showed.
    	Bill bill = (Bill) getItem(position);

		if (v == null) {
    		LayoutInflater vi = (LayoutInflater)this.listView.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.trxrow2, null);

            holder = new BillsListViewHolder(listView);
            holder.nameView = (TextView) v.findViewById(R.id.text1);
            holder.dateView = (TextView) v.findViewById(R.id.text2);
            holder.detailView = (TextView) v.findViewById(R.id.text3);
            holder.amountView = (TextView) v.findViewById(R.id.text4);
            holder.countView = (TextView) v.findViewById(R.id.text5);
            holder.statusView = (TextView) v.findViewById(R.id.text9);
            holder.menuButton = (ImageButton) v.findViewById(R.id.section_button);
    		
            // These five views are made visible only when the row is first created; a recycled row
            // keeps that state.
            holder.nameView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
            holder.detailView.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);
            
            // Storing the holder on the row lets the else branch skip every findViewById call when
            // the view is reused.
            v.setTag(holder);
    	} else {
    		holder = (BillsListViewHolder) v.getTag();
    	}

    	if (bill != null) {
    		ReceiptPrinter printer = ReceiptPrinter.getInstance();
    		// The first line shows the tax amount formatted by ReceiptPrinter, prefixed with the
    		// Amt label.
    		holder.nameView.setText("Amt : " + printer.formatAmount(listView, bill.getTaxAmount()));
    		holder.detailView.setText(printer.formatDateAlt(listView, bill.getUpdateTime()));
			holder.dateView.setText(bill.getReceiptType());
			// The bill number label is filled from getBankCode.
			holder.countView.setText("Bill # : " + bill.getBankCode());
			// Concatenating with an empty string turns the cheque number into text whatever its
			// type; a null value shows as the word null.
			holder.amountView.setText(bill.getChequeNo() + "");
			// Only these three status values set an icon. Any other value, or a null owner,
			// clears the icon left from the recycled row.
			if ("Complete".equals(bill.getOwner())) {
    			holder.menuButton.setImageDrawable(listView.getResources().getDrawable(R.drawable.green_circle_24px));
    		} else if ("Pending".equals(bill.getOwner())) {
    			holder.menuButton.setImageDrawable(listView.getResources().getDrawable(R.drawable.yellow_circle_24px));
    		} else if ("Cancelled".equals(bill.getOwner())) {
    			holder.menuButton.setImageDrawable(listView.getResources().getDrawable(R.drawable.red_circle_24px));
    		} else {
    			holder.menuButton.setImageDrawable(null);
    		}
		}
		return v;
    }

	final BillsListView listView;
}
