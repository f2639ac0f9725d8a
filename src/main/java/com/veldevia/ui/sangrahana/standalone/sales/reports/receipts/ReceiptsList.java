/*
 * Lists individual receipts for the current filters as level 0 of the receipts drill-down, reading
 * its FilterData from the FILTER_DATA intent extra. onCreate records level 0 on that FilterData,
 * builds a two-table join query from it, fetches the rows with fetchReturns and hands them to the
 * list adapter. Tapping a row opens TransactionDetailsScreen for that row with actions turned off.
 * onBackPressed undoes the level-0 marks before finishing, and onActivityResult starts one of four
 * export tasks when a request returns RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Receipts screen.
 */
public class ReceiptsList extends TycoonListActivity {

	/**
	 * Rows returned by fetchReturns; onListItemClick reads them back as OrderFormSettings.
	 */
	ArrayList receiptRows;

	ReceiptsListAdapter adapter;

	FilterData filterData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903206);
		if ( ReceiptPrinter.getInstance().isSpecialPlan(this) ) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout iconMessageHolder = (LinearLayout) findViewById(2131492884);
		if ( Integer.parseInt(getResources().getString(2131099676)) == 1 ) {
			iconMessageHolder.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle()
					.toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			iconMessageHolder.setVisibility(View.GONE);
		}
		View toolbar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
				1, "More", null, "Back", new ReceiptsMenuClickListener(this), null,
				new ReceiptsCloseClickListener(this));
		LinearLayout toolbarHolder = (LinearLayout) findViewById(2131492864);
		toolbarHolder.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		Intent intent = getIntent();
		// The extra must be present, since a null result makes the next line throw.
		filterData = (FilterData) intent.getParcelableExtra("FILTER_DATA");
		// Level 0 is marked complete and added to the drill path here, and onBackPressed reverses
		// both with false.
		filterData.setLevelCompleted(0, true);
		filterData.setReportType(0);
		filterData.updateDrillPath(0, true);
		setTitle("Receipts Report" + filterData.getTitleSuffix());
		TextView breadcrumb = (TextView) findViewById(2131494243);
		if ( filterData.buildBreadcrumb(this).trim().length() > 0 ) {
			breadcrumb.setVisibility(View.VISIBLE);
			breadcrumb.setText(filterData.buildBreadcrumb(this));
		}
		receiptRows = DataManager.getInstance().getDatabase().fetchReturns(buildReceiptsQuery(filterData));
		adapter = new ReceiptsListAdapter(this, this, receiptRows);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The tapped row's getTitle value is sent as TRANSACTION_ID, and ACTIONS_DISABLED set to
		// true goes with it to the details screen.
		OrderFormSettings receipData = (OrderFormSettings) l.getItemAtPosition(position);
		Intent intent = new Intent(ReceiptsList.this, TransactionDetailsScreen.class);
		intent.putExtra("TRANSACTION_ID", receipData.getTitle());
		intent.putExtra("ACTIONS_DISABLED", true);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Four request codes are handled, each starting its own task only on RESULT_OK; 1027
		// starts ReceiptsExportTask. Code 1025 passes an empty string and the rest pass null.
		switch ( requestCode ) {
			case 1024 :
				if ( resultCode == RESULT_OK ) {
					new ReceiptsListExportTask(ReceiptsList.this).execute(new String[] {
						null
					});
				}
				break;
			case 1025 :
				if ( resultCode == RESULT_OK ) {
					new ReceiptsListExportSendTask(ReceiptsList.this).execute(new String[] {
						""
					});
				}
				break;
			case 1026 :
				if ( resultCode == RESULT_OK ) {
					new ReceiptsListExportCopyTask(ReceiptsList.this).execute(new String[] {
						null
					});
				}
				break;
			case 1027 :
				if ( resultCode == RESULT_OK ) {
					new ReceiptsExportTask(ReceiptsList.this).execute(new String[] {
						null
					});
				}
				break;
			default :
				break;
		}
	}

	/**
	 * Selects nine columns, four from table 17 and five from table 18, qualifying each with its
	 * table name; the filter blocks follow the same "all" flag rule as the payment-mode screen.
	 */
	private static String buildReceiptsQuery(FilterData filterData) {
		StringBuffer query = null;
		query = new StringBuffer();
		query.append("SELECT ");
		query.append(DataTableNames.getTableName(17))
				.append(".").append("STATUS");
		query.append(",");
		query.append(DataTableNames.getTableName(17))
				.append(".").append("CLIENT_NAME");
		query.append(",");
		query.append(DataTableNames.getTableName(17))
				.append(".").append("TRANSACTION_ID");
		query.append(",");
		query.append(DataTableNames.getTableName(17))
				.append(".").append("PAYMENT_TYPE");
		query.append(",");
		query.append(DataTableNames.getTableName(18))
				.append(".").append("RECEIVED_AMOUNT");
		query.append(",");
		query.append(DataTableNames.getTableName(18))
				.append(".").append("BILL_ID");
		query.append(",");
		query.append(DataTableNames.getTableName(18))
				.append(".").append("BILL_NUMBER");
		query.append(",");
		query.append(DataTableNames.getTableName(18))
				.append(".").append("DATE_TIME");
		query.append(",");
		query.append(DataTableNames.getTableName(18))
				.append(".").append("RECEIPT");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(17));
		query.append(",");
		query.append(DataTableNames.getTableName(18));
		// The two tables are listed with a comma and matched on RECEIPT in the WHERE, so a row of
		// table 17 appears once for each table 18 row with the same RECEIPT.
		query.append(" WHERE ");
		query.append(DataTableNames.getTableName(17))
				.append(".").append("RECEIPT");
		query.append(" = ");
		query.append(DataTableNames.getTableName(18))
				.append(".").append("RECEIPT");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(17))
				.append(".").append("TYPE");
		query.append(" = ");
		query.append("\"");
		query.append(1);
		query.append("\"");
		// The date range is tested on table 17's DATE_TIME and includes both ends, while the
		// ordering at the end uses table 18's DATE_TIME.
		if ( ! filterData.getAllDates() ) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(17))
					.append(".").append("DATE_TIME");
			query.append(" >= ");
			query.append(filterData.getFromDate());
			query.append(" AND ");
			query.append(DataTableNames.getTableName(17))
					.append(".").append("DATE_TIME");
			query.append(" <= ");
			query.append(filterData.getToDate());
		}
		if ( ! filterData.getAllTycoons() ) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(17))
					.append(".").append("TO_TYCOON");
			query.append(" IN ");
			query.append(" ( ");
			int j = 0;
			// The separator goes before every key after the first; keys A and B give " ( " +
			// quote(A) + " , " + quote(B) + " ) ".
			for ( Enumeration tycoonIds = filterData.getSelectedTycoons().keys() ; tycoonIds.hasMoreElements() ; ) {
				j++;
				if ( j > 1 ) {
					query.append(" , ");
				}
				query.append(ReceiptPrinter.getInstance().quote((String) tycoonIds.nextElement()));
			}
			query.append(" ) ");
		}
		if ( ! filterData.getAllStatuses() ) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(17))
					.append(".").append("STATUS");
			query.append(" IN ");
			query.append(" ( ");
			int j = 0;
			for ( Enumeration paymentStatusEnum = filterData.getSelectedStatuses().keys() ; paymentStatusEnum
					.hasMoreElements() ; ) {
				j++;
				if ( j > 1 ) {
					query.append(" , ");
				}
				query.append(ReceiptPrinter.getInstance().quote((String) paymentStatusEnum.nextElement()));
			}
			query.append(" ) ");
		}
		// This test reads the allPaymentModes field directly, not through a getter, and the column
		// name here has no table prefix.
		if ( ! filterData.allPaymentModes ) {
			query.append(" AND ");
			query.append("PAYMENT_TYPE");
			query.append(" IN ");
			query.append(" ( ");
			int j = 0;
			for ( Enumeration paymentModes = filterData.getSelectedPaymentModes().keys() ; paymentModes
					.hasMoreElements() ; ) {
				j++;
				if ( j > 1 ) {
					query.append(" , ");
				}
				// Payment-mode keys are written as they are, without quote.
				query.append(paymentModes.nextElement());
			}
			query.append(" ) ");
		}
		// Newest receipts come first, by table 18's DATE_TIME.
		query.append(" ORDER BY ").append(DataTableNames.getTableName(18))
				.append(".").append("DATE_TIME").append(" DESC");
		return query.toString();
	}

	@Override
	public void onBackPressed() {
		// Clearing level 0 and taking it off the drill path before finish reverses the marks that
		// onCreate set.
		filterData.setLevelCompleted(0, false);
		filterData.updateDrillPath(0, false);
		finish();
	}
}
