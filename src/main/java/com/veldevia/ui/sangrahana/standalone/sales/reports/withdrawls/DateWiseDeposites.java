/*
 * Shows withdrawals summed per DATE value for the range in the incoming filter, with one list row
 * for each group. On creation it registers itself as the date step of the filter's navigation
 * history, and it removes that step on Back, so breadcrumbs on later screens show the path taken.
 * Tapping a row narrows a copy of the filter to that row's day and opens the transaction list.
 * Results from the code prompt start the matching export task.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class DateWiseDeposites extends TycoonListActivity {

	DateWiseAdapter adapter;
	ArrayList items;
	FilterData filter;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.plain_actv_layout );

		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		// Background image view
		LinearLayout iconTextBox = (LinearLayout) findViewById(R.id.parentLayout);

		if ( Integer.parseInt( getResources().getString(R.string.show_back_img_in_list) ) == 1 ) {
			View iconTextView = ReceiptPrinter.getInstance().createIconMessageView(
					this,
					Color.WHITE,
					getTitle().toString(),
					null
			);
			iconTextBox.addView(iconTextView, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));
		}
		else {
			iconTextBox.setVisibility(View.GONE);
		}

		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(
				this,
				1,
				Color.WHITE,
				1,
				"More",
				null,
				"Back",
				new DateWiseOptionsClickListener(this),
				null,
				new DateWiseCloseClickListener(this)
		);
		LinearLayout shell = (LinearLayout) findViewById(R.id.buttonbar);
		shell.addView(buttonBar, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));

		Intent i = getIntent();
		// The caller must put a FilterData under FILTER_DATA; without it, the next line fails on
		// null. Flag 1, type 1 and a history push of 1 mark this as the date-wise step, so
		// getTypeLabel returns " - Date Wise" for the title.
		filter = i.getParcelableExtra("FILTER_DATA");
		filter.setFlag(1, true);
		filter.setFilterType(1);
		filter.updateHistory(1, true);

		setTitle("Withdrawals Report" + filter.getTypeLabel());
		TextView breadcrumb = (TextView) findViewById(R.id.breadcrumb);
		if (filter.buildBreadcrumb(this).trim().length() > 0) {
			breadcrumb.setVisibility(View.VISIBLE);
			breadcrumb.setText(filter.buildBreadcrumb(this));
		}

		CursorItemReader cir = DataManager.getInstance().getDatabase();
		FilterData fd = this.filter;
		// With a range of 1000 to 2000 this builds SELECT SUM(AMOUNT) AS AMOUNT , DATE FROM <table
		// 17> WHERE TYPE = 2 AND DATE >= 1000 AND DATE <= 2000 GROUP BY DATE. When all dates are
		// chosen, both range terms are left out and every type-2 row is summed per DATE.
		StringBuffer whereClause =  new StringBuffer();
		whereClause.append("SELECT ");
		whereClause.append("SUM(");
		whereClause.append("AMOUNT");
		whereClause.append(")");
		whereClause.append(" AS ");
		whereClause.append("AMOUNT");
		whereClause.append(" , ");
		whereClause.append("DATE");
		whereClause.append(" FROM ");
		whereClause.append( DataTableNames.getTableName(17) );
		whereClause.append(" WHERE ");
		whereClause.append("TYPE");
		whereClause.append(" = ");
		whereClause.append(2);

		if (!fd.isAllDates()) {
			whereClause.append(" AND ");
			whereClause.append("DATE");
			whereClause.append(" >= ");
			whereClause.append(fd.getFromDate());
			whereClause.append(" AND ");
			whereClause.append("DATE");
			whereClause.append(" <= ");
			whereClause.append(fd.getToDate());
		}
		whereClause.append( " GROUP BY " ).append( "DATE" );
		items = cir.fetchVoucherRows(whereClause.toString());


		adapter = new DateWiseAdapter(this, this, items);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OrderFormSettings item = (OrderFormSettings) l.getItemAtPosition(position);
		try {
			// Cloning leaves this screen's own date range unchanged, although the flags table and
			// history stack are shared with it. Only the range and allDates are replaced, using
			// the day boundaries of the tapped row's start time.
			FilterData fData = (FilterData) this.filter.clone();

			fData.setFromDate(ReceiptPrinter.getInstance().startOfDayMillis(item.getStartTime()));
			fData.setToDate(ReceiptPrinter.getInstance().endOfDayMillis(item.getStartTime()));
			fData.setAllDates(false);
			startActivity(
					new Intent( this, DepositesListScreen.class 
					)
					.putExtra("FILTER_DATA", fData)
					);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return starts an export; a cancelled prompt or an unknown request code
		// does nothing.
		switch (requestCode) {
		case 1024:
			if (resultCode == RESULT_OK) {
				new DateWiseExportTask(this).execute(new String[]{null});
			}
			break;
		case 1025:
			if (resultCode == RESULT_OK) {
				new DateWiseExportFilteredTask(this).execute(new String[]{""});
			}
			break;
		case 1026:
			if (resultCode == RESULT_OK) {
				new DateWiseExportOpenTask(this).execute(new String[]{null});
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Undoes the flag and the history push made in onCreate. Calling finish directly skips the
		// base class Back handling.
		filter.setFlag(1, false);
		filter.updateHistory(1, false);
		finish();
	}
}
