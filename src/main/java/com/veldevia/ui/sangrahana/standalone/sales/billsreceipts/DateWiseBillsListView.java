/*
 * Shows one row per bill date with that day's bill total, and opens BillsListView for the tapped
 * date. onCreate builds the summary SQL once, and loadSummaries reuses it on create and on
 * restart, so the query must exist before the first load. Request codes 1024-1026 start one of
 * three actions from onActivityResult after a RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

public class DateWiseBillsListView extends TycoonListActivity {
	
	DateWiseBillsAdapter adapter;
	/**
	 * Summary rows as ExpenseEntry objects: category carries the bill date and amount carries the
	 * total, as onListItemClick reads them.
	 */
	ArrayList summaries;
	StringBuffer query;
	String selectedDate;
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vw_parties_list);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		getIntent().getExtras();
		
		LinearLayout artContainer = (LinearLayout) findViewById(R.id.ll_artcontainer);
		artContainer.setVisibility(View.GONE);
		setTitle("Bills & Receipts");
		
		View layout = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new DateWiseBillsOptionsListener(this), null,new ActivityFinishListener2(this));
		LinearLayout container = (LinearLayout) findViewById(R.id.ll_listactionbarcontainer);
		container.addView(layout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		
		listView = (ListView) findViewById(android.R.id.list);
		
		// Builds SELECT SUM(BILL_AMOUNT),BILL_DATE FROM table 15's name WHERE STATUS<>"Cancelled"
		// GROUP BY BILL_DATE ORDER BY DATE_TIME DESC, so cancelled bills never count toward a
		// day's sum.
		query = new StringBuffer();
		query.append("SELECT ");
		query.append("SUM");
		query.append("(");
		query.append("BILL_AMOUNT");
		query.append(")");
		query.append(",");
		query.append("BILL_DATE");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(15));
		query.append(" WHERE ");
		query.append("STATUS");
		query.append("<>");
		query.append("\"");
		query.append("Cancelled");
		query.append("\"");
		query.append(" GROUP BY ");
		query.append("BILL_DATE");
		query.append(" ORDER BY ");
		query.append("DATE_TIME DESC");
		
		loadSummaries();
	}
	
	private void loadSummaries(){
		ArrayList bills = null;
		try {
			// This full bill list is used only to decide on the fallback below; a failed query
			// leaves it null and skips that fallback.
			bills = DataManager.getInstance().getDatabase().queryRecords(this,15,null,null,"DUE_DATE","DUE_DATE DESC");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// fetchLedger must return a non-null list, since its size is read and rows may be added to
		// it.
		summaries = DataManager.getInstance().getDatabase().fetchLedger(query.toString());
		// With no summary rows, list each bill with a zero amount
		if(bills != null && bills.size() > 0 && summaries.size() == 0){
			for(int i=0;i<bills.size();i++){
				Bill bi = (Bill) bills.get(i);
				ExpenseEntry es = new ExpenseEntry();
				es.setAmount(Float.valueOf(0.0F));
				// The bill's category goes where a summary row keeps its date, so a tap on this
				// row sends it as BILL_DATE.
				es.setCategory(bi.getCategory());
				summaries.add(es);
			}
		}
		adapter = new DateWiseBillsAdapter(this,this,summaries);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick (ListView l, View v, int position, long id){
		super.onListItemClick(l, v, position, id);
		
		ExpenseEntry entryContainer = (ExpenseEntry) l.getItemAtPosition(position);
		String date = entryContainer.getCategory();
		float amount = entryContainer.getAmount();
		Intent intent = new Intent(DateWiseBillsListView.this,BillsListView.class);
		intent.putExtra("BILL_DATE",date);
		// AMOUNT travels with the date; request code 1 matches none of the cases in
		// onActivityResult.
		intent.putExtra("AMOUNT", amount);
		startActivityForResult(intent,1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		
		if(resultCode == RESULT_OK){
			ArrayList bills = null;
			try {
				// Re-queries all bills only to check that there is something to act on; a null
				// result shows a toast and skips every action.
				bills = DataManager.getInstance().getDatabase().queryRecords(this,15,null,null,"DUE_DATE","DUE_DATE DESC");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if(bills == null){
				ReceiptPrinter.getInstance().showShortToast(this, "There are no Pending Bills to export..");
			}else{
				switch(requestCode){
					default:break;
					case 1024:
						new DateWiseBillsExportTask(this).execute();
						break;
					case 1025:
						new DateWiseBillsMailTask(this).execute();
						break;
					case 1026:
						String quotesPath = DocumentHelper.getStorePath(this) + File.separator + "Reports" + File.separator + getString(R.string.livelihood) + File.separator + "Print";
						// Exports the current summaries with "All" labels into Reports/<livelihood
						// string>/Print, then opens a file in that folder named from the owner's
						// display name, setting 16640 and "_bills_all_.xls".
						ReportExporter.exportBillSummaries(this, summaries,"All","All", 1026, quotesPath,"all_", false, null);
						String fileName = null;
						fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getOwnerTycoon(this).getDisplayName() + "_" + ReceiptPrinter.getInstance().getSetting(this, 16640) + "_bills_all_.xls");
						
						DocumentHelper.openExcel(this,"Reports" + File.separator + getString(R.string.livelihood) + File.separator + "Print" ,fileName);
						break;
				}
			}
		}
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
		
		// Rebuilds the summaries on return, reusing the query made in onCreate.
		loadSummaries();
	}
}
