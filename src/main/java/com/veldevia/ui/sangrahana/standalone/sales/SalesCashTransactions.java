/*
 * Shows the sales transactions recorded for one date with payment type 0, read from table 17
 * through DataManager into a TransactionAdapter. onCreate builds the Reports button bar, reads the
 * date from the launching intent, loads the rows and attaches the action button and long-click
 * listeners. onRestart and onActivityResult reuse the same adapter, clearing it and refilling it
 * from a fresh query. onCreate and onRestart also refresh currentTycoon from the first role-17 row
 * and send handler messages before and after loading.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;

public class SalesCashTransactions extends TycoonListActivity{
private ListView listView;
private Drawable divider;
private int dividerHeight; 
ArrayList transactions;
private TransactionAdapter adapter;
private Handler handler;
private ImageButton actionButton;
/**
 * Date key from the CASH_TRANSACTION_DATE extra. Every query here matches DATE against its decimal
 * text, and Bundle.getLong gives 0 when the extra is absent.
 */
private long transactionDate;
private Tycoon currentTycoon;
private AllSalesTransactions allSalesTransactions;
String transactionId;
/**
 * Request codes matched in onActivityResult. Reports menu results use the separate range 1024 to
 * 1026.
 */
private final int requestEditCode = 2;
private final int requestDeleteCode = 3;
private String currencyCode;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.sales_account_transactions);	
	View view = ReceiptPrinter.getInstance().createThreeButtonBar(this,
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT, 1,
			null, null, "Reports", null, null,
			new ReportsClickListener(this));
	LinearLayout ll = (LinearLayout) findViewById(R.id.threeButtonBar);
	ll.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT));
	Bundle b = getIntent().getExtras();
	transactionDate = b.getLong("CASH_TRANSACTION_DATE");
	allSalesTransactions = new AllSalesTransactions();
	listView = (ListView) findViewById(android.R.id.list);
	handler = new ProgressHandler(this);
	// Message 0 carrying the loading text goes to the ProgressHandler before the queries. Message
	// 2 follows once the adapter is set.
	Message m = Message.obtain(handler, 0, "Loading,Please Wait...");
	handler.sendMessage(m);
	currencyCode = ReceiptPrinter.getInstance().getSetting(this,
			12544);
	ReceiptPrinter.getInstance().teardownDefaults();
	// On a fresh instance this field is still null, so only the first branch runs here, saving the
	// list's own divider and its height.
	if (divider == null) {
		divider = listView.getDivider();
		dividerHeight = listView.getDividerHeight();
	} else {
		listView.setDivider(divider);
		listView.setDividerHeight(dividerHeight);
		listView.setBackgroundResource(R.drawable.background_list);
	}
	ArrayList loginCheckList = null;
	String columns2[] = { "TYCOON_ID",
			"NAME"};
	// Look up the tycoon holding role 17
	try {
		loginCheckList = DataManager.getInstance()
				.getDatabase()
				.queryRecords(SalesCashTransactions.this,
						3, columns2,
						"ROLE=17", null, null);
	} catch (DbException e) {
		e.printStackTrace();
	}
	// The first row of the role-17 query, when there is one, becomes the current tycoon.
	if (loginCheckList != null && !loginCheckList.isEmpty()) currentTycoon = (Tycoon) loginCheckList.get(0);
	// A caught DbException leaves null, which becomes an empty list so that the adapter and the
	// size check below never see null.
	transactions = loadTransactions();
	if (transactions == null) {
		transactions = new ArrayList();
	}
	adapter = new TransactionAdapter(allSalesTransactions,
			SalesCashTransactions.this, transactions,currencyCode);
	setListAdapter(adapter);
	Message msg = Message.obtain(handler, 2, "");
	handler.sendMessage(msg);
	// An empty result still leaves the adapter attached, and only a short toast tells the user
	// there is nothing to show.
	if (transactions.size() == 0) {
		ReceiptPrinter.getInstance().showShortToast(
				SalesCashTransactions.this,
				getString(R.string.TRANSACTIONS_NOT_AVAILABLE));
	}
	actionButton = (ImageButton) findViewById(R.id.actionbutton);
	actionButton.setOnClickListener(new SyncOfflineClickListener(this));
	listView.setOnItemLongClickListener(new TransactionLongClickListener(
			SalesCashTransactions.this));
	
}

	@Override
	protected void onRestart() {
		super.onRestart();
		Message m = Message.obtain(handler, 0, "Loading,Please Wait...");
		handler.sendMessage(m);
		currencyCode = ReceiptPrinter.getInstance().getSetting(this,
				12544);
		ReceiptPrinter.getInstance().teardownDefaults();
		ArrayList loginCheckList = null;
		String columns2[] = { "TYCOON_ID",
				"NAME"};
		try {
			loginCheckList = DataManager.getInstance()
					.getDatabase()
					.queryRecords(SalesCashTransactions.this,
							3, columns2,
							"ROLE=17", null, null);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// The adapter created in onCreate is kept, emptied and then refilled row by row from the
		// fresh query rather than replaced.
		adapter.clear();
		if (loginCheckList != null && !loginCheckList.isEmpty()) currentTycoon = (Tycoon) loginCheckList.get(0);
		transactions = loadTransactions();
		if (transactions == null) {
			transactions = new ArrayList();
		}
		for (int i = 0; i < transactions.size(); i++) {
			adapter.add(transactions.get(i));
		}
		setListAdapter(adapter);
		Message msg = Message.obtain(handler, 2, "");
		handler.sendMessage(msg);
		if (transactions.size() == 0) {
			ReceiptPrinter.getInstance().showShortToast(
					SalesCashTransactions.this,
					getString(R.string.TRANSACTIONS_NOT_AVAILABLE));
		}
	}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	if (requestCode == requestEditCode) {
		if (resultCode == Activity.RESULT_OK) {
			try {

				// On a successful edit result, rows of table 17 for this date with payment type 0
				// are deleted, except those whose TYPE is "2" or whose STATUS is Cancelled. This
				// happens before the reload below.
				CursorItemReader.getInstance().deleteRecords(
						17,
						"TYPE<>\"2\" AND STATUS<>\"Cancelled\" AND PAYMENT_TYPE = 0 AND DATE=\""
								+ transactionDate + "\"");
			} catch (DbException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	} else if (requestCode == requestDeleteCode) {
		if (resultCode == Activity.RESULT_OK) {
			try {

				// Deletes by the transactionId field as it holds when the result arrives. The
				// success toast shows only if deleteRecords does not throw.
				CursorItemReader.getInstance().deleteRecords(
						17,
						"TRANSACTION_ID=\""
								+ transactionId + "\"");
				ReceiptPrinter.getInstance().showShortToast(
						SalesCashTransactions.this,
						"Transaction deleted Successfully..");
			} catch (DbException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	} else if (requestCode >= 1024 && requestCode <= 1026 && resultCode == Activity.RESULT_OK) {
		// Export, Mail and View XLS of the Reports menu, as AllSalesTransactions does them
		new ExportTask(this, transactions, transactionDate).execute(new String[]{String.valueOf(requestCode), DocumentHelper.getStorePath(this)});
	}
	// Reload the list after the result was handled
	adapter.clear();
	// This reload runs for every request and result code, cancelled ones included. Unlike
	// onRestart it sends no handler messages and leaves currentTycoon unchanged.
	transactions = loadTransactions();
	if (transactions == null) {
		transactions = new ArrayList();
	}
	for (int i = 0; i < transactions.size(); i++) {
		adapter.add(transactions.get(i));
	}
	setListAdapter(adapter);
	if (transactions.size() == 0) {
		ReceiptPrinter.getInstance().showShortToast(
				SalesCashTransactions.this,
				getString(R.string.TRANSACTIONS_NOT_AVAILABLE));
	}

}

/**
 * Queries table 17 for rows with TYPE=1, PAYMENT_TYPE 0 and a quoted DATE equal to
 * transactionDate, newest DATE_TIME first. For a date of 1700 the filter ends in DATE="1700".
 * Returns null when a DbException is caught, which every caller replaces with an empty list.
 */
private ArrayList loadTransactions() {
	ArrayList list = null;
	try {
		list = DataManager.getInstance().getDatabase()
				.queryRecords(
						SalesCashTransactions.this,
						17,
						null,
						"TYPE=1 AND PAYMENT_TYPE = 0 AND DATE=\""
								+ transactionDate + "\"",
						null,
						"DATE_TIME DESC");
	} catch (DbException e) {
		e.printStackTrace();
	}
	return list;
}
}
