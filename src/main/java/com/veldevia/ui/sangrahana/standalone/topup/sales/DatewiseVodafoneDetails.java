/*
 * Shows every top-up record for one day and one type, as rows of MOBILE, AMOUNT and TYPE read from
 * table 55. onCreate reads the FILTER_DATA, TYPE and DATE extras and turns the DATE milliseconds
 * into inclusive start-of-day and end-of-day bounds. It then builds the query text and hands the
 * fetched rows to a VodafoneItemAdapter. The footer's More and Back buttons go to listeners built
 * with this activity, and onActivityResult starts one of three report tasks when a request returns
 * RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class DatewiseVodafoneDetails extends TycoonListActivity {

	/**
	 * type is one of Transfer, Receive, Bonus or All and chooses the TYPE clause. date is the raw
	 * milliseconds string from the intent, and dateLabel holds its formatted form.
	 */
	String type, date, dateLabel;

	ArrayList rows;
	FilterData filterData;
	VodafoneItemAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903243);

		LinearLayout containerTitle = (LinearLayout) findViewById(2131492884);
		// The title bar is filled only when this resource string parses to 1. Any other number
		// hides it, and a non-numeric string makes parseInt throw.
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
						new VodafoneOptionsClickListener(this, (byte) 0),
						null,
						new VodafoneFinishListener(this, (byte) 0));
		LinearLayout containerFooter = (LinearLayout) findViewById(2131494517);
		containerFooter.addView(viewButtonExport,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));

		filterData = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
		// Marks index 5 visible and makes it the current filter index. Unlike the summary screens,
		// this screen pushes nothing onto the filter history, so onBackPressed has nothing to pop.
		filterData.setVisible(5, true);
		filterData.setFilterIndex(5);
		type = getIntent().getExtras().getString("TYPE");
		date = getIntent().getStringExtra("DATE");
		// DATE must be a decimal long, or Long.parseLong throws NumberFormatException. The same
		// string is parsed again for the title and for both day bounds.
		dateLabel = ReceiptPrinter.getInstance().formatDate(this,
				Long.parseLong(date));

		setTitle("Topup Report - Vodafone "
				+ ReceiptPrinter.getInstance().formatDate(this,
						Long.parseLong(date)));

		// Both bounds are compared inclusively below, so a record stamped exactly at end still
		// appears.
		long start = ReceiptPrinter.getInstance().startOfDayMillis(
				Long.parseLong(date));
		long end = ReceiptPrinter.getInstance().endOfDayMillis(
				Long.parseLong(date));

		CursorItemReader rdr = DataManager.getInstance().getDatabase();
		StringBuffer query = new StringBuffer();

		query.append("SELECT ");
		query.append("MOBILE");
		query.append(" , ");
		query.append("AMOUNT");
		query.append(" , ");
		query.append("TYPE");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(55));
		query.append(" WHERE ");
		query.append("RECEIVE_DATE_TIME");
		query.append(" >= ");
		query.append(start);
		query.append(" AND ");
		query.append("RECEIVE_DATE_TIME");
		query.append(" <= ");
		query.append(end);
		query.append(" AND ");
		query.append(" ( ");

		query.append("TYPE");
		query.append("=");

		// Each branch appends the quoted value for one TYPE. For example, TYPE "Bonus" gives (
		// TYPE='Bonus'), while "All" gives ( TYPE='Transfer' OR TYPE='Receive' OR TYPE='Bonus').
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

		query.append(";");

		rows = rdr.fetchSessionRows(query.toString());

		adapter = new VodafoneItemAdapter(this, this, rows);
		setListAdapter(adapter);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent returnedData) {
		super.onActivityResult(requestCode, resultCode, returnedData);
		// Each request code starts its own task with a one-element argument array, and only on
		// RESULT_OK. Cancelled results and any other code do nothing.
		switch (requestCode) {
		case 1024:
			if (resultCode == RESULT_OK) {
				(new VodafoneReportTask(this, (byte) 0)).execute(new String[] { null });
			}
			break;
		case 1025:
			if (resultCode == RESULT_OK) {
				(new VodafoneReportWithListTask(this, (byte) 0)).execute(new String[] { "" });
			}
			break;
		case 1026:
			if (resultCode == RESULT_OK) {
				(new VodafoneShareReportTask(this, (byte) 0)).execute(new String[] { null });
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
