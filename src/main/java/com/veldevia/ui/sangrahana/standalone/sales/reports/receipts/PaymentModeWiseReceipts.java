/*
 * Lists receipt totals summed per payment type, as one level of a receipts drill-down whose filter
 * choices travel between screens in a FilterData intent extra. onCreate marks level 4 as done on
 * that FilterData, turns its date, tycoon, status and payment-mode choices into an SQL string,
 * fetches the grouped rows and gives them to the list adapter. Tapping a row narrows a clone of
 * the filter to that row's payment type and opens the screen for the next pending level, or asks
 * which level to use when several remain. onActivityResult starts one of three export tasks when a
 * request comes back with RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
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

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Receipts report grouped by payment mode.
 */
public class PaymentModeWiseReceipts extends TycoonListActivity {

	/**
	 * Rows returned by fetchProfitRows for the grouped query; onListItemClick casts the adapter's
	 * items to OrderFormSettings.
	 */
	ArrayList reportRows;

	PaymentModeReceiptsAdapter adapter;

	/**
	 * Filter state taken from the FILTER_DATA extra; onCreate updates it and each drill-down works
	 * on a clone of it.
	 */
	FilterData filterData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903206);
		if ( ReceiptPrinter.getInstance().isSpecialPlan(this) ) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout iconMessageHolder = (LinearLayout) findViewById(2131492884);
		// The resource string must parse as an integer or parseInt throws; only the value 1 adds
		// the icon and message view with the current title, and any other value hides the holder.
		if ( Integer.parseInt(getResources().getString(2131099676)) == 1 ) {
			iconMessageHolder.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle()
					.toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			iconMessageHolder.setVisibility(View.GONE);
		}
		// Only two buttons are wired: "More" goes to PaymentModeOptionsClickListener and "Back" to
		// FinishOnClickListener, while the middle slot gets null for both label and listener.
		View toolbar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
				1, "More", null, "Back", new PaymentModeOptionsClickListener(this),
				null, new FinishOnClickListener(this));
		LinearLayout toolbarHolder = (LinearLayout) findViewById(2131492864);
		toolbarHolder.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		Intent intent = getIntent();
		// getParcelableExtra returns null when the extra is absent, and the next line would then
		// throw, so every screen that starts this one must put FILTER_DATA.
		filterData = (FilterData) intent.getParcelableExtra("FILTER_DATA");
		// These three updates run before the title suffix and breadcrumb are read from filterData,
		// so both are built from the state with level 4 already recorded.
		filterData.setLevelCompleted(4, true);
		filterData.setReportType(4);
		filterData.updateDrillPath(4, true);
		setTitle("Receipts Report" + filterData.getTitleSuffix());
		TextView breadcrumb = (TextView) findViewById(2131494243);
		// When the breadcrumb text is blank, the view is left as the layout set it.
		if ( filterData.buildBreadcrumb(this).trim().length() > 0 ) {
			breadcrumb.setVisibility(View.VISIBLE);
			breadcrumb.setText(filterData.buildBreadcrumb(this));
		}
		reportRows = DataManager.getInstance().getDatabase().fetchProfitRows(
				buildPaymentModeQuery(filterData));
		adapter = new PaymentModeReceiptsAdapter(this, PaymentModeWiseReceipts.this, reportRows);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OrderFormSettings paymentModeData = (OrderFormSettings) getListAdapter().getItem(position);
		// With no pending levels left, a tap does nothing.
		if ( filterData.getPendingLevels().length == 0 ) {
			return;
		}
		if ( filterData.getPendingLevels().length == 1 ) {
			FilterData tempFilterData = null;
			try {
				// The clone is narrowed to the tapped row alone: its getQuantity value becomes the
				// only payment-mode key, with its name from getPaymentModeName.
				// setAllPaymentModes(false) makes the next screen's query add a PAYMENT_TYPE IN
				// filter.
				tempFilterData = (FilterData) filterData.clone();
				tempFilterData.clearPaymentModes();
				tempFilterData.addPaymentMode(Integer.valueOf(paymentModeData.getQuantity()), 
						FilterData.getPaymentModeName(paymentModeData.getQuantity()));
				tempFilterData.setAllPaymentModes(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Level codes pick the next screen: 4 opens this screen again, 3 StatusWiseReceipts, 2
			// ClientWiseReceipts, 1 DateWiseReceipts, 0 ReceiptsList, and any other code opens
			// nothing.
			switch ( filterData.getPendingLevels()[0] ) {
				case 4 :
					startActivity(new Intent(PaymentModeWiseReceipts.this, PaymentModeWiseReceipts.class)
							.putExtra("FILTER_DATA", tempFilterData));
					break;
				case 3 :
					startActivity(new Intent(PaymentModeWiseReceipts.this, StatusWiseReceipts.class)
							.putExtra("FILTER_DATA", tempFilterData));
					break;
				case 2 :
					startActivity(new Intent(PaymentModeWiseReceipts.this, ClientWiseReceipts.class)
							.putExtra("FILTER_DATA", tempFilterData));
					break;
				case 1 :
					startActivity(new Intent(PaymentModeWiseReceipts.this, DateWiseReceipts.class).putExtra(
							"FILTER_DATA", tempFilterData));
					break;
				case 0 :
					startActivity(new Intent(PaymentModeWiseReceipts.this, ReceiptsList.class).putExtra(
							"FILTER_DATA", tempFilterData));
					break;
				default :
					break;
			}
		} else {
			// Entry i of options names getPendingLevels()[i], so the dialog lists levels in the
			// same order as the pending array; the listener also gets the tapped row.
			String[] options = new String[filterData.getPendingLevels().length];
			for ( int i = 0 ; i < filterData.getPendingLevels().length ; i++ ) {
				options[i] = FilterData.getReportTypeName(filterData.getPendingLevels()[i]);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(PaymentModeWiseReceipts.this);
			builder.setTitle("Report By");
			builder.setItems(options, new PaymentModeFilterClickListener(PaymentModeWiseReceipts.this,
					paymentModeData));
			builder.setNegativeButton("Cancel", new DismissDialogListener(this));
			builder.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each of the three request codes starts its own export task, and only on RESULT_OK; other
		// codes or results are ignored. Code 1025 passes an empty string and the others pass null.
		switch ( requestCode ) {
			case 1024 :
				if ( resultCode == RESULT_OK ) {
					new PaymentModeExportTask(PaymentModeWiseReceipts.this).execute(new String[] {
						null
					});
				}
				break;
			case 1025 :
				if ( resultCode == RESULT_OK ) {
					new PaymentModeExportSendTask(PaymentModeWiseReceipts.this).execute(new String[] {
						""
					});
				}
				break;
			case 1026 :
				if ( resultCode == RESULT_OK ) {
					new PaymentModeExportCopyTask(PaymentModeWiseReceipts.this).execute(new String[] {
						null
					});
				}
				break;
			default :
				break;
		}
	}

	/**
	 * Builds a query that sums AMOUNT for each PAYMENT_TYPE over rows whose TYPE is "1". Each
	 * optional filter is added only when its "all" flag is false, so with every flag true the
	 * WHERE holds just the TYPE test.
	 */
	private static String buildPaymentModeQuery(FilterData filterData) {
		StringBuffer query = null;
		query = new StringBuffer();
		query.append("SELECT ");
		query.append("SUM(");
		query.append("AMOUNT");
		query.append(")");
		query.append(",");
		query.append("PAYMENT_TYPE");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(17));
		query.append(" WHERE ");
		query.append("TYPE");
		query.append(" = ");
		query.append("\"");
		query.append(1);
		query.append("\"");
		// Both date bounds are appended as getFromDate and getToDate return them, with no quotes,
		// and the range includes both ends.
		if ( ! filterData.getAllDates() ) {
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" >= ");
			query.append(filterData.getFromDate());
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" <= ");
			query.append(filterData.getToDate());
		}
		if ( ! filterData.getAllTycoons() ) {
			query.append(" AND ");
			query.append("TO_TYCOON");
			query.append(" IN ");
			query.append(" ( ");
			// j counts the keys written so far, so the separator goes before every key but the
			// first; for tycoon keys A and B this writes " ( " + quote(A) + " , " + quote(B) + " )
			// ".
			int j = 0;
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
			query.append("STATUS");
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
		if ( ! filterData.getAllPaymentModes() ) {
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
				// Payment-mode keys are appended as they are, not passed through quote like tycoon
				// and status keys.
				query.append(paymentModes.nextElement());
			}
			query.append(" ) ");
		}
		// Grouping gives one result row per distinct PAYMENT_TYPE value.
		query.append(" GROUP BY ").append("PAYMENT_TYPE");
		query.append(" ORDER BY ").append("DATE").append(" DESC");
		return query.toString();
	}

	/**
	 * Returns the condition text without the WHERE keyword. It covers TYPE, dates, tycoons and
	 * statuses (one ? each, in the order of getSelectedStatuses().keys()); the payment-mode filter
	 * is not included.
	 */
	static String buildFilterClause(FilterData filterData) {
		StringBuffer where = new StringBuffer();
		where.append("TYPE");
		where.append(" = ");
		where.append("\"");
		where.append(1);
		where.append("\"");
		if ( ! filterData.getAllDates() ) {
			where.append(" AND ");
			where.append("DATE_TIME");
			where.append(" >= ");
			where.append(filterData.getFromDate());
			where.append(" AND ");
			where.append("DATE_TIME");
			where.append(" <= ");
			where.append(filterData.getToDate());
		}
		if ( ! filterData.getAllTycoons() ) {
			where.append(" AND ");
			where.append("TO_TYCOON");
			where.append(" IN ");
			where.append(" ( ");
			int j = 0;
			for ( Enumeration tycoonIds = filterData.getSelectedTycoons().keys() ; tycoonIds.hasMoreElements() ; ) {
				j++;
				if ( j > 1 ) {
					where.append(" , ");
				}
				where.append(ReceiptPrinter.getInstance().quote((String) tycoonIds.nextElement()));
			}
			where.append(" ) ");
		}
		if ( ! filterData.getAllStatuses() ) {
			where.append(" AND ");
			where.append("STATUS");
			where.append(" IN ");
			where.append(" ( ");
			// The loop counts getSelectedStatuses().size() and not its keys, so three selected
			// statuses give " ( ? , ? , ? ) ".
			for ( int j = 0 ; j < filterData.getSelectedStatuses().size() ; j++ ) {
				if ( j > 0 ) {
					where.append(" , ");
				}
				where.append("?");
			}
			where.append(" ) ");
		}
		return where.toString();
	}
}
