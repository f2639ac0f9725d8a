/*
 * Lists open receivable balances summed per date, grouped by due date or bill date or limited to a
 * due-date range. Each choice writes an SQL string into query, runs it through fetchLedger and
 * sets a new PendingBillsAdapter. onRestart and the delete branch re-run the same string, so query
 * must be set first, which onCreate does. A row click opens ClientwiseSalesBillScreen, and the
 * results returned to onActivityResult drive delete, print, export and the date range.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

public class SalesPendingBills extends TycoonListActivity {	

	/**
	 * Rows returned by fetchLedger; onListItemClick reads them as ExpenseEntry and the print
	 * branch exports them.
	 */
	ArrayList bills;
	PendingBillsAdapter billAdapter;
	
	TextView titleView;
	StringBuffer query;
	
	/**
	 * deleteRequestCode and dateRangeRequestCode are matched in onActivityResult beside the
	 * literal codes 1024, 1025 and 1026.
	 */
	private final int deleteRequestCode = 2;
	private final int filterRequestCode = 3;
	private final int dateRangeRequestCode = 4;
	/**
	 * Day bounds in milliseconds, set only by a date-range result and used as report labels while
	 * dateFilterActive is true.
	 */
	long fromDate;
	long toDate;
	
	/**
	 * Read from the REPORT extra and passed on to ClientwiseSalesBillScreen.
	 */
	private boolean reportMode = false;
	boolean dateFilterActive = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903102);
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isSpecialPlan(this)) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
		
		setTitle("Receivables");				

		ReceiptPrinter.getInstance();
		// The Filter, More and Back buttons go to these three listeners in that order.
		View orderMasterButtons = ReceiptPrinter.createThreeButtonBar(this, 1, 1, 1, "Filter", "More", "Back", new BillSortMenuClickListener(this, (byte) 0), new MoreClickListener(this, (byte) 0), new FinishBillsActivityListener(this, (byte) 0));
		
		LinearLayout reportButtons = (LinearLayout) findViewById(2131492884);
		reportButtons.setVisibility(View.GONE);
		
		LinearLayout footerTables = (LinearLayout) findViewById(2131492864);
		footerTables.addView(orderMasterButtons, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		titleView = (TextView) findViewById(2131493312);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("All");

		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, since getExtras otherwise returns null; a
		// missing REPORT flag reads as false.
		reportMode = extras.getBoolean("REPORT");
		
		// The starting name has no "Due", so the list first groups by bill date.
		applyFilter("All By Bill Date");		
	}
	
	// Groups the open balances either by due date or by bill date
	final void applyFilter(String filterName) {
		// The check is case-sensitive: a name such as "All By Due Date" selects the due-date
		// grouping, and any other name selects the bill-date one.
		if (filterName.contains("Due")) {
			query = new StringBuffer();
			// Produces SELECT SUM(BALANCE_AMOUNT),DUE_DATE FROM <table> WHERE BALANCE_AMOUNT>0 AND
			// STATUS<>"Cancelled" GROUP BY DUE_DATE ORDER BY DUE_DATE DESC, with the table name
			// from DataTableNames.
			query.append("SELECT ").append("SUM").append("(").append("BALANCE_AMOUNT").append(")").append(",")
				.append("DUE_DATE").append(" FROM ")
				.append(DataTableNames.getTableName(15))
				.append(" WHERE ")				
				.append("BALANCE_AMOUNT")
				.append(">").append("0")
				.append(" AND ")
				.append("STATUS")
				.append("<>").append("\"").append("Cancelled").append("\"")
				.append(" GROUP BY ").append("DUE_DATE")
				.append(" ORDER BY ").append("DUE_DATE DESC");
		}
		else {
			query = new StringBuffer();
			// Same totals grouped by BILL_DATE, with rows sorted by DATE_TIME DESC.
			query.append("SELECT ").append("SUM").append("(").append("BALANCE_AMOUNT").append(")").append(",")
				.append("BILL_DATE").append(" FROM ")
				.append(DataTableNames.getTableName(15))
				.append(" WHERE ")			
				.append("BALANCE_AMOUNT")
				.append(">").append("0")
				.append(" AND ")
				.append("STATUS")
				.append("<>").append("\"").append("Cancelled").append("\"")
				.append(" GROUP BY ").append("BILL_DATE")
				.append(" ORDER BY ").append("DATE_TIME DESC");
		}
		// Dropping the date range here makes the print report label its range as All.
		dateFilterActive = false;
		titleView.setText(filterName);
		bills = DataManager.getInstance().getDatabase().fetchLedger(query.toString());
		billAdapter = new PendingBillsAdapter(this, this, bills);
		setListAdapter(billAdapter);
	}	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// This re-runs the last query, from applyFilter or from the date range.
		bills = DataManager.getInstance().getDatabase().fetchLedger(query.toString());
		billAdapter = new PendingBillsAdapter(this, this, bills);
		setListAdapter(billAdapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
	    ExpenseEntry entry = (ExpenseEntry)l.getItemAtPosition(position);
	    String billNumber = entry.getCategory();
	    float pendingAmount = entry.getAmount();

	    Intent intent = new Intent(this, ClientwiseSalesBillScreen.class);
	    intent.putExtra("KEY1", billNumber);
	    intent.putExtra("KEY2", pendingAmount);
		intent.putExtra("KEY3", titleView.getText().toString());
		intent.putExtra("REPORT", reportMode);
		// Request code 1 matches no switch case, so an OK result from that screen only re-runs the
		// guard query and, if it gives null, the toast.
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK ends here, before the database is touched.
		if (resultCode != RESULT_OK) {
			return;
		}
		ArrayList allExpenses = null;
		try {
			String[] columns = null;
			String selection = null;
			// The guard selects bills of type 2 with a non-zero amount that are not cancelled, the
			// same set the delete branch removes.
			selection = "BILL_TYPE" + "=" + "2" + " AND "
					+ "BILL_AMOUNT" + "<>" + "0" + " AND "
					+ "STATUS" + "<>" + "\""
					+ "Cancelled" + "\"";
			allExpenses = DataManager.getInstance().getDatabase().queryRecords(this,
						15, columns, selection, null, null);			
		} catch (DbException e) {

			e.printStackTrace();
		}
		// A DbException also leaves this null, so the toast then appears for any request code
		// but the date range.
		if (allExpenses == null && requestCode != dateRangeRequestCode) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(this, "There are no Pending Bills to export..");
		} else {
				switch (requestCode) {
					case deleteRequestCode:
						if (resultCode == RESULT_OK) {
							
							try {
								// Cancelled bills are left out, as in the guard. A failure is
								// only logged, and the success toast is then skipped.
								CursorItemReader.getInstance().deleteRecords(15,
										"BILL_TYPE" + "="
												+ "2" + " AND " + "BILL_AMOUNT<>"
												+ "0" + " AND " + "STATUS" + "<>" + "\""
												+ "Cancelled" + "\"");
								ReceiptPrinter.getInstance();
								ReceiptPrinter.showShortToast(this, "All Pending Bills are deleted Successfully..");
							} catch (Exception e) {
								Log.i("CLIENT SCREEN", "inside catch" + e);
							}
							
						}
						// The list is reloaded with the current query whether or not the delete
						// succeeded.
						bills = DataManager.getInstance().getDatabase().fetchLedger(query.toString());
						billAdapter = new PendingBillsAdapter(this, this, bills);
						setListAdapter(billAdapter);
						break;
						
					case 1026:
						// Writes the print report, then opens the generated sheet
						String storePath = DocumentHelper.getStorePath(this);
						// Built from the store path; the openExcel call below takes the same
						// folder relative to it.
						String reportPath = storePath + File.separator + "Reports" + File.separator + getString(2131099928) + File.separator + "Print";
						// The export writes the sheet under this name and openExcel opens it from the
						// Print folder. For tycoon id 42 and setting value Shop, the name is
						// 42_Shop_bills_pending_.xls before sanitizing.
						String 	reportFileName = String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(this).getTycoonId()) + "_" +ReceiptPrinter.getInstance().getSetting(this, 16640) + "_bills_" + "pending_" + ".xls";
						reportFileName = ReceiptPrinter.getInstance().sanitizeFileName(reportFileName);
						// Without a date range the report labels both ends All; with one, they are
						// fromDate and toDate formatted.
						if (dateFilterActive == false)
							ReportExporter.exportDateRangeReport(
								this, 
								bills, 
								"All", 
								"All", 
								null, 
								1026, 
								reportPath, 
								reportFileName,
								false, 
								null, 
								null);
						else
							ReportExporter.exportDateRangeReport(
									this, 
									bills, 
									ReceiptPrinter.getInstance().formatDate(this,fromDate), 
									ReceiptPrinter.getInstance().formatDate(this,toDate), 
									null,
									1026, 
									reportPath, 
									reportFileName,
									false, 
									null, 
									null);
						DocumentHelper.openExcel(this, "Reports" + File.separator + getString(2131099928) + File.separator + "Print", reportFileName);
						
						break;
						
					case 1024:
						// Codes 1024 and 1025 hand deleting and exporting to background tasks.
						new DeletePendingBillsTask(this, (byte) 0).execute((String) null);
						break;
						
					case 1025:
						new ExportPendingBillsTask(this, (byte) 0).execute("");
						break;
						
					case dateRangeRequestCode:
						if (resultCode == RESULT_OK) {
							// data must be non-null here; FROM_DATE and TO_DATE are widened to the
							// start and end of their days.
							Bundle dateRange = data.getExtras();
							fromDate = ReceiptPrinter.getInstance().startOfDayMillis(dateRange.getLong("FROM_DATE"));
							toDate = ReceiptPrinter.getInstance().endOfDayMillis(dateRange.getLong("TO_DATE"));
							dateFilterActive = true;
							titleView.setText(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().formatDate(this, fromDate))).append(" - ").append(ReceiptPrinter.getInstance().formatDate(this, toDate)).toString());
							
							// Unlike applyFilter, this keeps any non-zero balance and bounds
							// DUE_DATE_TIME inclusively; for fromDate 1000 and toDate 5000 the
							// filter reads DUE_DATE_TIME>=1000 AND DUE_DATE_TIME<=5000.
							query = new StringBuffer()
							.append("SELECT ").append("SUM").append("(").append("BALANCE_AMOUNT").append(")").append(",")
									.append("DUE_DATE").append(" FROM ")
									.append(DataTableNames.getTableName(15))
									.append(" WHERE ")
									.append("BALANCE_AMOUNT").append("<>").append("0")
									.append(" AND ")
									.append("DUE_DATE_TIME").append(">=").append(fromDate)
									.append(" AND ")
									.append("DUE_DATE_TIME").append("<=").append(toDate)
									.append(" AND ")
									.append("STATUS").append("<>").append("\"").append("Cancelled").append("\"")
									.append(" GROUP BY ").append("DUE_DATE")
									.append(" ORDER BY ").append("DUE_DATE DESC");
							
							
							// query keeps this range, so onRestart shows it again until
							// applyFilter replaces it.
							bills = DataManager.getInstance().getDatabase().fetchLedger(query.toString());
							billAdapter = new PendingBillsAdapter(this, this, bills);
							setListAdapter(billAdapter);
						}
				} //end of switch	
		 }
	  }	
	
}
