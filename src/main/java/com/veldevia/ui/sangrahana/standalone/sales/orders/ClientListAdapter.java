/*
 * Builds each row of the client list. A row shows the name, id, city and phone text, an icon
 * chosen by whether the client already has an order today, and a due line for that client's open
 * bills. Each row runs its own database query, so the due line reflects the data at the moment the
 * row is drawn.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

final class ClientListAdapter extends ArrayAdapter {
	/**
	 * Holds the client of the row last drawn; getView reassigns it from getItem.
	 */
	Tycoon currentClient;
	final ClientChooseScreen screen;

	public ClientListAdapter(ClientChooseScreen screen, Context context, List zmClients) {
		// The layout given here is not used for rows, since getView inflates client_row itself and
		// never calls the superclass version.
		super(context, R.layout.stock_list_custom_row, zmClients);
		this.screen = screen;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as it is and only a null convertView inflates a new one, so
		// each field below is set again to overwrite the previous client's values.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.client_row, null);
		}
		try {
			currentClient = (Tycoon) getItem(position);
		} catch (Exception e) {
		}
		if (currentClient != null) {
			TextView name = (TextView) view.findViewById(R.id.itemName);
			TextView code = (TextView) view.findViewById(R.id.crateType);
			TextView city = (TextView) view.findViewById(R.id.city);
			TextView phone = (TextView) view.findViewById(R.id.phone);
			TextView bills = (TextView) view.findViewById(R.id.bills);
			view.findViewById(R.id.type);
			ImageButton imageButton = (ImageButton) view.findViewById(R.id.checkApprovalStatus);
			name.setVisibility(View.VISIBLE);
			city.setVisibility(View.VISIBLE);
			phone.setVisibility(View.VISIBLE);
			bills.setVisibility(View.VISIBLE);
			if (name != null) {
				name.setText(currentClient.getDisplayName());
			}
			if (code != null) {
				code.setText(currentClient.getTycoonId() + "");
			}
			// getWebsite supplies the city text and getRegion the phone text; a null value leaves
			// the label with nothing after it.
			if (currentClient.getWebsite() != null) {
				city.setText("City : " + currentClient.getWebsite());
			} else {
				city.setText("City : ");
			}
			if (currentClient.getRegion() != null) {
				phone.setText("Ph : " + currentClient.getRegion());
			} else {
				phone.setText("Ph : ");
			}
			// One of two drawables marks whether ClientChooseScreen reports an order for this
			// client today.
			if (screen.hasOrderToday(currentClient))
				imageButton.setImageDrawable(screen.getResources().getDrawable(2130837517));
			else
				imageButton.setImageDrawable(screen.getResources().getDrawable(2130837530));

			float due = 0;
			ArrayList<Bill> res = null;
			try {
				CursorItemReader reader = CursorItemReader.getInstance();
				ReceiptPrinter.getInstance();
				String clientId = ReceiptPrinter.quote(currentClient.getTycoonId());
				ReceiptPrinter.getInstance();
				// Selects bills to this client that still have a balance above zero and are not
				// Cancelled. On DbException, res stays null and the row shows zero bills.
				res = reader.queryRecords(
						screen,
						15,
						null,
						"TO_TYCOON = " + clientId + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled"), null, null);
			} catch (DbException e3) {
				e3.printStackTrace();
			}
			if (res != null) {
				// Example: three bills whose getDiscount values are 100, 50.5 and 20 give "Due : 3
				// Bills , " followed by 170.5 formatted as currency.
				for (int i = 0; i < res.size(); i++) {
					due = due + (((Bill) res.get(i)).getDiscount() );
				}
				int count = res.size();
				ReceiptPrinter.getInstance();
				bills.setText("Due : " + count + " Bills , " + ReceiptPrinter.formatCurrency(screen, due));
			} else {
				ReceiptPrinter.getInstance();
				bills.setText("Due : 0 Bills , " + ReceiptPrinter.formatCurrency(screen, 0));
			}
		}
		return view;
	}
}
