/*
 * Shows one row per receipt date with that day's receipt total, and opens ReceiptsListView for the
 * tapped row. The SQL text lives in a field that onCreate builds and every later load reuses.
 * loadReceipts replaces both the list and the adapter, and it runs on create, restart and resume.
 * Request codes 1024-1026 start actions from onActivityResult after a RESULT_OK.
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
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

public class DateWiseReceiptsListView extends TycoonListActivity {
	/**
	 * Appended to only in onCreate, which runs once per instance, so the text is built once.
	 */
	StringBuffer query = new StringBuffer();
	DateWiseReceiptsAdapter adapter;
	ArrayList receipts;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vw_parties_list);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		View layout = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new DateWiseReceiptsOptionsListener(this), null,new ActivityFinishListener2(this));
		LinearLayout container = (LinearLayout) findViewById(R.id.ll_listactionbarcontainer);
		container.addView(layout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		
		LinearLayout artContainer = (LinearLayout) findViewById(R.id.ll_artcontainer);
		artContainer.setVisibility(View.GONE);
		
		setTitle("Bills & Receipts");
		
		// Builds SELECT SUM(AMOUNT),DATE FROM table 17's name WHERE TYPE = "1" AND STATUS <>
		// "Cancelled" GROUP BY DATE ORDER BY DATE DESC, so sums cover only type-1 rows that are
		// not cancelled.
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
		query.append(1);
		query.append("\"");
		query.append(" AND ");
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
		loadReceipts();
	}
	
	private void loadReceipts(){
		ArrayList outreceipts = null;
		try {
			// Full receipt list used only for the fallback below; on error it stays null and the
			// fallback is skipped.
			outreceipts = DataManager.getInstance().getDatabase().queryRecords(this,17,null,null,"DATE","DATE DESC");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// fetchMonthlyTotals must not return null, since its size is read and rows may be added to
		// it.
		receipts = DataManager.getInstance().getDatabase().fetchMonthlyTotals(query.toString());
		
		// With no summary rows, list each receipt with a zero amount
		if(outreceipts != null && outreceipts.size() > 0 && receipts.size() == 0){
			for(int i=0;i<outreceipts.size();i++){
				OrderFormSettings es;
				// The fetched OrderFormSettings objects themselves are zeroed and added, not copies of them.
				es = (OrderFormSettings) outreceipts.get(i);
				es.setQuantityRatio(0.0F);
				receipts.add(es);
			}
		}
		adapter = new DateWiseReceiptsAdapter(this,this,receipts);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick (ListView l, View v, int position, long id){
		super.onListItemClick(l, v, position, id);
		
		OrderFormSettings receipt = (OrderFormSettings) l.getItemAtPosition(position);
		Intent intent = new Intent(DateWiseReceiptsListView.this,ReceiptsListView.class);
		// The row's getStartTime() value is what ReceiptsListView receives as
		// ALL_TRANSACTION_DATE; request code 1 matches no case below.
		intent.putExtra("ALL_TRANSACTION_DATE", receipt.getStartTime());
		startActivityForResult(intent,1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		
		if(resultCode == RESULT_OK){
			try {
				DataManager.getInstance().getDatabase().queryRecords(this,17,null,null,"DATE","DATE DESC");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Every RESULT_OK with one of these codes starts its action directly, whatever the
			// receipt table holds.
			switch(requestCode){
				default:break;
				case 1024:
					new DateWiseReceiptsExportTask(this).execute();
					break;
				case 1025:
					new DateWiseReceiptsMailTask(this).execute();
					break;
				case 1026:
					String quotesPath = DocumentHelper.getStorePath(this) + File.separator + "Reports" + File.separator + getString(2131099930) + File.separator + "Print";
					// Exports the current receipt summaries with "All" labels into a Print folder
					// in the store path's Reports tree, then opens a file in the same folder named
					// from the owner's display name, setting 16640 and "_receipts_all_.xls".
					ReportExporter.exportReceiptSummaries(this, receipts,"All","All", 1026, quotesPath,"all_", false, null);
					String fileName = null;
					fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getOwnerTycoon(this).getDisplayName() + "_" + ReceiptPrinter.getInstance().getSetting(this, 16640) + "_receipts_all_.xls");
					
					DocumentHelper.openExcel(this,"Reports" + File.separator + getString(2131099930) + File.separator + "Print" ,fileName);
					break;
			}
		}
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
		
		// Reloads after a stop; onResume follows and loads again.
		loadReceipts();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Also runs right after onCreate, so a fresh screen loads twice; each load replaces
		// receipts and the adapter.
		loadReceipts();
	}
}
