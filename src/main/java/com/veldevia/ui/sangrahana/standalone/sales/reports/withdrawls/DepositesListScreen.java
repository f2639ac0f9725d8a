/*
 * Lists individual withdrawal and receipt transactions, the rows of TYPE 2 or 4 in table 17,
 * newest first and limited to the incoming filter's date range. On creation it pushes history key
 * 0, and Back pops it again. Tapping a row opens a detail screen chosen from that row. Results
 * from the export prompts run one of four background tasks.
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
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.withdrawls.DepositDetailScreen;

import java.util.ArrayList;

public class DepositesListScreen extends TycoonListActivity {

	TransactionListAdapter adapter;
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
				new ExportMenuClickListener(this, (byte) 0),
				null,
				new DepositesCloseListener(this, (byte) 0)
		);
		LinearLayout shell = (LinearLayout) findViewById(R.id.buttonbar);
		shell.addView(buttonBar, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));


		Intent i = getIntent();
		// FILTER_DATA must be present; DateWiseDeposites supplies it with a one-day range. Filter
		// type 0 gives the title suffix " - Withdrawals & Receipt Wise". If the incoming history
		// is [1], the push makes it [1, 0], and the breadcrumb shows " > " followed by the
		// formatted from-date.
		filter = i.getParcelableExtra("FILTER_DATA");
		filter.setFlag(0, true);
		filter.setFilterType(0);
		filter.updateHistory(0, true);

		setTitle("Withdrawals & Receipts Report" + filter.getTypeLabel());
		TextView breadcrumb = (TextView) findViewById(R.id.breadcrumb);
		if (filter.buildBreadcrumb(this).trim().length() > 0) {
			breadcrumb.setVisibility(View.VISIBLE);
			breadcrumb.setText(filter.buildBreadcrumb(this));
		}	


		String colNames[] = {
				"AMOUNT",
				"DATE_TIME",
				"TO_TYCOON",
				"FROM_TYCOON",
				"TYPE",
				"STATUS",
				"TRANSACTION_ID",
				"RECEIPT",
				"DESCRIPTION",
				"ON_ACCOUNT_OF"
		};

		try {
			CursorItemReader cir = DataManager.getInstance().getDatabase();
			FilterData fDdata = filter;
			StringBuffer whereClause =  new StringBuffer();
			// Both types are grouped so that the date range applies to each of them
			whereClause.append("(").append("TYPE").append(" = ").append(2);
			whereClause.append(" OR ").append("TYPE").append(" = ").append(4).append(")");
			// With a range of 1000 to 2000 the clause becomes (TYPE = 2 OR TYPE = 4) AND DATE >=
			// 1000 AND DATE <= 2000. With all dates it stays as the bracketed type test alone.
			if (!fDdata.isAllDates()) {
				whereClause.append(" AND ");
				whereClause.append("DATE");
				whereClause.append(" >= ");
				whereClause.append(fDdata.getFromDate());
				whereClause.append(" AND ");
				whereClause.append("DATE");
				whereClause.append(" <= ");
				whereClause.append(fDdata.getToDate());
			}
			// The selection arguments are null because the values are already written into the
			// clause. DATE_TIME DESC puts the latest transaction first.
			items = cir.queryRecords(this, 17, colNames, whereClause.toString(), null, "DATE_TIME DESC");

		} catch (DbException e1) {
			e1.printStackTrace();
		}

		// A DbException leaves items null, so an empty list stands in and the screen still opens,
		// with no rows.
		if (items == null)
			items = new ArrayList();

		adapter = new TransactionListAdapter(this, this, items);
		setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OrderFormSettings item = (OrderFormSettings) l.getItemAtPosition(position);
		Intent itent = null;
		// Rows whose getPageSize() is 2 open DepositDetailScreen and all others open
		// ReceiptDetails. Both get the row's getTitle() value as TRANSACTION_ID.
		if( item.getPageSize() == 2 ) {
			itent = new Intent(this, DepositDetailScreen.class);
			itent.putExtra("TRANSACTION_ID", item.getTitle());
		} else {
			itent = new Intent(this, ReceiptDetails.class);
			itent.putExtra("TRANSACTION_ID", item.getTitle());
		}
		startActivity(itent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1024 to 1027 match the requests that OptionsDialogListener starts for menu items
		// 3, 2, 1 and 4. Each task runs only when the prompt returns RESULT_OK.
		switch (requestCode) {
		case 1024:
			if (resultCode == RESULT_OK) {
				new DepositListExportTask(this).execute(new String[]{null});
			}
			break;
		case 1025:
			if (resultCode == RESULT_OK) {
				new DepositListExportFilteredTask(this).execute(new String[]{""});
			}
			break;
		case 1026:
			if (resultCode == RESULT_OK) {
				new WithdrawalsExportTask(this).execute(new String[]{null});
			}
			break;
		case 1027:
			if (resultCode == RESULT_OK) {
				new ReportGenerationTask(this).execute();
			}
			break;
		default:
			break;
		}
	}


	@Override
	public void onBackPressed() {
		// Clears flag 0 and pops the history entry pushed in onCreate, so pushes and pops stay
		// paired.
		filter.setFlag(0, false);
		filter.updateHistory(0, false);
		finish();
	}


}
