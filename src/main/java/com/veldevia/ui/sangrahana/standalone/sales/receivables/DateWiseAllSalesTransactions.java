/*
 * Lists collection totals, one row per DATE, and opens that date's transactions when a row is
 * tapped. onCreate sums AMOUNT by DATE over the non-cancelled records of TYPE 1, newest first.
 * When that returns no totals, it lists the records of table 17 with their quantity ratio set to
 * zero instead. The Reports button goes to the actions listener, and showPrintConfirmation offers
 * printing only when a printer is connected.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.AllSalesTransactions;
import com.veldevia.util.printer.PrinterRouter;

import java.util.ArrayList;

public class DateWiseAllSalesTransactions extends TycoonListActivity {

	ArrayList transactions;
	StringBuffer query = new StringBuffer();
	DateWiseTransactionAdapter adapter;

	/**
	 * typeCode minus 1 is written into the TYPE filter, so the query matches TYPE equal to 1.
	 */
	private final int typeCode = 2;
	/**
	 * Read from the REPORT extra and forwarded to the transactions screen on each row tap.
	 */
	private boolean isReport = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reports_tab);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(
				this, -1, -1, 1,
				null, null, "Reports", null, null,
				new ActionsClickListener(this));
		LinearLayout buttonBar = (LinearLayout) findViewById(R.id.buttonBarLayout);
		buttonBar.addView(buttons, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		
		Bundle extra = getIntent().getExtras();
		// The launching intent must supply extras; REPORT reads as false when it is absent.
		isReport = extra.getBoolean("REPORT");
		ArrayList itemReaders = null;
		try {
			CursorItemReader reader = DataManager.getInstance().getDatabase();
			// Fetches the records of table 17 with DATE and DATE DESC as the last two arguments;
			// if this throws, itemReaders stays null and the fallback below is skipped.
			itemReaders = reader.queryRecords(this, 17, null, null, "DATE", "DATE" +" DESC");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		this.setTitle("My total Collection"+"0.0");
		
		query.append("SELECT ");
		query.append("SUM(");
		query.append("AMOUNT");
		query.append(")");
		query.append(",");
		query.append("DATE");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(17));
		query.append(" WHERE ");
		query.append("TYPE");
		query.append(" = ");
		query.append("\"");
		query.append(typeCode-1);
		query.append("\" AND ");
		query.append("STATUS");
		query.append(" <> ");
		query.append("\"");
		query.append("Cancelled");
		query.append("\"");
		query.append(" GROUP BY ");
		query.append("DATE");
		query.append(" ORDER BY ");
		query.append("DATE");
		query.append(" DESC");

		DataManager manager = DataManager.getInstance();
		CursorItemReader reader = manager.getDatabase();
		// The grouped totals are the list's rows unless the query returns none.
		transactions = reader.fetchMonthlyTotals(query.toString());
		// With no totals, list every date with a zero amount
		if(itemReaders != null && itemReaders.size() > 0){
			if(transactions.size() == 0){
				for(int i=0 ; i< itemReaders.size(); i++){
					OrderFormSettings set = (OrderFormSettings) itemReaders.get(i);
					// Each fallback record gets a quantity ratio of 0.0 before it is added, so
					// three stored records become three rows whose ratio is 0.0.
					set.setQuantityRatio(0.0f);
					transactions.add(set);
				}
			}
			
		}
		adapter = new DateWiseTransactionAdapter(this, this, transactions);
		setListAdapter(adapter);
	}

	/**
	 * Static helper that takes the activity: with no printer connected it shows a toast built from
	 * a string resource, and otherwise a Yes/No dialog whose Yes runs the print listener.
	 */
	static void showPrintConfirmation(DateWiseAllSalesTransactions transactions) {
		if (!PrinterRouter.isConnected(transactions)) {
			ReceiptPrinter.getInstance().showShortToast(transactions, transactions.getString(2131099866));
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(transactions);
			builder.setMessage("Do you want to print transactions..?");
			builder.setPositiveButton("Yes", new DateWiseSummaryPrintListener(transactions));
			builder.setNeutralButton("No", new CancelDialogListener(transactions));
			builder.show();
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		OrderFormSettings transaction = (OrderFormSettings) l
				.getItemAtPosition(position);
		// The row's start time is passed on as ALL_TRANSACTION_DATE, together with the REPORT
		// flag.
		long trxnReq = transaction.getStartTime();
		
		ReceiptPrinter.getInstance().isFlagDisabled();
		
		Intent intent = new Intent(this, AllSalesTransactions.class).putExtra(
				"ALL_TRANSACTION_DATE", trxnReq).putExtra("REPORT",isReport);
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Rebuilds the adapter over the list loaded in onCreate; nothing is queried again here.
		adapter = new DateWiseTransactionAdapter(this, this, transactions);
		setListAdapter(adapter);
	}
}
