/*
 * Builds a per-date topup summary over DataTableNames.getTableName(52), summing AMOUNT per
 * SQL_DATE_TIME group for the "TYPE" taken from the intent and within the date range of the passed
 * FilterData. The activity owns filter index 2 in that FilterData, setting its visible and history
 * flags on create and clearing them on back. Rows come from fetchSlotRows and are shown through
 * AirtelTopupAdapter, and a tap hands the row's date, the filter and the type to
 * DatewiseAirtelDetails.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class AirtelTopupSales extends TycoonListActivity {
	ArrayList items;
	AirtelTopupAdapter adapter;
	String reportType;
	FilterData filterData;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_one_button_bar_top_field_list);

		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		LinearLayout adBarLayout = (LinearLayout) findViewById(R.id.adView);
		int adNum = Integer.parseInt(getResources().getString(R.string.ad_adapter));
		if(adNum == 1) {
			adBarLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else {
			adBarLayout.setVisibility(View.GONE);
		}


			View actionBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new AirtelSalesOptionsClickListener(this, (byte) 0), null, new AirtelSalesCloseListener(this, (byte) 0));
			LinearLayout tableLayoutBB = (LinearLayout) findViewById(R.id.bottomButtonBar);
			tableLayoutBB.addView(actionBar, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

			Bundle extras = getIntent().getExtras();
			reportType= extras.getString("TYPE");
			filterData=getIntent().getParcelableExtra("FILTER_DATA");

			// Index 2 is the case AllTopupSales maps to DatewiseAirtelDetails, and these marks
			// stay set until onBackPressed clears them.
			filterData.setVisible(2, true);
			filterData.setFilterIndex(2);
			filterData.updateHistory(2, true);



			String title = "Topup Report" + filterData.getTitleSuffix();
			setTitle(title);

			// Filter summary
			TextView filterSummary = (TextView) findViewById(R.id.reportselection_text);
			// A blank or whitespace-only breadcrumb leaves the summary view as the layout defines
			// it.
			String PrintInk=filterData.getBreadcrumb();
			if (PrintInk.trim().length() > 0) {
				filterSummary.setVisibility(View.VISIBLE);
				filterSummary.setText(filterData.getBreadcrumb());
			}
			CursorItemReader myDb = DataManager.getInstance().getDatabase();
			FilterData data = filterData;
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT ").append("SUM(").append("AMOUNT").append(")").append(" AS ").append("AMOUNT").append(" , ").append("RECEIVE_DATE_TIME").append(" FROM ")
			.append(DataTableNames.getTableName(52)).append(" WHERE ").append(" ( ").append("TYPE").append("=");

			// At most one of these branches matches and adds the quoted value after TYPE=, so
			// "Bonus" gives ( TYPE='Bonus') while "All" gives ( TYPE='Transfer' OR TYPE='Receive'
			// OR TYPE='Bonus').
			if (reportType.equals("Transfer"))
				sql.append("'").append("Transfer").append("'");

			if (reportType.equals("Receive"))
				sql.append("'").append("Receive").append("'");

			if (reportType.equals("Bonus"))
				sql.append("'").append("Bonus").append("'");

			if (reportType.equals("All")) {
				sql.append("'").append("Transfer").append("'").append(" OR ").append("TYPE").append("=")
				.append("'").append("Receive").append("'").append(" OR ").append("TYPE").append("=")
				.append("'").append("Bonus").append("'");
			}
			sql.append(")");

			// A date filter adds RECEIVE_DATE_TIME >= getStartTime() AND RECEIVE_DATE_TIME <=
			// getEndTime(), written straight into the SQL, and because the TYPE test is already
			// parenthesised the AND applies to all of it.
			if (!data.isAllDates()) {
				sql.append(" AND ")
				.append("RECEIVE_DATE_TIME")
				.append(" >= ")
				.append(data.getStartTime())
				.append(" AND ")
				.append("RECEIVE_DATE_TIME")
				.append(" <= ")
				.append(data.getEndTime());
			}
			// Each result row is one SQL_DATE_TIME group, holding the summed AMOUNT plus a
			// RECEIVE_DATE_TIME taken from a row of that group.
			sql.append(" GROUP BY ").append("SQL_DATE_TIME");

			items = myDb.fetchSlotRows(sql.toString());
			adapter = new AirtelTopupAdapter(AirtelTopupSales.this, this, items);
			setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The cast requires the adapter to return ItemAudit rows, and getVersion() supplies the
		// "DATE" extra as a decimal string.
		ItemAudit item = (ItemAudit) getListAdapter().getItem(position);
		String date_time=Long.toString(item.getVersion());
		startActivity(new Intent(this,DatewiseAirtelDetails.class).putExtra("DATE", date_time).putExtra("FILTER_DATA", filterData).putExtra("TYPE", reportType.toString()));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On RESULT_OK, codes 1024, 1025 and 1026 each launch a different task, and 1025 passes an
		// empty string where the others pass null.
		switch(requestCode) {
		case 1024:
			if (resultCode == RESULT_OK)
				new AirtelSalesExportTask(this, (byte) 0).execute((String)null);
			break;
		case 1025:
			if (resultCode == RESULT_OK)
				new AirtelSalesSignedExportTask(this, (byte) 0).execute("");
			break;
		case 1026:
			if (resultCode == RESULT_OK)
				new AirtelSalesShareExportTask(this, (byte) 0).execute((String)null);
			break;
		}
	}

	@Override
	public void onBackPressed()
	{
		filterData.setVisible(2, false);
		filterData.updateHistory(2, false);
		finish();
	}

}
