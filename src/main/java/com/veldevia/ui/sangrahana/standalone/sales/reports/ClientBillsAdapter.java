/*
 * Binds each Bill in the list to a row inflated from a layout resource, showing the formatted
 * discount, bank code, category and cheque number. It attaches a BillDetailsClickListener to the
 * row's icon. The screen is kept for the inflater, the amount formatter and the click listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class ClientBillsAdapter extends ArrayAdapter {
	final ClientSalesBillsScreen screen;

	public ClientBillsAdapter(ClientSalesBillsScreen screen, Context context,
			List list) {
		super(context, 2130903086, list);
		this.screen = screen;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		// A recycled row is reused; only a null view is inflated, and every field is rewritten
		// below so no text from an earlier bill remains.
		if (view == null) {
			view = ((LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(2130903086, null);
		}
		Bill bill = null;
		try {
			bill = (Bill) getItem(i);
		} catch (Exception exception) {
		}
		TextView textview = (TextView) view.findViewById(2131493161);
		TextView bankCodeText = (TextView) view.findViewById(2131493159);
		TextView categoryText = (TextView) view.findViewById(2131493157);
		TextView chequeNoText = (TextView) view.findViewById(2131493410);
		ImageView imageview = (ImageView) view
				.findViewById(2131493409);
		textview.setText(ReceiptPrinter.getInstance().formatAmount(screen,
				bill.getDiscount()));
		bankCodeText.setText(bill.getBankCode());
		categoryText.setText(bill.getCategory());
		// String.valueOf turns the cheque number into text whatever its type.
		chequeNoText.setText(new StringBuilder(String.valueOf(bill.getChequeNo())).toString());
		// The icon may be absent from the layout; such rows get no click handler.
		if (imageview != null) {
			// A new listener on each bind replaces the one left from this row's previous use.
			imageview.setOnClickListener(new BillDetailsClickListener(this, imageview));
		}
		return view;
	}
}
