/*
 * Screen that lists rows of the table for 45 for one retailer code within a date range, newest
 * first; the name, code and both bounds come from the intent. loadSales runs the query and
 * replaces the list adapter. onCreate calls it once and onRestart calls it again, so coming back
 * to this screen reads the rows afresh. Tapping a row opens ActivationDetailScreen with that row's
 * title as CUSTOMER_NUMBER and the retailer name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.InvoiceInfo;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class SIMSalesOfARetailer extends TycoonListActivity {

	TextView retailerNameText;
  
	ArrayList sales;
	ArrayList customerList;
	SimSaleItemAdapter adapter;

	/**
	 * Range bounds from the intent, applied half-open in loadSales: time >= fromDate and < toDate.
	 */
	long fromDate, toDate;

	ListView listView;
	EditText customerNumberBox;

	private String retailerName;

	private String retailerCode;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(Integer.parseInt(this.getResources().getString(R.string.is_standalone)) == 1){
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		setContentView(R.layout.sim_sale_of_a_retailer); 

		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		listView = (ListView) findViewById(android.R.id.list);

		LinearLayout logoBar = (LinearLayout) findViewById(R.id.logoBar);
		
		if(Integer.parseInt(this.getResources().getString(R.string.is_standalone)) == 1){
			View telcoLabel = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.retailer_logo, "Retailer ", null);
		    logoBar.addView(telcoLabel, new LinearLayout.LayoutParams(
           		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}else {
			 
			logoBar.setVisibility(View.GONE);
			// Non-standalone builds hide the logo bar and put " - New" after the activated text in
			// the window title.
			setTitle(this.getString(R.string.app_activated_text)+" - New");
			
		}
		

		LinearLayout closeBar = (LinearLayout) findViewById(R.id.closeBar);  
		View buttonsView = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null,
						 "Back", null, 
						 null, new RetailerSimSalesCloseListener(this, (byte) 0));
		 closeBar.addView(buttonsView, new LinearLayout.LayoutParams(
           		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		Intent intent = getIntent();
		Bundle args = intent.getExtras();
		

		retailerNameText = (TextView) findViewById(R.id.retailerNameText);

		retailerName = args.getString("RETAILER_NAME");
		retailerCode = args.getString("RETAILER_CODE");

		fromDate = args.getLong("FROM_DATE");
		toDate = args.getLong("TO_DATE");

		retailerNameText.setText(retailerName);

		LinearLayout searchBar = (LinearLayout) findViewById(R.id.searchBar);
		LayoutInflater factory = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View barLayout = factory.inflate(R.layout.search_bar, null);
		searchBar.addView(barLayout, new LinearLayout.LayoutParams(
           		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		customerNumberBox = (EditText) findViewById(R.id.searchBox);
		customerNumberBox.setHint("Customer Number");
		// The search box takes digits only, matching its customer number hint.
		customerNumberBox.setInputType(InputType.TYPE_CLASS_NUMBER); 	
		searchButton = (Button) findViewById(R.id.searchButton);
		

		customerList = new ArrayList();
    	searchButton.setOnClickListener(new SearchClearClickListener(this));
    
		customerNumberBox.addTextChangedListener(new SimSaleSearchWatcher(this) );
		
		// loadSales has to run after the extras are read, because its query uses retailerCode,
		// fromDate and toDate.
		loadSales(); 
		
		
	}//onCreate


	
	private Button searchButton;
	
 
	/**
	 * Matches the trimmed RETAILER_CODE against the quoted code and a half-open time range, newest
	 * first. Example: code R1 with range 1000 to 2000 gets rows at 1000 and 1999 but not at 2000.
	 */
	private void loadSales(){
		try {
			sales = DataManager.getInstance().getDatabase().queryRecords(this, 45, null, " TRIM(RETAILER_CODE) = "+ ReceiptPrinter.getInstance().quote(retailerCode) +
					" AND " +
					"(REQUEST_DATE_TIME >= "+fromDate+" AND REQUEST_DATE_TIME < "+toDate+")" ,
					null, 
					"REQUEST_DATE_TIME DESC");
			
 			
		}catch (Exception e) {
		}
		
		// An exception from the query is dropped and sales keeps its old value: null on the first
		// load, which leads to the toast and an empty list, or the previous list on a reload.
		if(sales == null) {
			ReceiptPrinter.getInstance().showShortToast(this, "No retailer data to show..");
			sales = new ArrayList();
		}
		// A new adapter is built on every load and replaces the one set before.
		adapter = new SimSaleItemAdapter(this, this, sales);
		this.setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The detail screen gets only the customer number and the retailer name; neither the code
		// nor the dates are passed on.
		InvoiceInfo info = (InvoiceInfo) l.getItemAtPosition(position);
		Intent intent1 = new Intent(this, ActivationDetailScreen.class);
		intent1.putExtra("CUSTOMER_NUMBER", info.getTitle());
		intent1.putExtra("RETAILER_NAME", retailerName );
		startActivity(intent1);
	}
 
	@Override
	protected void onRestart() {
		// Reloads because onCreate does not run again when the screen comes back into view, so the
		// list would otherwise keep the rows read earlier.
		super.onRestart();
		loadSales();
		
	}

	
}
