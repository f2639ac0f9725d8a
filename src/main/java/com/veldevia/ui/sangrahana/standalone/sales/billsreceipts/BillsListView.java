/*
 * Lists the bills dated on one day, passed in as the BILL_DATE extra, and opens a bill's details
 * on tap. loadBills fills the list on create and again on restart. onActivityResult re-reads the
 * list and then runs an export chosen by request code. The button bar is given
 * BillsListOptionsListener and a listener that finishes the activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.Bill;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.SalesBillDetails;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

public class BillsListView extends TycoonListActivity {
	
	ListView listView;
	TextView dateTextView;
	private String billDate;
	BillsListAdapter adapter;
	/**
	 * Raw list of Bill rows from table 15; it is kept between loads, so a failed query leaves the
	 * previous contents in place.
	 */
	ArrayList bills = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// A build_status of 1 drops the title bar; requestWindowFeature has to come before
		// setContentView, or Android throws.
		if(Integer.parseInt(getResources().getString(R.string.build_status)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.vw_bills_list);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		listView = (ListView) findViewById(android.R.id.list);
		
		LinearLayout artContainer = (LinearLayout) findViewById(R.id.ll_artcontainer);
		// Same build_status test: 1 shows an icon header whose action finishes the activity;
		// otherwise the header is hidden and the window title is used instead.
		if(Integer.parseInt(getResources().getString(R.string.build_status)) == 1)
			artContainer.addView(ReceiptPrinter.getInstance().createIconMessageView(this,R.drawable.bills,"Bills",new ActivityFinishListener2(this)),new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		else{
			artContainer.setVisibility(View.GONE);
			setTitle("Bills");
		}
		
		View layout = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new BillsListOptionsListener(this), null,new ActivityFinishListener2(this));
		LinearLayout container = (LinearLayout) findViewById(R.id.ll_listactionbarcontainer);
		container.addView(layout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		
		Bundle extras = getIntent().getExtras();
		
		dateTextView = (TextView) findViewById(R.id.tv_date);
		// getExtras() must be non-null here, so this activity needs a launching intent that
		// carries BILL_DATE.
		billDate = extras.getString("BILL_DATE");
		dateTextView.setText(ReceiptPrinter.getInstance().formatDateFromString(this, this.billDate));
		
		Button more = (Button) findViewById(R.id.bt_extraoptions);
		more.setVisibility(View.GONE);
		
		loadBills();
	}
	
	private void loadBills(){
		String[] projections = new String[]{"BILL_ID","ID","BILL_NUMBER","BILL_DATE","DUE_DATE","FROM_TYCOON","STATUS","BALANCE_AMOUNT","BILL_AMOUNT","AGENT_BILL_NUMBER","BILL_TYPE","CLIENT_NAME","DATE_TIME"};
		try {
			// Exceptions are dropped; with bills still null, the user gets a toast and an empty
			// list rather than a crash.
			bills = DataManager.getInstance().getDatabase().queryRecords(this,15,projections,"BILL_DATE = " + ReceiptPrinter.getInstance().quote(this.billDate),null,"DATE_TIME DESC");
		} catch (Exception e) {}
		
		if(bills == null){
			ReceiptPrinter.getInstance().showShortToast(this, "No bills to show..");
			bills = new ArrayList();
		}
		
		adapter = new BillsListAdapter(this,this,bills);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick (ListView l, View v, int position, long id){
		super.onListItemClick(l, v, position, id);
		
		// The bill's getChequeNo() value is what SalesBillDetails receives as BILL_ID.
		Bill bill = (Bill) l.getItemAtPosition(position);
		Intent intent = new Intent(BillsListView.this,SalesBillDetails.class);
		intent.putExtra("BILL_ID", bill.getChequeNo());
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode,resultCode, data);
		
		String[] projections = new String[]{"BILL_ID","ID","BILL_NUMBER","BILL_DATE","DUE_DATE","FROM_TYCOON","STATUS","BALANCE_AMOUNT","BILL_AMOUNT","AGENT_BILL_NUMBER","BILL_TYPE","CLIENT_NAME","DATE_TIME"};
		try {
			// Re-reads the day's bills so an export works on current data; the adapter is not
			// rebound here.
			bills = DataManager.getInstance().getDatabase().queryRecords(this,15,projections,"BILL_DATE = " + ReceiptPrinter.getInstance().quote(this.billDate),null,"DATE_TIME DESC");
		} catch (Exception e) {}
		
		// Each export code acts only on RESULT_OK; any other request code does nothing further.
		switch(requestCode){
			default:break;
			case 1024:
				if(resultCode == RESULT_OK)
					new BillsExportTask(this).execute();
				break;
			case 1025:
				if(resultCode == RESULT_OK)
					new BillsListExportTask(this).execute();
				break;
			case 1026:
				if(resultCode == RESULT_OK){
					String quotesPath = DocumentHelper.getStorePath(this) + File.separator + "Reports" + File.separator + getString(R.string.livelihood) + File.separator + "Print";
					// Writes all bills as a spreadsheet into Reports/<livelihood string>/Print
					// under the store path, then opens a file there whose name is built from the
					// owner's display name, setting 16640 and "_bills_all_.xls".
					ReportExporter.exportBills(this, bills, 1026, quotesPath,"_all_", false, null);
					String fileName = null;
					fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getOwnerTycoon(this).getDisplayName() + "_" + ReceiptPrinter.getInstance().getSetting(this, 16640) + "_bills_all_.xls");
					
					DocumentHelper.openExcel(this,"Reports" + File.separator + getString(R.string.livelihood) + File.separator + "Print" ,fileName);
				}
				break;
		}
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
		
		// Reloads and rebinds the list each time the activity returns after being stopped, picking
		// up changes made while it was hidden.
		loadBills();
	}
}
