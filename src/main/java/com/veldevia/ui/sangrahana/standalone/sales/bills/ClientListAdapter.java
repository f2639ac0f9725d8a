/*
 * Renders each Tycoon in ClientChooseScreen's list as a row with name, id, city, phone, a green or
 * red marker and a due summary. getView reuses or inflates the row, fills the fields from the
 * client, asks ClientChooseScreen.hasBillToday for the marker and queries the client's open bills
 * through CursorItemReader for the due count and total.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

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

import java.util.List;

final class ClientListAdapter extends ArrayAdapter<Tycoon> {
	/**
	 * Holds the client bound by the latest getView call; if getItem throws, the value from the
	 * previous call stays.
	 */
	Tycoon client;
	final ClientChooseScreen screen;

	public ClientListAdapter(
			ClientChooseScreen owner, Context context, List<Tycoon> sticker) {
		// The layout id given to super differs from the one getView inflates; rows come from
		// list_category_row_with_right_image.
		super(context, R.layout.list_category, sticker);
		screen = owner;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View view = convertView;
		// convertView is null when there is no recycled row to reuse, so a new row is inflated.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) screen
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.list_category_row_with_right_image,
					null);
		}
		try {
			client = getItem(position);
		} catch (Exception e) {
		}
		if (client != null) {
			TextView clientName = (TextView) view.findViewById(R.id.CatName);
			TextView clientId = (TextView) view.findViewById(2131493032);
			TextView clientCity = (TextView) view.findViewById(R.id.GoodsCode);
			TextView clientPhone = (TextView) view.findViewById(R.id.Company);
			TextView clientPromo = (TextView) view
					.findViewById(R.id.LocalName);
			view.findViewById(R.id.Space);
			ImageButton rightImage = (ImageButton) view
					.findViewById(R.id.ImageArrow);
			clientName.setVisibility(View.VISIBLE);
			clientCity.setVisibility(View.VISIBLE);
			clientPhone.setVisibility(View.VISIBLE);
			clientPromo.setVisibility(View.VISIBLE);
			if (clientName != null) {
				clientName.setText(client.getDisplayName());
			}
			if (clientId != null) {
				clientId.setText(client.getTycoonId() + "");
			}
			// getWebsite fills the City text and getRegion the Ph text below; a null value shows
			// only the label.
			if (client.getWebsite() != null) {
				clientCity.setText("City : " + client.getWebsite());
			} else {
				clientCity.setText("City : ");
			}
			if (client.getRegion() != null) {
				clientPhone.setText("Ph : " + client.getRegion());
			} else {
				clientPhone.setText("Ph : ");
			}
			// Green when hasBillToday reports a bill for this client, red otherwise.
			if (ClientChooseScreen.hasBillToday(screen,client)) {
				rightImage.setImageDrawable(screen.getResources().getDrawable(
						R.drawable.green));
			} else {
				rightImage.setImageDrawable(screen.getResources().getDrawable(
						R.drawable.red));
			}
			// open, not cancelled bills of this client
			List<Bill> unPaidBills;
			try {
				// Selects bills whose TO_TYCOON is the client's id, BALANCE_AMOUNT is above zero
				// and STATUS is not Cancelled, with each value passed through quote before joining
				// the query string.
				unPaidBills = CursorItemReader
						.getInstance()
						.queryRecords(
								screen,
								15,
								null,
								"TO_TYCOON = "
										+ ReceiptPrinter.getInstance().quote(client.getTycoonId())
										+ " AND BALANCE_AMOUNT > 0 AND STATUS <> "
										+ ReceiptPrinter.getInstance().quote("Cancelled"),
								null, null);
			} catch (DbException e) {
				e.printStackTrace();
				// A failed query falls back to the zero-bill text below instead of aborting the
				// row.
				unPaidBills = null;
			}
			if (unPaidBills != null) {
				// Due total sums getDiscount over the matched bills, so two bills of 150.0 and
				// 50.5 give "Due : 2 Bills , " plus formatAmount of 200.5.
				float dueAmount = 0.0F;
				for (int i = 0; i < unPaidBills.size(); i++) {
					Bill bill = (Bill) unPaidBills.get(i);
					dueAmount += bill.getDiscount();
				}
				clientPromo.setText("Due : " + unPaidBills.size() + " Bills"
						+ " , "
						+ ReceiptPrinter.getInstance().formatAmount(screen,
								dueAmount));
			} else {
				clientPromo.setText("Due : 0 Bills" + " , "
						+ ReceiptPrinter.getInstance().formatAmount(screen, 0.0F));
			}
		}
		return view;
	}
}
