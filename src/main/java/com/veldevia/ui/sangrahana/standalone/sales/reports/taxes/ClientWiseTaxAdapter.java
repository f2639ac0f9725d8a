/*
 * Renders one list row per Bill for the client-wise tax screen. The row shows the bill's receipt
 * type as the client, its paid amount as the tax amount, and a sales amount. The sales amount is
 * found by querying AMOUNT rows for that client under the screen's current filter and summing
 * them. The owning ClientWiseTax activity supplies filterData and also serves as the Context for
 * inflation, amount formatting and the query, so each row drawn costs one database query.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

/**
 * Adapter over bills showing the tax and sales amounts per client.
 */
final class ClientWiseTaxAdapter extends ArrayAdapter {
	/**
	 * Owning activity, read for filterData and used as the Context in every call below.
	 */
	final ClientWiseTax tax;

	public ClientWiseTaxAdapter(ClientWiseTax aClientWiseTax,
			Context context, ArrayList alValues) {
		super(context, 2130903098, alValues);
		tax = aClientWiseTax;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// If the item cannot be cast to Bill, cli stays null and the view is returned without any
		// of its text being set.
		Bill cli = null;
		try {
			cli = (Bill) getItem(position);
		} catch (Exception e) {
			System.out.println(e);
		}

		// A recycled row is reused as is; a new one is inflated only when the list supplies none.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) tax
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(2130903158, null);
		}
		if (cli != null) {
			TextView firstLine = (TextView) convertView
					.findViewById(2131493019);
			TextView montoFactu = (TextView) convertView
					.findViewById(2131493218);
			convertView.findViewById(2131493032);
			TextView entryId = (TextView) convertView
					.findViewById(2131493022);
			TextView entryTxt = (TextView) convertView
					.findViewById(2131493021);

			firstLine.setVisibility(View.VISIBLE);
			entryTxt.setVisibility(View.VISIBLE);
			entryId.setVisibility(View.VISIBLE);
			// The extra field is shown only when getDisabledLevels is non-empty; nothing in this
			// method ever hides it again.
			if (tax.filterData.getDisabledLevels().length != 0) {
				montoFactu.setVisibility(View.VISIBLE);
			}
			CommonUtils.getInstance();
			// The tax line is filled from the bill's paid amount.
			entryId.setText("Tax Amt : "
					+ CommonUtils.getInstance().formatAmount(tax,
							cli.getPaidAmount()));
			// The receipt type is treated as the client name here and is also the CLIENT_NAME key
			// of the sales query below.
			firstLine.setText(String.valueOf(cli.getReceiptType()));

			String[] aiColNames = { "AMOUNT" };
			ArrayList arrSales = null;
			try{
				CommonUtils.getInstance();
				// Reads only the AMOUNT column for this client within the current filter. If the
				// query throws or nothing matches, arrSales stays null and the sales line is cleared.
				arrSales = DataManager.getInstance().getDatabase().queryRecords(tax, 16, aiColNames,
					"CLIENT_NAME=" + CommonUtils.quote(cli.getReceiptType()) + " AND " + ClientWiseTax.buildWhereClause(tax.filterData), null, null);
			} catch(Exception ex)
			{
				System.out.println(ex);
			}
			if (arrSales != null) {
				// Sums as a float over every returned row; for example rows of 120.50 and 79.50
				// give 200.0 before formatAmount, and an empty result gives 0.
				float fAmount = 0;
				for (int i = 0; i < arrSales.size(); i++) {
					fAmount += ((ProductInfo2) arrSales.get(i)).getAmount();
				}
				CommonUtils.getInstance();
				entryTxt.setText("Sales Amt : "
						+ CommonUtils.getInstance().formatAmount(tax, fAmount));
			} else {
				entryTxt.setText("");
			}
		}
		return convertView;
	}
}
