/*
 * Renders one list row per TradeRecord for the taxes list. Each row shows the record's label, a
 * percentage from its amount, and totals of sales and tax taken from the records matching that tax
 * under the screen's filter. It also shows an ID line looked up through the record's remarks. Two
 * database queries run for each row drawn, with the owning TaxesList as Context and as the source
 * of filterData.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

final class TaxesListAdapter extends ArrayAdapter {
	final TaxesList taxesList;

	public TaxesListAdapter(TaxesList aTaxesList, Context context, ArrayList angaAlValues) {
		super(context, 2130903098, angaAlValues);
		taxesList = aTaxesList;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		TradeRecord tr = null;
		try {
			// If the item cannot be cast to TradeRecord, tr stays null and the view is returned
			// unfilled.
			tr = (TradeRecord) getItem(position);
		} catch (Exception e) {
			System.out.println(e);
		}

		// A recycled row is reused; a new one is inflated only when none is given.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) taxesList
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(2130903158, null);
		}
		if (tr != null) {
			String[] aiColNames = { "AMOUNT", "TAX_AMOUNT" };
			TextView firstLine = (TextView) convertView.findViewById(2131493019);
			TextView montoFactu = (TextView) convertView.findViewById(2131493218);
			convertView.findViewById(2131493032);
			TextView entryId = (TextView) convertView.findViewById(2131493022);
			TextView entryTxt = (TextView) convertView.findViewById(2131493021);
			TextView qtyPurc = (TextView) convertView.findViewById(2131493024);
			TextView qtySldTxt = (TextView) convertView.findViewById(2131493025);

			firstLine.setVisibility(View.VISIBLE);
			entryTxt.setVisibility(View.VISIBLE);
			entryId.setVisibility(View.VISIBLE);
			qtyPurc.setVisibility(View.VISIBLE);
			qtySldTxt.setVisibility(View.VISIBLE);
			// Shown only when getDisabledLevels is non-empty; this method never hides it.
			if (taxesList.filterData.getDisabledLevels().length != 0) {
				montoFactu.setVisibility(View.VISIBLE);
			}
			firstLine.setText(String.valueOf(tr.getLabel()));
			// The record's amount is shown as a rate, e.g. 5.0 becomes "% 5.0".
			entryTxt.setText("% " + tr.getAmount());

			String strQuery = null;
			ArrayList arr = null;
			ArrayList arr2 = null;
			try {
				CommonUtils.getInstance();
				// Records are matched on TAX_ID equal to the quoted title, ANDed with the filter's
				// conditions from TaxesList.buildTaxQuery.
				strQuery = "TAX_ID = "
						+ CommonUtils.quote(tr.getTitle()) + " AND "
						+ TaxesList.buildTaxQuery(taxesList.filterData);
				arr = DataManager.getInstance().getDatabase().queryRecords(taxesList,
						16, null, strQuery,
						null, null);
				CommonUtils.getInstance();
				// A second lookup by ID equal to the quoted remarks feeds the ID line.
				arr2 = DataManager
						.getInstance()
						.getDatabase()
						.queryRecords(
								taxesList,
								28,
								null,
								"ID = "
										+ CommonUtils.quote(
												tr.getRemarks()), null, null);
			} catch (Exception e) {
				// If the first query throws, arr stays null and both totals show as 0. If the
				// second throws, arr2 stays null and the ID line is left unchanged.
				e.printStackTrace();
			}

			float totalSales;
			float totalTaxAmount;
			if (arr != null) {
				totalSales = 0.0F;
				totalTaxAmount = 0.0F;
				// Amount is summed as sales and depth as tax; for example rows (100, 5) and (200,
				// 10) give sales 300.0 and tax 15.0.
				for (int i = 0; i < arr.size(); i++) {
					totalSales += ((ProductInfo2) arr.get(i)).getAmount();
					totalTaxAmount += ((ProductInfo2) arr.get(i)).getDepth();
				}
			} else {
				totalSales = 0.0F;
				totalTaxAmount = 0.0F;
			}
			CommonUtils.getInstance();
			qtyPurc.setText("Sales Amt : "
					+ CommonUtils.getInstance().formatAmount(taxesList, totalSales));
			CommonUtils.getInstance();
			qtySldTxt.setText("Tax Amt : "
					+ CommonUtils.getInstance().formatAmount(taxesList, totalTaxAmount));
			// Only the first record of the ID lookup is used, and its category is shown as the ID.
			if (arr2 != null)
				entryId.setText("ID : " + ((TradeRecord) arr2.get(0)).getCategory());
		}
		return convertView;
	}
}
