/*
 * Lists, for one date, each client's outstanding bill balance, and lets the user open a client's
 * bills or export, mail or delete that date's bills. onCreate builds a grouped SUM over
 * BALANCE_AMOUNT keyed by TO_TYCOON, filtered on BILL_DATE or DUE_DATE depending on orderType, and
 * keeps the SQL in the query field. onRestart and the delete branch of onActivityResult rerun that
 * stored query and recompute the total, so the date, orderType and query set in onCreate are used
 * for the whole life of the screen. Results from child screens come back through onActivityResult,
 * which switches on the request code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ClientwiseSalesBillScreen extends TycoonListActivity {
	/**
	 * Summary rows from fetchCommoditySummaries; the list click and the total loops read each one
	 * as an ExpenseEntry.
	 */
	ArrayList bills;
	/**
	 * Holds the SQL built in onCreate so that later reloads run exactly the same filter.
	 */
	StringBuffer query = new StringBuffer();
	ClientwiseBillListAdapter adapter;

	TextView totalView;
	EditText searchBox;
	ListView listView;
	/**
	 * Date text from the KEY1 extra; it is shown above the list and escaped into the date filter
	 * of every query here.
	 */
	String date;
	float amount;
	/**
	 * Chooses the date column: null or any value containing Due filters on DUE_DATE, anything else
	 * on BILL_DATE; it stays Due when no extras arrive.
	 */
	String orderType = "Due";
	ArrayList items;
	Bill bill;

	private Button searchButton;
	/**
	 * Matched against BILL_TYPE when onActivityResult loads the bills for the date.
	 */
	private final int billTypeCode = 2;
	private final int tycoonTypeCode = 3;
	private final int reportModeCode = 4;
	/**
	 * Read from the REPORT extra and passed on unchanged to the client bills screen.
	 */
	private boolean isReport = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The action bar mode comes from a string resource parsed as an int; 1 removes the window
		// title and draws a custom header instead.
		String actionBarAvailable = this.getResources().getString(R.string.actionbar_availability);
		int actionBarAvailabilityCode = Integer.parseInt(actionBarAvailable);

		// requestWindowFeature must be called before setContentView or Android throws, which is
		// why this check comes first.
		if (actionBarAvailabilityCode == 1) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.client_wise_bills);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		this.setTitle("Receivables");
		
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.headerLayout);

		if (actionBarAvailabilityCode ==1) {
		headerLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this,
				-1, this.getTitle().toString(),
				new ActivityFinishListener2(this)), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		} else {
		headerLayout.setVisibility(View.GONE);
		}

		// The More button gets the actions listener and Back gets the close listener.
		View toolBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				LinearLayout.VERTICAL, -1, 1, "More",
				null, "Back", new ClientwiseBillActionsClickListener(this), null,
				new ClientwiseBackClickListener(this));
		LinearLayout buttonBar = (LinearLayout) findViewById(R.id.buttonBarLayout);
		buttonBar.addView(toolBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		listView = (ListView) findViewById(android.R.id.list);

		LinearLayout searchBoxLayout = (LinearLayout) findViewById(R.id.searchBarLayout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The search box layout is inflated into its container first, because searchBox and
		// searchButton can only be found once this view is attached.
		searchBoxLayout.addView(inflater.inflate(R.layout.search_box_layout,
				null), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		searchBox = (EditText) findViewById(R.id.searchBox);
		searchBox.setHint("Search Client");
		searchButton = (Button) findViewById(R.id.searchButton);
		items = new ArrayList();

		TextView clientDetailsView = (TextView) findViewById(R.id.client_wise_bills_client_name_view);

		totalView = (TextView) findViewById(R.id.client_wise_bills_total_view);
		Bundle extra = getIntent().getExtras();

		// Without extras, date stays null and orderType stays Due, so the query compares DUE_DATE
		// with the quoted text null.
		if (extra != null) {
			date = extra.getString("KEY1");
			clientDetailsView.setText(date);

			amount = extra.getFloat("KEY2");
			orderType = extra.getString("KEY3");
			// The header total starts as the amount passed in, not as a sum of the rows; onRestart
			// replaces it with the recomputed sum.
			totalView.setText(ReceiptPrinter.getInstance().formatCurrency(this, amount));
			isReport = extra.getBoolean("REPORT");

		}

		// Pending balance per client, filtered by bill date or by due date
		if (!(orderType == null || orderType.contains("Due"))) {
			// Only rows with a positive balance and a status other than Cancelled are summed,
			// giving one row per client; two bills of 100 and 40 for the same TO_TYCOON give one
			// row of 140.
			query = new StringBuffer();
			query.append("SELECT ");
			query.append("SUM");
			query.append("(");
			query.append("BALANCE_AMOUNT");
			query.append(")");
			query.append(",");
			query.append("TO_TYCOON");
			query.append(" FROM ");
			query.append(DataTableNames.getTableName(15));
			query.append(" WHERE ");
			query.append("BALANCE_AMOUNT");
			query.append(" > ");
			query.append(0);
			query.append(" AND ");
			query.append("BILL_DATE");
			query.append(" = ");
			query.append(sqlLiteral(date));
			query.append(" AND ");
			query.append("STATUS");
			query.append("<>");
			query.append("\"");
			query.append("Cancelled");
			query.append("\"");
			query.append(" GROUP BY ");
			query.append("TO_TYCOON");

		} else {

			query = new StringBuffer();
			query.append("SELECT ");
			query.append("SUM");
			query.append("(");
			query.append("BALANCE_AMOUNT");
			query.append(")");
			query.append(",");
			query.append("TO_TYCOON");
			query.append(" FROM ");
			query.append(DataTableNames.getTableName(15));
			query.append(" WHERE ");
			query.append("BALANCE_AMOUNT");
			query.append(" > ");
			query.append(0);
			query.append(" AND ");
			query.append("DUE_DATE");
			query.append(" = ");
			query.append(sqlLiteral(date));
			query.append(" AND ");
			query.append("STATUS");
			query.append("<>");
			query.append("\"");
			query.append("Cancelled");
			query.append("\"");
			query.append(" GROUP BY ");
			query.append("TO_TYCOON");
		}
		DataManager manager = DataManager.getInstance();
		CursorItemReader reader = manager.getDatabase();
		// Each grouped row is turned into a list item for the adapter.
		bills  = reader.fetchCommoditySummaries(query.toString());
		adapter = new ClientwiseBillListAdapter(this, this,
				R.layout.client_wise_bills, bills);
		setListAdapter(adapter);
		// Typing filters the list through the watcher, and the search button gets the clear
		// listener.
		searchBox
				.addTextChangedListener(new ClientwiseBillSearchWatcher(this));
		searchButton
				.setOnClickListener(new ClientwiseSearchClearListener(this));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(ClientwiseSalesBillScreen.this,ClientSalesBillsListScreen.class);
	    ExpenseEntry expense = (ExpenseEntry) l.getItemAtPosition(position);
		
		// A client whose summed balance is zero is not opened; a toast is shown instead.
		if (expense.getAmount() == 0) {
			ReceiptPrinter.getInstance().showShortToast(ClientwiseSalesBillScreen.this,
					"No Amount to pay.");

		} else {
			// The client id is read from the entry's vendor; it is passed on as KEY and used to
			// look up that client's bills.
			String id_r = expense.getVendor();
			intent.putExtra("KEY", expense.getVendor());
			intent.putExtra("_KEY", expense.getAmount());
			intent.putExtra("KEY1", date);
			String[] columns = new String[] { "CLIENT_NAME" };
			ArrayList clientBills = null;
			try {
				DataManager manager = DataManager.getInstance();
				CursorItemReader reader = manager.getDatabase();
				// Reads only CLIENT_NAME from the records of table 15 whose TO_TYCOON equals the
				// quoted client id; the first bill's receipt type is passed on as KEY_.
				clientBills = reader.queryRecords(this,
						15, columns, "TO_TYCOON="+ReceiptPrinter.getInstance().quote(id_r), null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			Bill clientBill = (Bill) clientBills.get(0);
			
			intent.putExtra("KEY_", clientBill.getReceiptType());
			intent.putExtra("REPORT",isReport);
			intent.putExtra("ORDER", orderType );
			// Request code 1 matches no case in onActivityResult, so on return only the bill
			// lookup there runs; the list itself is refreshed when onRestart runs.
			startActivityForResult(intent,1);
		}
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		DataManager manager = DataManager.getInstance();
		CursorItemReader reader = manager.getDatabase();
		// Reruns the stored query so that changes made on child screens show up, then sums the
		// rows: balances of 150.0 and 50.25 give a total of 200.25.
		bills = reader.fetchCommoditySummaries(query.toString());
		float totalAmnt = 0;
		for (int i = 0; i < bills.size(); i++) {
			ExpenseEntry entry =(ExpenseEntry) bills.get(i);
			totalAmnt = totalAmnt + entry.getAmount();
		}
		
		totalView.setText(ReceiptPrinter.getInstance().formatCurrency(this, totalAmnt));

		// A new adapter is set instead of updating the old one, so the list shows the rows just
		// fetched.
		adapter = new ClientwiseBillListAdapter(this, this,
				R.layout.client_wise_bills, bills);
		setListAdapter(adapter);

	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		DataManager manager = DataManager.getInstance();
		
		// Loads the date's non-cancelled bills of BILL_TYPE 2, using the same date-column rule as
		// the summary query.
		ArrayList ordersDelete = null; 
		
		if (orderType == null || orderType.contains("Due")) {
			try {
				ordersDelete = manager.getDatabase().queryRecords(this, 15, null, 
						"DUE_DATE" + "=" + sqlLiteral(date)
						+ " AND " + "BILL_TYPE" + "=" + billTypeCode + 
						" AND " + "STATUS" + "<>" + "\"" + "Cancelled" + "\"" 
						, null, null);
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {
			try {
				ordersDelete = manager.getDatabase().queryRecords(this, 15, null, 
						"BILL_DATE" + "=" + sqlLiteral(date)
						+ " AND " + "BILL_TYPE" + "=" + billTypeCode + 
						" AND " + "STATUS" + "<>" + "\"" + "Cancelled" + "\"" 
						, null, null);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		
		
		
		// A null result, which includes a query that threw, stops here with a toast, and no
		// request code is handled.
		if (ordersDelete == null) {
			ReceiptPrinter.getInstance().showShortToast(this,
					"There are no Bills for date  " + date);
		} else {
			
			long millis = ReceiptPrinter.getInstance().startOfDayMillisFromString(date);
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yy");
			sdf.format(new Date(millis));
			
			// Request code 1024 starts the export task, 1026 writes the report and opens the
			// spreadsheet, 1025 starts the mail task and 2 deletes; each acts only on RESULT_OK.
			switch (requestCode) {
			case 1024: {

				if (resultCode == RESULT_OK) {

					new PendingBillsExportTask2(this).execute("");
				}
				break;
			}
			
			case 1026: {
				if (resultCode == RESULT_OK) {
					// Absolute report folder, built from the store path followed by Reports, a
					// string resource folder name and Print.
					String path = ""+DocumentHelper.getStorePath(this);
					String buffer = path
							+ File.separator
							+ "Reports"
							+ File.separator
							+ this
									.getString(0x7f060118)
							+ File.separator + "Print";

					ReportExporter.exportReport(this, bills, date,
							1026, buffer,
							"pending_", false, null, null);
					// The same folder given relative to the store path, which openExcel takes
					// together with the file name.
					String destExcelPath = "Reports"
							+ File.separator
							+ this
									.getString(0x7f060118)
							+ File.separator + "Print";
					// The file name is the owner's display name, an underscore, setting 16640 and
					// _bills_pending_.xls; an owner named Owner with setting X gives
					// Owner_X_bills_pending_.xls, which is sanitized before it is opened.
					String ownerTyName = ""
							+ ReceiptPrinter.getInstance().getOwnerTycoon(this).getDisplayName();
					String excelFileName = ownerTyName
							+ "_"
							+ ReceiptPrinter.getInstance().getSetting(this,
									16640)
							+ "_bills_pending_.xls";

					String validatedExcelFileName = ReceiptPrinter.getInstance()
							.sanitizeFileName(excelFileName);

					DocumentHelper.openExcel(this,
							destExcelPath, validatedExcelFileName);

				}

				break;
			}
			
			case 1025: {

				if (resultCode == RESULT_OK) {

					new PendingBillsMailTask2(this).execute("");
				}
				break;
			}
			
			case 2:{
				if (resultCode == RESULT_OK) {
					try {
						// Deletes every record of table 15 whose DUE_DATE equals this date; if the
						// delete throws, the error is printed and the success toast is skipped.
						CursorItemReader.getInstance().deleteRecords(
								15,
								"DUE_DATE" + "=" + sqlLiteral(date));
						ReceiptPrinter.getInstance().showShortToast(this, 
								"Bills deleted Successfully..");
					} catch (DbException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// After the delete, the stored summary query is rerun and the total recomputed
					// the same way onRestart does it.
					CursorItemReader reader = DataManager.getInstance().getDatabase();
					bills = reader.fetchCommoditySummaries(query.toString());
					float totalAmnt = 0;
					for (int i = 0; i < bills.size(); i++) {
						ExpenseEntry entry = (ExpenseEntry) bills.get(i);
						totalAmnt = totalAmnt + entry.getAmount();
					}

					totalView.setText(ReceiptPrinter.getInstance().formatCurrency(this, totalAmnt));
					ArrayList billsList = bills;
							adapter = new ClientwiseBillListAdapter(this, this,
							R.layout.client_wise_bills, billsList);
					setListAdapter(adapter);
				}
			}
			break;
		  }
		}
	}

	/**
	 * sqlEscapeString wraps the text in single quotes and doubles any single quote inside it, so
	 * O'Hara becomes 'O''Hara'; a null value becomes the quoted text null.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
}
