/*
 * Lists topup amounts summed per SQL_DATE_TIME group from the table
 * DataTableNames.getTableName(53), limited to the intent's "TYPE" and to the date range in its
 * "FILTER_DATA" FilterData. onCreate marks filter index 1 in that FilterData, runs the query and
 * binds the rows to AircelTopupSalesAdapter, and onBackPressed clears those marks. Tapping a row
 * opens DatewiseAircelDetails for that row's date, with the same filter and type.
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
import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class AircelTopupSales extends TycoonListActivity {
	ArrayList items;
	AircelTopupSalesAdapter adapter;
	FilterData filterData;
	String reportType;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_one_button_bar_top_field_list);

		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		LinearLayout adBarLayout = (LinearLayout) findViewById(R.id.adView);
		// The ad_adapter string resource must parse as an int, or parseInt throws; 1 adds the icon
		// message view and any other value hides the bar.
		int adNum = Integer.parseInt(getResources().getString(R.string.ad_adapter));
		if(adNum == 1) {
			adBarLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else {
			adBarLayout.setVisibility(View.GONE);
		}


			View actionBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new AircelOrgCodeDialogClickListener(this, (byte) 0), null, new AircelCloseClickListener(this, (byte) 0));
			LinearLayout tableLayoutBB = (LinearLayout) findViewById(R.id.bottomButtonBar);
			tableLayoutBB.addView(actionBar, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

			// The launching intent must carry the "TYPE" string and the "FILTER_DATA" parcelable,
			// because neither is checked for null before use.
			Bundle extras = getIntent().getExtras();
			reportType= extras.getString("TYPE");
			filterData=getIntent().getParcelableExtra("FILTER_DATA");
			// Index 1 is the value AllTopupSales maps to DatewiseAircelDetails, and onBackPressed
			// reverses these three marks.
			filterData.setVisible(1, true);
			filterData.setFilterIndex(1);
			filterData.updateHistory(1, true);



			String title = "Topup Report" + filterData.getTitleSuffix();
			setTitle(title);

			// Filter summary
			TextView filterSummary = (TextView) findViewById(R.id.reportselection_text);
			String PrintInk=filterData.getBreadcrumb();
			if (PrintInk.trim().length() > 0) {
				filterSummary.setVisibility(View.VISIBLE);
				filterSummary.setText(filterData.getBreadcrumb());
			}
			CursorItemReader myDb = DataManager.getInstance().getDatabase();
			FilterData data = filterData;
			StringBuffer sql = new StringBuffer();
			// Example: TYPE "Receive" with a date range builds SELECT SUM(AMOUNT) AS AMOUNT ,
			// RECEIVE_DATE_TIME FROM <table> WHERE  ( TYPE='Receive') AND RECEIVE_DATE_TIME >=
			// start AND RECEIVE_DATE_TIME <= end GROUP BY SQL_DATE_TIME.
			sql.append("SELECT ").append("SUM(").append("AMOUNT").append(")").append(" AS ").append("AMOUNT").append(" , ").append("RECEIVE_DATE_TIME").append(" FROM ")
			.append(DataTableNames.getTableName(53)).append(" WHERE ").append(" ( ").append("TYPE").append("=");

			if (reportType.equals("Transfer"))
				sql.append("'").append("Transfer").append("'");

			if (reportType.equals("Receive"))
				sql.append("'").append("Receive").append("'");

			if (reportType.equals("Bonus"))
				sql.append("'").append("Bonus").append("'");

			// For "All" the condition becomes three ORed TYPE tests, and the parenthesis closed
			// below keeps that OR chain from mixing with the AND date bounds.
			if (reportType.equals("All")) {
				sql.append("'").append("Transfer").append("'").append(" OR ").append("TYPE").append("=")
				.append("'").append("Receive").append("'").append(" OR ").append("TYPE").append("=")
				.append("'").append("Bonus").append("'");
			}
			sql.append(")");

			// Both bounds are appended unquoted and are inclusive at each end; when isAllDates()
			// is true, no date limit is added.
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
			sql.append(" GROUP BY ").append("SQL_DATE_TIME");

			items = myDb.fetchRosterRows(sql.toString());
			adapter = new AircelTopupSalesAdapter(AircelTopupSales.this, this, items);
			setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The cast assumes the adapter returns ItemAttributes, and the row's getCreatedAt() value
		// goes to the details screen as a decimal string.
		ItemAttributes item = (ItemAttributes) getListAdapter().getItem(position);
		String date_time=Long.toString(item.getCreatedAt());
		startActivity(new Intent(this,DatewiseAircelDetails.class).putExtra("DATE", date_time).putExtra("FILTER_DATA", filterData).putExtra("TYPE", reportType.toString()));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On RESULT_OK, request codes 1024, 1025 and 1026 each start their own task class; other
		// codes or results do nothing.
		switch(requestCode) {
		case 1024:
			if (resultCode == RESULT_OK)
				new AircelTopupSalesReportTask(this, (byte) 0).execute((String)null);
			break;
		case 1025:
			if (resultCode == RESULT_OK)
				new AircelSalesReportTask(this, (byte) 0).execute("");
			break;
		case 1026:
			if (resultCode == RESULT_OK)
				new AircelSaveReportTask(this, (byte) 0).execute((String)null);
			break;
		}
	}
	@Override
	public void onBackPressed()
	{
		filterData.setVisible(1, false);
		filterData.updateHistory(1, false);
		finish();
	}
}
