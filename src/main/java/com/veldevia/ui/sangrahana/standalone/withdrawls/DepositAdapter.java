/*
 * Binds withdrawal and receipt records to rows of the deposit list. getView reuses a recycled row
 * or inflates a new one, then reads the item at the position. It fills the date, voucher, amount,
 * description, type, status icon and title fields, and formats the time and the amount through the
 * ReceiptPrinter singleton with the list screen as context.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class DepositAdapter extends ArrayAdapter {

	/**
	 * The list screen supplies the inflater service, the resources for the status icons and the
	 * context used for formatting.
	 */
	final DepositListScreen screen;

	public DepositAdapter(DepositListScreen depositslistscreen,
			Context context, int i, List list) {
		super(context, i, list);
		screen = depositslistscreen;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// ineficient view holder, need to change to view holder with view tag

		View v = convertView;

		// A new row is inflated only when no recycled view is passed in; a recycled row keeps its
		// old content until the binding below replaces it.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) screen
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			v = vi.inflate( R.layout.listtransaction,
					null);

		}

		OrderFormSettings itembean = null;
		try {
			// Any exception from the lookup or the cast is dropped. This leaves itembean null, so
			// the binding block is skipped and the view is returned as it is.
			itembean = (OrderFormSettings) this.getItem(position);
		} catch (Exception e) {

		}

		if (itembean != null) {
			TextView time = (TextView) v
					.findViewById(R.id.date);
			TextView itemsize = (TextView) v
					.findViewById(R.id.transactions);
			TextView ownername = (TextView) v
					.findViewById(R.id.name);
			TextView amount = (TextView) v
					.findViewById(R.id.amount);
			TextView invoiceno = (TextView) v
					.findViewById(R.id.message);
			ImageButton check = (ImageButton) v
					.findViewById(R.id.billedicon);
			TextView orderstatus = (TextView) v
					.findViewById(R.id.address);
			TextView status = (TextView) v
					.findViewById(R.id.tid);

			// The fields are made visible on every bind, so a recycled row shows them whatever
			// visibility it had before.
			time.setVisibility(View.VISIBLE);
			itemsize.setVisibility(View.VISIBLE);
			ownername.setVisibility(View.VISIBLE);
			amount.setVisibility(View.VISIBLE);
			orderstatus.setVisibility(View.VISIBLE);
			status.setVisibility(View.VISIBLE);

			time.setText(ReceiptPrinter
					.getInstance().formatTimeOnly(screen,
							itembean.getUpdatedAt()));
			ownername.setText("Voucher #: " + itembean.getDisplayName());
			amount.setText("Amt: "
					+ ReceiptPrinter
							.getInstance()
							.formatAmount(
									screen,
									itembean.getQuantityRatio()));
			orderstatus.setText(itembean.getDescription());

			// type 2 is a withdrawal, type 4 a receipt
			if (itembean.getPageSize() == 2) {
				status.setText("Type: " + "Withdrawal");
			} else if (itembean.getPageSize() == 4) {
				status.setText("Type: " + "Receipt");
			}

			if (time != null) {

				// The execute label picks the status icon. "Offline" gives a cross, "Pending" a
				// question mark and "Cancelled" a warning; any other label gives a checkmark. A
				// null label would throw here.
				if (itembean.getExecuteLabel().equals(
						"Offline")) {

					check.setImageDrawable(screen.getResources()
							.getDrawable(R.drawable.custom_cross_button));

				} else if (itembean.getExecuteLabel().equals(
						"Pending")) {

					check.setImageDrawable(screen.getResources()
							.getDrawable(R.drawable.mb_question));

				} else if (itembean.getExecuteLabel().equals(
						"Cancelled")) {

					check.setImageDrawable(screen.getResources()
							.getDrawable(R.drawable.mb_warning));

				} else {
					check.setImageDrawable(screen.getResources()
							.getDrawable(R.drawable.checkmark));
				}

			}

			if (invoiceno != null) {
				// Appending an empty string turns the title into text even when it is not a
				// String, and a null title becomes the text "null".
				invoiceno.setText(itembean.getTitle() + "");
			}

		}

		return v;

	}

}
