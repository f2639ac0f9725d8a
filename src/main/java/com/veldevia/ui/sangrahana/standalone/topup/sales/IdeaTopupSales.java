/*
 * Lists daily top-up totals for filter index 4. It sums AMOUNT from table 54 for the chosen TYPE
 * and groups the sums by SQL_DATE_TIME. Unless the filter covers all dates, it also limits rows to
 * the filter's inclusive time range. onCreate pushes 4 onto the FilterData history before the
 * title and breadcrumb are built, and onBackPressed hides 4 and pops it. Tapping a row opens
 * DatewiseIdeaDetails with the row's date, the filter and the type. Returned RESULT_OK results
 * start one of three report tasks.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class IdeaTopupSales extends TycoonListActivity {

	String type;
	FilterData filter;

	ArrayList rows;
	IdeaTopupItemAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903243);

		// setupDefaults is called only when isSpecialPlan is true for this activity.
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		LinearLayout containerTitle = (LinearLayout) findViewById(2131492884);
		int titleType = Integer.parseInt(getResources().getString(
				2131099676));
		if (titleType == 1) {
			View iconView = ReceiptPrinter.getInstance().createIconMessageView(
					this, -1, getTitle().toString(), null);
			containerTitle.addView(iconView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			containerTitle.setVisibility(View.GONE);
		}

		View viewButtonExport = ReceiptPrinter.getInstance()
				.createThreeButtonBar(
						this,
						1,
						-1,
						1,
						"More",
						null,
						"Back",
						new IdeaExportDialogClickListener(this, (byte) 0),
						null,
						new IdeaFinishClickListener(this, (byte) 0));

		LinearLayout containerFooter = (LinearLayout) findViewById(2131494517);
		containerFooter.addView(viewButtonExport,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));

		// TYPE must be present, since its value is compared below and passed on when a row is
		// tapped.
		type = getIntent().getExtras().getString("TYPE");

		filter = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
		// This must run before getTitleSuffix and getBreadcrumb. After the push, 4 is the last
		// history entry, so the breadcrumb shows the label for index 4.
		filter.setVisible(4, true);
		filter.setFilterIndex(4);
		filter.updateHistory(4, true);

		setTitle("Topup Report" + filter.getTitleSuffix());
		TextView txtBreadcrumb = (TextView) findViewById(2131494243);
		if (filter.getBreadcrumb().trim().length() > 0) {
			txtBreadcrumb.setVisibility(View.VISIBLE);
			txtBreadcrumb.setText(filter.getBreadcrumb());
		}

		CursorItemReader rdr = DataManager.getInstance().getDatabase();
		StringBuffer query = new StringBuffer();
		// Only the summed AMOUNT and RECEIVE_DATE_TIME are selected here; unlike the other summary
		// screen, TYPE is not selected.
		query.append("SELECT ");
		query.append("SUM(");
		query.append("AMOUNT");
		query.append(")");
		query.append(" AS ");
		query.append("AMOUNT");
		query.append(" , ");
		query.append("RECEIVE_DATE_TIME");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(54));
		query.append(" WHERE ");
		query.append(" ( ");
		query.append("TYPE");
		query.append("=");
		// Single-quoted values, e.g. TYPE "Transfer" gives ( TYPE='Transfer'). "All" joins the
		// three values with OR inside the same parentheses.
		if (type.equals("Transfer")) {
			query.append("'");
			query.append("Transfer");
			query.append("'");
		}

		if (type.equals("Receive")) {
			query.append("'");
			query.append("Receive");
			query.append("'");
		}

		if (type.equals("Bonus")) {
			query.append("'");
			query.append("Bonus");
			query.append("'");
		}

		if (type.equals("All")) {
			query.append("'");
			query.append("Transfer");
			query.append("'");
			query.append(" OR ");
			query.append("TYPE");
			query.append("=");
			query.append("'");
			query.append("Receive");
			query.append("'");
			query.append(" OR ");
			query.append("TYPE");
			query.append("=");
			query.append("'");
			query.append("Bonus");
			query.append("'");
		}
		query.append(")");

		// The time bounds are added only when the filter is not set to all dates, and both are
		// inclusive.
		if (!filter.isAllDates()) {
			query.append(" AND ");
			query.append("RECEIVE_DATE_TIME");
			query.append(" >= ");
			query.append(filter.getStartTime());
			query.append(" AND ");
			query.append("RECEIVE_DATE_TIME");
			query.append(" <= ");
			query.append(filter.getEndTime());
		}

		query.append(" GROUP BY ");
		query.append("SQL_DATE_TIME");

		rows = rdr.fetchPeriodRows(query.toString());
		adapter = new IdeaTopupItemAdapter(this, this, rows);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The row's getDurationMinutes value is sent as the DATE string that the detail screen
		// parses as a long.
		String date = Long
				.toString(((ItemRoute) getListAdapter().getItem(position))
						.getDurationMinutes());
		Intent intent = new Intent(this, DatewiseIdeaDetails.class);
		intent.putExtra("DATE", date);
		intent.putExtra("FILTER_DATA", filter);
		intent.putExtra("TYPE", type.toString());
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent returnedData) {
		super.onActivityResult(requestCode, resultCode, returnedData);
		// Each request code runs a different task, and only when the result is RESULT_OK.
		switch (requestCode) {
		case 1024:
			if (resultCode == RESULT_OK) {
				(new IdeaSalesReportTask(this, (byte) 0)).execute(new String[] { null });
			}
			break;
		case 1025:
			if (resultCode == RESULT_OK) {

				(new IdeaSalesShareTask(this, (byte) 0)).execute(new String[] { "" });
			}
			break;
		case 1026:
			if (resultCode == RESULT_OK) {

				(new IdeaSalesFileTask(this, (byte) 0)).execute(new String[] { null });
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {

		// Must mirror onCreate's setVisible and updateHistory calls. The pop removes the last
		// history entry and throws if the history is empty.
		filter.setVisible(4, false);
		filter.updateHistory(4, false);
		finish();

	}
}
