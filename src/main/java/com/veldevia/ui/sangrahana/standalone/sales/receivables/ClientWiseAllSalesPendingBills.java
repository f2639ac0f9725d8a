/*
 * Lists each client that has an outstanding sales balance, one row per client with the summed
 * balance. onCreate builds one aggregate SQL statement over table 15, runs it through
 * fetchCommoditySummaries and binds the rows with PendingBillsClientAdapter; onRestart runs the
 * same stored query again. Tapping a row looks up the client's name from a bill and opens
 * ClientDateWisePendingBills for that client. Result codes from the options menu start a mail
 * task, an export task or a print-to-Excel export.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

public class ClientWiseAllSalesPendingBills extends TycoonListActivity{

	private Button searchButton;
	
	EditText searchField;
	/**
	 * Built once in onCreate and reused by onRestart; appending to it again would produce a broken
	 * duplicated statement.
	 */
	StringBuffer query = new StringBuffer();
	
	/**
	 * Rows from the aggregate query; onListItemClick reads them as ExpenseEntry, with getVendor
	 * holding the TO_TYCOON key and getAmount holding the summed balance.
	 */
	ArrayList clientSummaries;
	ArrayList clientList;
	PendingBillsClientAdapter clientAdapter;
	
	Bill selectedBill;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(2130903098);
		
		ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isSpecialPlan(this)){
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
		
		setTitle("Receivables");
		
		ReceiptPrinter.getInstance();
		// Wires "More" to PendingBillsOptionsClickListener and "Back" to
		// PendingBillsCloseListener; the middle slot gets no label and no listener.
		final View buttonBarView = ReceiptPrinter.createThreeButtonBar(this, 1,
				-1, 1,"More",
				 null, "Back",
				new PendingBillsOptionsClickListener(this), null,
				new PendingBillsCloseListener(this));

		final LinearLayout topBarLayout = (LinearLayout) findViewById(2131492884);
		topBarLayout.setVisibility(View.GONE);

		final LinearLayout buttonLayout = (LinearLayout) this
				.findViewById(2131492864);
		buttonLayout.addView(buttonBarView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		
		final LinearLayout layout = (LinearLayout) this
				.findViewById(2131492971);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View searchBarView = inflater.inflate(2130903214, null);

		layout.addView(searchBarView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		
		searchField = (EditText) this.findViewById(2131494363);
		searchField.setHint("Search Client");
		searchButton = (Button) this.findViewById(2131494364);
		
		final LinearLayout dateLayout = (LinearLayout) findViewById(2131493402);
		dateLayout.setVisibility(View.GONE);
		
		clientList = new ArrayList();
		
		// Builds SELECT SUM(BALANCE_AMOUNT),TO_TYCOON FROM <table 15> WHERE BALANCE_AMOUNT > 0 AND
		// STATUS<>"Cancelled" GROUP BY TO_TYCOON ORDER BY CLIENT_NAME; for example, a client with
		// open balances of 100 and 40 gives one row of 140.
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
		query.append("0");
		query.append(" AND ");
		query.append("STATUS");
		query.append("<>");
		query.append("\"");
		query.append("Cancelled");
		query.append("\"");
		query.append(" GROUP BY ");
		query.append("TO_TYCOON");
		query.append(" ORDER BY ");
		query.append("CLIENT_NAME");
		
		clientSummaries = DataManager
					.getInstance()
					.getDatabase()
					.fetchCommoditySummaries(query.toString());
		
		// The list stays in the order set by the query's ORDER BY.
		clientAdapter = new PendingBillsClientAdapter(this, this,
				2130903098, clientSummaries);
		this.setListAdapter(clientAdapter);
		
		searchField.addTextChangedListener(new PendingBillsSearchWatcher(this));
		searchButton.setOnClickListener(new PendingBillsClearClickListener(this));
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
		
		clientSummaries = DataManager
				.getInstance()
				.getDatabase()
				.fetchCommoditySummaries(query.toString());
		
		clientAdapter = new PendingBillsClientAdapter(this, this,
				2130903098, clientSummaries);
		this.setListAdapter(clientAdapter);
		
	}
	
	@Override
	protected void onListItemClick(final ListView l, final View v,
			final int position, final long id) {
		final Intent intent = new Intent(this, ClientDateWisePendingBills.class);
		final ExpenseEntry item = (ExpenseEntry) l
				.getItemAtPosition(position);

		// A row whose sum is 0 only shows a toast and opens nothing.
		if(item.getAmount() == 0){
			ReceiptPrinter.getInstance()
			.showShortToast(this,
					"No Amount to pay.");
		}
		else{
			// The summary row holds only the client key, so the client's name is taken from the
			// first bill of that client, fetched with just the CLIENT_NAME column.
			String selFilter = item.getVendor();
			
			String[] selColumns = {"CLIENT_NAME"};
			ArrayList selList = null;
			try {
				selList = DataManager.getInstance().getDatabase()
							.queryRecords(this, 15, selColumns,
									"TO_TYCOON="
									+ ReceiptPrinter.getInstance().quote(selFilter), null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			Bill selectedBill = (Bill) selList.get(0);
			
			// The next screen receives the client key, the name from the looked-up bill and the
			// summed balance.
			intent.putExtra("TO_TYCOON", item.getVendor());
			intent.putExtra("CLIENT_NAME", selectedBill.getReceiptType());
			intent.putExtra("AMOUNT", item.getAmount());
			
			// Request code 1 has no case in onActivityResult and falls to default; the list is
			// refreshed through onRestart when the user comes back.
			this.startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		// Codes 1025 and 1024 start the mail and export tasks on RESULT_OK, each with a single
		// null argument.
		case 1025:
			if (resultCode == RESULT_OK) {
				new PendingBillsMailTask(this).execute((String) null);
			}
			break;

		case 1024:
			if (resultCode == RESULT_OK) {
				new PendingBillsExportTask(this)
						.execute((String) null);
			}
			break;

		case 1026:
			if (resultCode == RESULT_OK) {
				String path = String.valueOf(DocumentHelper.getStorePath(this));
				String fullPath = path +File.separator+"Reports"+File.separator+getString(2131099928)+File.separator+"Print";
				// Code 1026 writes the client summaries under <store path>/Reports/<app
				// string>/Print and then opens "<owner>_<setting 16640>_bills_pending_.xls" from
				// there, sanitized.
				ReportExporter.export(this, clientSummaries, null, 1026, fullPath, "pending_", false, null, null);
				ReceiptPrinter.getInstance();
				ReceiptPrinter.getInstance();
				String ownerName = String.valueOf(
						ReceiptPrinter.getOwnerTycoon(this).getDisplayName());

				ReceiptPrinter.getInstance();
				String toTycoonName = ReceiptPrinter
						.sanitizeFileName(ownerName + "_"
								+ ReceiptPrinter.getSetting(this,
										16640) + "_bills_pending_.xls");
				DocumentHelper.openExcel(this,"Reports"+File.separator+getString(2131099928)+File.separator+"Print",toTycoonName);
			}
			break;

		default:
			break;
		}

	}
	
}
