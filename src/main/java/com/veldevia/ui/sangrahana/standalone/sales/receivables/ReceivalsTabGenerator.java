/*
 * Builds the receivables tab screen and picks its tabs and their target activities from the
 * REQUEST and REPORT extras. In report mode only the Receipts tab is added, and otherwise only the
 * By Date and By Client tabs. When REQUEST is CLIENT_SCREEN, the client's name is looked up by
 * TYCOON_ID and shown, and the By Date and Receipts tabs open client-specific screens that receive
 * that id.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonTabActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.ClientSalesPendingBills;

import java.util.ArrayList;

public class ReceivalsTabGenerator extends TycoonTabActivity {

	private TabHost tabHost;
	private TabHost.TabSpec tabSpec;
	private String requestType;
	private String tycoonId;
	private boolean isReport = false; 
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabgenerator_layout);
		
		Bundle b= getIntent().getExtras();
		
		// The REQUEST extra must be present, since it is compared with equals below.
		requestType = b.getString("REQUEST");
		isReport =b.getBoolean("REPORT");

		if(isReport)
		{
			this.setTitle("Receipts");
		}else
		{
			this.setTitle("Receivables");
		}

		TextView clientNameTextView = (TextView) findViewById(R.id.clientNameTV);

		if (requestType.equals("CLIENT_SCREEN")) {
			// Only the CLIENT_SCREEN branches set tycoonId; for other requests it stays null, so
			// the screens below receive a null TYCOON_ID.
			tycoonId = b.getString("TYCOON_ID");
			clientNameTextView.setVisibility(View.VISIBLE);
			String[] columns = new String[] { "NAME" };
			ArrayList tycoons = null;
			try {
				DataManager manager = DataManager.getInstance();
				CursorItemReader reader = manager.getDatabase();
				// Reads only NAME from the record of table 3 whose TYCOON_ID equals the quoted id;
				// if nothing matches or the query throws, the name is not set.
				tycoons = reader.queryRecords(this,
						3, columns, "TYCOON_ID="+ReceiptPrinter.getInstance().quote(tycoonId), null, null);
			} catch (DbException e) {
				e.printStackTrace();
			}
			
			if (tycoons != null && !tycoons.isEmpty()) {
				Tycoon tycoon = (Tycoon) tycoons.get(0);
				
				clientNameTextView.setText(tycoon.getDisplayName());
			}
		}
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup must run before any tab is added, because this TabHost is found by id.
		tabHost.setup();

		tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

		Intent PiegraphIntent;
		if(requestType.equals("CLIENT_SCREEN"))
		{
			tycoonId = b.getString("TYCOON_ID");
			PiegraphIntent = new Intent().setClass(this,
					ClientSalesPendingBills.class).putExtra("TYCOON_ID",
					tycoonId);
			
		} else {

			PiegraphIntent = new Intent().setClass(this,
					SalesPendingBills.class).putExtra("REQUEST",
					requestType).putExtra("TYCOON_ID", tycoonId).putExtra("REPORT", isReport);
			
		}		 
		// Every tab spec is built, but isReport decides which ones are added: By Date and By
		// Client outside report mode, Receipts only in report mode.
		View ByDateTab = createTabIndicator(tabHost.getContext(),"By Date");
		tabSpec = tabHost.newTabSpec("By Date")
				.setIndicator(ByDateTab).setContent(PiegraphIntent);

		if (!isReport) {
			tabHost.addTab(tabSpec);
		}

		// The By Client tab always opens the all-clients pending screen, even for a CLIENT_SCREEN
		// request.
		Intent DefaultersReportIntent = new Intent().setClass(this,
				ClientWiseAllSalesPendingBills.class).putExtra("REQUEST",
				requestType).putExtra("REPORT", isReport);
		
		View ByClientTab = createTabIndicator(tabHost.getContext(),"By Client");
		tabSpec = tabHost.newTabSpec("ClientWise Bills")
				.setIndicator(ByClientTab).setContent(
						DefaultersReportIntent);

		if (!isReport) {
			tabHost.addTab(tabSpec);
		}

		Intent ReceipsReport;
		if(requestType.equals("CLIENT_SCREEN"))
		{
			tycoonId = b.getString("TYCOON_ID");
			ReceipsReport = new Intent().setClass(this,
					ClientReceivals.class).putExtra("REQUEST",
							requestType).putExtra("TYCOON_ID", tycoonId);
		}  else {

			ReceipsReport = new Intent().setClass(this,
					DateWiseAllSalesTransactions.class).putExtra("REQUEST",
							requestType).putExtra("TYCOON_ID", tycoonId).putExtra("REPORT", isReport);
		}	
		
		
		View ReceiptsTab = createTabIndicator(tabHost.getContext(),"Receipts");
		tabSpec = tabHost.newTabSpec("Receipts")
				.setIndicator(ReceiptsTab)
				.setContent(ReceipsReport);

		if (isReport) {
			tabHost.addTab(tabSpec);
		}
		
	}
	 /**
	  * Inflates the shared indicator layout with no parent and writes the title into its text
	  * view; each call returns a new view, so each tab gets its own indicator.
	  */
	 private static View createTabIndicator(Context context, String titleName) {
		 
    	LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(
				R.layout.reports_tab_indicator_view, null);
		TextView title = (TextView) layout
				.findViewById(R.id.reportsDataTextView);
		title.setText(titleName);
		
        return layout;
}
}//class
