/*
 * Shows topup amounts summed per SQL_DATE_TIME group across the five tables from
 * DataTableNames.getTableName(51) through (55), filtered by the intent's "TYPE" and the date range
 * of its "FILTER_DATA" FilterData. The five tables are merged in a subquery before the TYPE and
 * date conditions apply, and the rows from fetchDayRows feed AllSalesListAdapter. Filter index 0
 * belongs to this screen: it is marked on create and cleared on back. A tapped row either opens a
 * chooser built from the filter's hidden indices or, with exactly one hidden index, goes straight
 * to the matching datewise details screen.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.detail.ItemKey;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class AllTopupSales extends TycoonListActivity {

	ArrayList items;
	/**
	 * Holds the decimal string of the tapped row's getRevision() value, set on each tap before any
	 * dialog or details screen opens.
	 */
	String selectedDate;
	AllSalesListAdapter adapter;
	String reportType;
	SQLiteQueryBuilder queryBuilder=new SQLiteQueryBuilder();

	FilterData filterData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bottom_one_button_bar_top_field_list);

		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		LinearLayout adBarLayout = (LinearLayout) findViewById(R.id.adView);
		// The ad_adapter resource must parse as an int; 1 adds the icon message view and any other
		// value hides the bar.
		int adNum = Integer.parseInt(getResources().getString(R.string.ad_adapter));
		if(adNum == 1) {
			adBarLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else {
			adBarLayout.setVisibility(View.GONE);
		}

		// Both "TYPE" and "FILTER_DATA" must be present in the launching intent, because
		// getExtras() and the parcelable are used without null checks.
		Bundle extras = getIntent().getExtras();
		reportType= extras.getString("TYPE");

		filterData=getIntent().getParcelableExtra("FILTER_DATA");
		filterData.setVisible(0, true);
		filterData.setFilterIndex(0);
		filterData.updateHistory(0, true);


		String title = "Topup Report" + filterData.getTitleSuffix();
		setTitle(title);

		View actionBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ExportMenuClickListener(this, (byte) 0), null, new FinishClickListener(this, (byte) 0));
		LinearLayout tableLayoutBB = (LinearLayout) findViewById(R.id.bottomButtonBar);
		tableLayoutBB.addView(actionBar, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));


		TextView filterSummary = (TextView) findViewById(R.id.reportselection_text);
		String PrintInk=filterData.getBreadcrumb();

		if (PrintInk.trim().length() > 0) {
			filterSummary.setVisibility(View.VISIBLE); filterSummary.setText(filterData.getBreadcrumb());
		}

		CursorItemReader myDb = DataManager.getInstance().getDatabase();

		FilterData data = filterData;
		StringBuffer sql = new StringBuffer();
		// The inner query selects SQL_DATE_TIME, AMOUNT, TYPE and RECEIVE_DATE_TIME under the same
		// aliases from getTableName(51), (53), (52), (54) and (55) so UNION ALL can stack them.
		// UNION ALL keeps duplicate rows, so equal amounts from different tables are each summed
		// rather than collapsed.
		sql.append("SELECT ")
		.append("SUM(").append("AMOUNT").append(")")                                            
		.append(" AS ")
		.append("AMOUNT")
		.append(" , ")
		.append("RECEIVE_DATE_TIME")
		.append(" FROM ")
		.append("(")
		.append("SELECT ")
		.append("SQL_DATE_TIME")
		.append(" AS ")
		.append("SQL_DATE_TIME")
		.append(" , ")
		.append("AMOUNT")
		.append(" AS ")
		.append("AMOUNT")
		.append(" , ")
		.append("TYPE")
		.append(" AS ")
		.append("TYPE")
		.append(" , ")
		.append("RECEIVE_DATE_TIME")
		.append(" AS ")
		.append("RECEIVE_DATE_TIME")
		.append(" FROM ")
		.append(DataTableNames.getTableName(51))
		.append(" UNION ALL ")
		.append(" SELECT ")
		.append("SQL_DATE_TIME")
		.append(" AS ")
		.append("SQL_DATE_TIME")
		.append(" , ")
		.append("AMOUNT")
		.append(" AS ")
		.append("AMOUNT")
		.append(" , ")
		.append("TYPE")
		.append(" AS ")
		.append("TYPE")
		.append(" , ")
		.append("RECEIVE_DATE_TIME")
		.append(" AS ")
		.append("RECEIVE_DATE_TIME")
		.append(" FROM ")
		.append(DataTableNames.getTableName(53))
		.append(" UNION ALL ")
		.append(" SELECT ")
		.append("SQL_DATE_TIME")
		.append(" AS ")
		.append("SQL_DATE_TIME")
		.append(" , ")
		.append("AMOUNT")
		.append(" AS ")
		.append("AMOUNT")
		.append(" , ")
		.append("TYPE")
		.append(" AS ")
		.append("TYPE")
		.append(" , ")
		.append("RECEIVE_DATE_TIME")
		.append(" AS ")
		.append("RECEIVE_DATE_TIME")
		.append(" FROM ")
		.append(DataTableNames.getTableName(52))
		.append(" UNION ALL ")
		.append(" SELECT ")
		.append("SQL_DATE_TIME")
		.append(" AS ")
		.append("SQL_DATE_TIME")
		.append(" , ")
		.append("AMOUNT")
		.append(" AS ")
		.append("AMOUNT")
		.append(" , ")
		.append("TYPE")
		.append(" AS ")
		.append("TYPE")
		.append(" , ")
		.append("RECEIVE_DATE_TIME")
		.append(" AS ")
		.append("RECEIVE_DATE_TIME")
		.append(" FROM ")
		.append(DataTableNames.getTableName(54)).append(" UNION ALL ")
		.append(" SELECT ")
		.append("SQL_DATE_TIME")
		.append(" AS ")
		.append("SQL_DATE_TIME")
		.append(" , ")
		.append("AMOUNT")
		.append(" AS ")
		.append("AMOUNT")
		.append(" , ")
		.append("TYPE")
		.append(" AS ")
		.append("TYPE")
		.append(" , ")
		.append("RECEIVE_DATE_TIME")
		.append(" AS ")
		.append("RECEIVE_DATE_TIME")
		.append(" FROM ")
		.append(DataTableNames.getTableName(55)).append(")").
		append(" WHERE ").append(" ( ").append("TYPE").append("=");

		// The WHERE sits outside the subquery, so one TYPE test covers all five tables; for "All"
		// it becomes ( TYPE='Transfer' OR TYPE='Receive' OR TYPE='Bonus' ).
		if (reportType.equals("Transfer"))
			sql.append("'").append("Transfer").append("'");

		if (reportType.equals("Receive"))
			sql.append("'").append("Receive").append("'");

		if (reportType.equals("Bonus"))
			sql.append("'").append("Bonus").append("'");

		if (reportType.equals("All")) {
			sql .append("'").append("Transfer").append("'").append(" OR ").append("TYPE").append("=")
			.append("'").append("Receive").append("'").append(" OR ").append("TYPE").append("=")
			.append("'").append("Bonus").append("'");
		}

		sql.append(" ) ");

		// Example: a range with start S and end E appends AND RECEIVE_DATE_TIME >= S AND
		// RECEIVE_DATE_TIME <= E, inclusive at both ends, and the closing parenthesis added just
		// above keeps the ORed TYPE test grouped before this AND.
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
		// Grouping merges rows from different tables that share a SQL_DATE_TIME into one summed
		// AMOUNT.
		sql.append(" GROUP BY ").append("SQL_DATE_TIME");


		items = myDb.fetchDayRows(sql.toString());
		// Writes the whole fetched list to the verbose log.
		Log.v("List", items.toString());

		adapter = new AllSalesListAdapter(AllTopupSales.this, this, items);
		setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		ItemKey item = (ItemKey) getListAdapter().getItem(position);
		selectedDate = Long.toString(item.getRevision());

		// With no hidden indices a tap does nothing further; with two or more, a "Report By"
		// dialog lists each index's operator name in getHiddenIndices() order.
		if(filterData.getHiddenIndices().length != 0) {
			if(filterData.getHiddenIndices().length!= 1) {
				String[] itemsArray = null;
				itemsArray = new String[filterData.getHiddenIndices().length];
				for(int index = 0; index < filterData.getHiddenIndices().length; index++)
					itemsArray[index] = FilterData.getOperatorName(filterData.getHiddenIndices()[index]);

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Report By");
				builder.setItems(itemsArray, new AllSalesDetailsItemListener(this));
				builder.setNegativeButton("Cancel", new AllSalesCancelListener(this));
				builder.show();
			} else {
				// A clone failure is only printed, and the switch below runs either way.
				try {
					FilterData newFilterData = (FilterData) filterData.clone();
					newFilterData.setAllDates(false);

				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}

				// The single hidden index picks the screen: 1 DatewiseAircelDetails, 2
				// DatewiseAirtelDetails, 3 DatewiseDocomoDetails, 4 DatewiseIdeaDetails, 5
				// DatewiseVodafoneDetails; any other value starts nothing.
				switch(filterData.getHiddenIndices()[0]) {
				case 1:
					startActivity(new Intent(this,DatewiseAircelDetails.class).putExtra("DATE", selectedDate).putExtra("TYPE", reportType.toString()));
					break;
				case 2:
					startActivity(new Intent(this,DatewiseAirtelDetails.class).putExtra("DATE", selectedDate).putExtra("TYPE", reportType.toString()));
					break;
				case 5:
					startActivity(new Intent(this,DatewiseVodafoneDetails.class).putExtra("DATE", selectedDate).putExtra("TYPE", reportType.toString()));
					break;
				case 4:
					startActivity(new Intent(this,DatewiseIdeaDetails.class).putExtra("DATE", selectedDate).putExtra("TYPE", reportType.toString()));
					break;
				case 3:
					startActivity(new Intent(this,DatewiseDocomoDetails.class).putExtra("DATE", selectedDate).putExtra("TYPE", reportType.toString()));
					break;
				}
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On RESULT_OK, request codes 1024, 1025 and 1026 each start a separate task, as the
		// per-table screens do; anything else is ignored.
		switch(requestCode) {
		case 1024:
			if (resultCode == RESULT_OK)
				new AllTopupExportTask(this, (byte) 0).execute((String)null);
			break;
		case 1025:
			if (resultCode == RESULT_OK)
				new AllTopupFileExportTask(this, (byte) 0).execute("");
			break;
		case 1026:
			if (resultCode == RESULT_OK)
				new AllSalesExportTask(this, (byte) 0).execute((String)null);
			break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// Clears the index-0 visibility and history marks set in onCreate, then closes.
		filterData.setVisible(0, false);
		filterData.updateHistory(0, false);
		finish();
	}

}
