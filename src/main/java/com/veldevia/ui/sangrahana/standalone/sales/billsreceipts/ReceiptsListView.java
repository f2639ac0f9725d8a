/*
 * Shows one day's receipts and offers to print, export or mail them. onCreate picks the title
 * style from the titlebar resource, adds a button bar with More and Back, reads
 * ALL_TRANSACTION_DATE from the intent and shows it in the date label. populateList then queries
 * records of type 1 for that date and installs a ReceiptsListAdapter. The option chosen under More
 * reaches the overridden startActivityForResult, which re-queries the day into receiptsByDate and
 * then runs the export task, the mail task or an inline print. The list is reloaded in onRestart.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ReceiptsListView extends TycoonListActivity {

	/**
	 * The records shown in the list; replaced on each populateList call.
	 */
	ArrayList receipts;
	/**
	 * Filled only in startActivityForResult and read by ReceiptsExportTask and ReceiptsMailTask;
	 * stays null until an action first runs.
	 */
	ArrayList receiptsByDate = null;
	
	/**
	 * The day value from the intent, inserted verbatim after DATE= in both queries.
	 */
	private long allTransactionDate;
	private ListView listView;
	TextView dateLabel;
	private String currencyFormat;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The titlebar string resource must parse as an integer. A value of 1 removes the window
		// title and adds the icon-and-message bar below.
		if (Integer.parseInt(getResources().getString(R.string.titlebar)) == 1) {
			// requestWindowFeature must be called before setContentView, which is why this check
			// runs before the layout is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.trxlist);

		// Defaults set up here under the special plan are torn down again in populateList.
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		LinearLayout statusBar = (LinearLayout) findViewById(R.id.statusBar);		
		if (Integer.parseInt(getResources().getString(R.string.titlebar)) == 1) {
			ReceiptPrinter pu = ReceiptPrinter.getInstance();
			View iconAndMessageView = pu.createIconMessageView(this, R.drawable.orders, "Receipts", new ActivityFinishListener2(this));
			statusBar.addView(iconAndMessageView, 
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			statusBar.setVisibility(View.GONE);
			setTitle("Receipts");
		}

		ReceiptPrinter pu = ReceiptPrinter.getInstance();
		View buttonBar = pu.createThreeButtonBar(this, 1, -1,
				1, "More", null, "Back", new ExportOptionsClickListener(this),
				null, new ActivityFinishListener2(this));		
		((LinearLayout) findViewById(R.id.buttonBar)).addView(buttonBar,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));

		
		Bundle extras = getIntent().getExtras();
		// getLong returns 0 when the key is absent, and the queries would then look for DATE=0.
		allTransactionDate = extras.getLong("ALL_TRANSACTION_DATE");

		listView = (ListView) findViewById(android.R.id.list);

		dateLabel = (TextView) findViewById(R.id.trxCount);
		dateLabel.setVisibility(View.VISIBLE);
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
		ReceiptPrinter printer = ReceiptPrinter.getInstance();
		dateLabel.setText(printer.formatDate(this, allTransactionDate));

		populateList();
	}

	private void populateList() {
		ReceiptPrinter printer = ReceiptPrinter.getInstance();
		
		currencyFormat = printer.getSetting(this, 12544);
		ReceiptPrinter.getInstance().teardownDefaults();
		receipts = queryReceipts();
		// queryReceipts returns null when the query throws; an empty list keeps the adapter and
		// the size check working.
		if (receipts == null) {
			receipts = new ArrayList();
		}

		ReceiptsListAdapter adapter = new ReceiptsListAdapter(this, this, receipts, currencyFormat);
		setListAdapter(adapter);
		// A day with no receipts also shows a short toast.
		if (receipts.size() == 0) {
			ReceiptPrinter.getInstance().showShortToast(this, getString(R.string.Ne_Grave_Lu_Na_Ge_Nu));
		}

		ImageButton addButton = (ImageButton) findViewById(R.id.addButton);
		// The add button from the shared layout is hidden each time the list is filled.
		addButton.setVisibility(View.GONE);
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// get selected items
		OrderFormSettings selectedItem = (OrderFormSettings) l.getItemAtPosition(position);
		Intent loadBillDetails = new Intent(this, TransactionDetailsScreen.class);
		// The record's getTitle is sent as the transaction id.
		loadBillDetails.putExtra("TRANSACTION_ID", selectedItem.getTitle());
		startActivity(loadBillDetails);
	}
	
	//
	// RUNS THE CHOSEN PRINT/EXPORT/MAIL ACTION WHEN THE AGENT/ORG CODE SCREEN IS STARTED
	//
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// The code screen is launched first, and the chosen action then runs in this same call,
		// not from a returned result.
		super.startActivityForResult(intent, requestCode);
		
		try {
			// This is the same query as queryReceipts. A DbException is logged, and receiptsByDate
			// keeps its previous value, which is null on the first call.
			receiptsByDate = DataManager.getInstance().getDatabase().queryRecords(this, 17, null
					, "TYPE=1 AND DATE=" + allTransactionDate, null, "DATE_TIME DESC");
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		// 1024 comes from the export item, 1025 from mail and 1026 from view. Any other code only
		// starts the screen.
		switch (requestCode) {
		case 1024:
			new ReceiptsExportTask(this).execute();
			break;
		case 1025:
			new ReceiptsMailTask(this).execute();
			break;
		case 1026:
			// print
			String rootPath = String.valueOf(DocumentHelper.getStorePath(this));
			
			// The print report goes under Reports, the localized receipts name and Print.
			String dirPath = rootPath + File.separator + "Reports" + File.separator
					+ getString(R.string.RECEIPTS) + File.separator + "Print";

			// Unlike the export and mail tasks, this runs on the UI thread. The returned name is
			// not kept; the name to open is rebuilt below.
			ReportExporter.exportReceipts(this, receiptsByDate, requestCode, dirPath, "_detail_", false, null);

			ReceiptPrinter pu = ReceiptPrinter.getInstance();
			String userCode = String.valueOf(pu.getOwnerTycoon(this).getDisplayName());

			// For example, display name A1 and setting value X give A1_X_receipts_detail_.xls
			// before sanitizing; openExcel finds the file only if this matches the name the
			// exporter wrote.
			String filetName = userCode + "_" + pu.getSetting(this, 16640) +
					"_receipts_detail_.xls";
			// let's format it to a sensible filename
			filetName = pu.sanitizeFileName(filetName);

			// openExcel is given the folder relative to the store root, not the full dirPath.
			DocumentHelper.openExcel(this, "Reports" + File.separator
				+ getString(R.string.RECEIPTS) + File.separator + "Print", filetName);
			break;
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		populateList(); // reload receipts
	}

	/**
	 * Returns null when the query throws; populateList replaces null with an empty list.
	 */
	private ArrayList queryReceipts() {
		ArrayList orders = null;
		try {
			orders = DataManager.getInstance().getDatabase()
					.queryRecords(this,
							17,
							null,
							"TYPE=1 AND DATE=" + allTransactionDate,
							null,
							"DATE_TIME DESC");
		} catch (DbException e) {
			e.printStackTrace();
		}
		return orders;
	}
}
