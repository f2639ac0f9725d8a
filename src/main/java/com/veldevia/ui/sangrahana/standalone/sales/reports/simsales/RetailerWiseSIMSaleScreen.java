/*
 * Screen that lists retailers with rows in the table for 45 inside the intent's date range, with a
 * request count per retailer and names joined from the table for 3. Two buttons show counts:
 * retailers listed, and role-2 records in the table for 3 with no row in the range. onCreate runs
 * both queries once and builds the adapter; tapping a row opens SIMSalesOfARetailer with the same
 * range. onActivityResult reads pendingAction to choose a report task when a request code in 1024
 * to 1027 returns with RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.ShipmentInfo;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.util.ArrayList;

public class RetailerWiseSIMSaleScreen extends TycoonListActivity  {

	TextView toDateText;	
	TextView fromDateText; 
	Button simCountButton;
	Button nonSimCountButton;

	/**
	 * Rows from the grouped query; never null after onCreate, and its size is the number shown on
	 * simCountButton.
	 */
	ArrayList retailers;
	 ArrayList emptyRetailers;
	 /**
	  * Role-2 records with no request row in the range, from a separate query; its size is the
	  * number shown on nonSimCountButton.
	  */
	 ArrayList nonSimRetailers;
	
	StringBuffer query;
	
	ListView listView;
	long fromDate, toDate;
	
	EditText searchBox;

	RetailerWiseSimAdapter adapter;
	/**
	 * Read by onActivityResult: 1 selects UoaReportTask, 2 selects UonaReportTask, and any other
	 * value runs no task.
	 */
	int pendingAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView, so this check comes first; the
		// resource must parse as an integer or parseInt throws.
		if(Integer.parseInt(this.getResources().getString(R.string.is_standalone)) == 1){
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.retailer_wise_sim_screen);

		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}


		listView = (ListView) findViewById(android.R.id.list);

		LinearLayout logoBar = (LinearLayout) findViewById(R.id.logoBar);
		if(Integer.parseInt(this.getResources().getString(R.string.is_standalone)) == 1){
			View telcoLabel = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.retailer_logo, "Retailer ", null);
			logoBar.addView(telcoLabel, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) );
		}else {
			logoBar.setVisibility(View.GONE);
			setTitle(this.getString(R.string.app_activated_text));
		}
		 

		Intent intent = getIntent();
		Bundle args = intent.getExtras();
		// Bundle.getLong returns 0 for a missing key, so a missing TO_DATE makes the upper bound 0
		// and no row with a positive time matches.
		fromDate = args.getLong("FROM_DATE");
		toDate = args.getLong("TO_DATE");
		 

		LinearLayout buttonBar = (LinearLayout) findViewById(R.id.feeBar);			
		buttonBar.setVisibility(View.GONE);	

		LinearLayout closeBar = (LinearLayout) findViewById(R.id.closeBar);
		View buttonsView = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null,
						 "Back", null, 
						 null, new RetailerWiseFinishListener(this, (byte) 0));
		closeBar.addView(buttonsView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout searchBar = (LinearLayout) findViewById(R.id.searchBar);
		LayoutInflater factory = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View barLayout = factory.inflate(R.layout.search_bar, null);
		searchBar.addView(barLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		searchBox = (EditText) findViewById(R.id.searchBox);
		searchBox.setHint("Retailer Name");
		searchButton = (Button) findViewById(R.id.searchButton);
		
		toDateText = (TextView) findViewById(R.id.toDateText);
		fromDateText = (TextView) findViewById(R.id.fromDateText);

		simCountButton = (Button) findViewById(R.id.activationCountText);
		nonSimCountButton = (Button) findViewById(R.id.unactivatedCountText);
		

		fromDateText.setText(""+ReceiptPrinter.getInstance().formatDate(this, fromDate));
		toDateText.setText(""+ReceiptPrinter.getInstance().formatDate(this, toDate));

		emptyRetailers = new ArrayList();
		// searchButton is assigned above, so the listener is attached to a real view; the private
		// field is declared below onCreate, which Java allows.
		searchButton.setOnClickListener(new RetailerWiseClearListener(this));
		
		query = new StringBuffer();
		
		// Read from the inside out: count rows per trimmed retailer code in the range, left join
		// to the table for 3 on trimmed TYCOON_ID for NAME, keep rows with a name and sort
		// case-insensitively. Grouping on TRIM merges padded codes: two rows coded R1 and one
		// coded "R1 " give TOTAL_REQS 3 for R1.
		query.append("Select PARTY_CODE ,PARTY_NAME  , TOTAL_REQS from (");
		query.append("SELECT  PARTY_CODE ,PARTY_NAME , TOTAL_REQS FROM  (SELECT ");
		query.append(" TRIM(");
		query.append("RETAILER_CODE");
		query.append(")"); 
		query.append("  AS PARTY_CODE , ");
		query.append("NAME");	
		
		query.append(" AS PARTY_NAME ,TOTAL_REQS  FROM  ((");
		query.append("SELECT ");
		query.append("COUNT");
		query.append("( \tTRIM(");
		query.append("RETAILER_CODE");
		query.append("))"); 
		query.append(" AS TOTAL_REQS ");
		query.append(",");
		query.append("RETAILER_NAME");
		query.append(", TRIM(");
		query.append("RETAILER_CODE");
		query.append(")  AS  ");
		query.append("RETAILER_CODE");
		query.append(" FROM  ");
		query.append(DataTableNames.getTableName(45));
		query.append(" WHERE ");
		query.append("REQUEST_DATE_TIME");
		query.append(" >= ");
		// The bounds go into the SQL text as numbers; the range is half-open, so with 1000 to 2000
		// a row at 1000 counts and a row at 2000 does not.
		query.append(fromDate);
		query.append(" AND ");
		query.append("REQUEST_DATE_TIME");
		query.append(" < ");
		query.append(toDate);
		query.append(" GROUP BY TRIM(");
		query.append("RETAILER_CODE");
		query.append(") ORDER BY ");
		query.append("REQUEST_DATE_TIME");
		query.append(" DESC");
		query.append(" ) AS  SIM_CLIENTS_DATA  ");
		query.append(" LEFT JOIN  ( SELECT ");
		query.append("NAME"); 
		query.append(", ");
		query.append("TYCOON_ID");
		query.append(" FROM  ");
		query.append(DataTableNames.getTableName(3));
		query.append(" ) AS  ALL_CLIENTS_DATA ON  SIM_CLIENTS_DATA.");
		query.append("RETAILER_CODE"); 
		query.append(" = ");
		query.append(" TRIM(ALL_CLIENTS_DATA.");
		query.append("TYCOON_ID");
		query.append(") )) AS PARTY_DATA");	
		// The outer filter drops codes with no matching record in the table for 3, because the
		// left join leaves their PARTY_NAME null.
		query.append(") as All_Data where  PARTY_NAME is not NULL ORDER BY UPPER(PARTY_NAME) ");

	  
		retailers = DataManager.getInstance().getDatabase().fetchLabelRows(query.toString());
		// A null result shows a toast and falls back to an empty list, so the adapter and the
		// count below always get a list.
		if(retailers == null){
			ReceiptPrinter.getInstance().showShortToast(this, "No retailer data to show..");
			retailers = new ArrayList();
		}
		
		adapter = new RetailerWiseSimAdapter(this, this, retailers);
		this.setListAdapter(adapter);

		 
		// This counts retailers listed, not requests: three retailers with ten requests between
		// them show 3, and codes dropped for lacking a name are not counted.
		simCountButton.setText(""+(retailers.size() ));

		// Retailers (role 2) without any request in the selected period
		StringBuffer nonSimQuery = new StringBuffer();
		// Selects TYCOON_ID and NAME where the trimmed id is absent from the trimmed codes in
		// range and ROLE is 2. Example: ids R1, R2 and R3, all role 2, with only R1 having a row
		// in range, give R2 and R3 and a count of 2.
		nonSimQuery.append("SELECT ");
		nonSimQuery.append("TYCOON_ID");
		nonSimQuery.append(",");
		nonSimQuery.append("NAME");
		nonSimQuery.append(" FROM ");
		nonSimQuery.append(DataTableNames.getTableName(3));
		nonSimQuery.append(" WHERE ");
		nonSimQuery.append(" TRIM( ");
		nonSimQuery.append("TYCOON_ID");
		nonSimQuery.append(")");
		nonSimQuery.append(" NOT IN(");
		nonSimQuery.append("SELECT ");
		nonSimQuery.append(" TRIM(");
		nonSimQuery.append("RETAILER_CODE");
		nonSimQuery.append(")");
		nonSimQuery.append(" FROM ");
		nonSimQuery.append(DataTableNames.getTableName(45));
		nonSimQuery.append(" WHERE ");
		nonSimQuery.append("REQUEST_DATE_TIME");
		nonSimQuery.append(" >= ");
		nonSimQuery.append(fromDate);
		nonSimQuery.append(" AND ");
		nonSimQuery.append("REQUEST_DATE_TIME");
		nonSimQuery.append(" < ");
		nonSimQuery.append(toDate);
		nonSimQuery.append(" ORDER BY ");
		nonSimQuery.append("REQUEST_DATE_TIME");
		nonSimQuery.append(" DESC");
		nonSimQuery.append(")");
		
		nonSimQuery.append(" AND "); 
		nonSimQuery.append("ROLE");
		nonSimQuery.append(" = ");
		nonSimQuery.append(2);
		
		// fetchGroupRows is used here instead of fetchLabelRows, so these rows are of the type
		// that method returns, not the ShipmentInfo rows of the list.
		nonSimRetailers =  DataManager.getInstance().getDatabase().fetchGroupRows(nonSimQuery.toString());
		nonSimCountButton.setText(""+nonSimRetailers.size());

		// Listeners are attached at the end, once retailers, the adapter and both counts are in
		// place.
		searchBox.addTextChangedListener(new RetailerWiseSearchWatcher(this) );
		simCountButton.setOnClickListener(new UniqueOutletsActivatedClickListener(this));
		nonSimCountButton.setOnClickListener(new UniqueOutletsNotActivatedClickListener(this));

	}//onCreate

	private Button searchButton;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	 
		super.onActivityResult(requestCode, resultCode, data);
		// 1024, 1025, 1026 and 1027 are the request codes the unique outlets menus use for options
		// 1, 2, 0 and 3. The code goes to the task as text with the storage path. Results other
		// than RESULT_OK start nothing.
		switch (requestCode) {
 		case 1024:
			if(resultCode == Activity.RESULT_OK){
				// Example: request code 1025 with RESULT_OK and pendingAction 2 runs
				// UonaReportTask with "1025" and the store path; pendingAction 0 runs nothing.
				switch (pendingAction) {
				case 1:
					new UoaReportTask(this, (byte) 0).execute(new String[]{"1024", DocumentHelper.getStorePath(this)});
				break;
				case 2:
					new UonaReportTask(this, (byte) 0).execute(new String[]{"1024", DocumentHelper.getStorePath(this)});
				break;
				}
				
			}
	
			break;
			
 		case 1025:
			if(resultCode == Activity.RESULT_OK){
				switch (pendingAction) {
				case 1:
					new UoaReportTask(this, (byte) 0).execute(new String[]{"1025", DocumentHelper.getStorePath(this)});
				break;
				case 2:
					new UonaReportTask(this, (byte) 0).execute(new String[]{"1025", DocumentHelper.getStorePath(this)});
				break;
				}
				
			}
	
			break;
			
		case 1026:
			if(resultCode == Activity.RESULT_OK){
				switch (pendingAction) {
				case 1:
					new UoaReportTask(this, (byte) 0).execute(new String[]{"1026", DocumentHelper.getStorePath(this)});	

				break;				
				case 2:
					new UonaReportTask(this, (byte) 0).execute(new String[]{"1026", DocumentHelper.getStorePath(this)});	

				break;
				}
				
			}
			break;	
		case 1027:
			if(resultCode == Activity.RESULT_OK){
				switch (pendingAction) {
				case 1:
					new UoaReportTask(this, (byte) 0).execute(new String[]{"1027", DocumentHelper.getStorePath(this)});
				break;
				case 2:
					new UonaReportTask(this, (byte) 0).execute(new String[]{"1027", DocumentHelper.getStorePath(this)});
				break;
				}
			}
			break;
		// Request codes outside 1024 to 1027 are only passed to the superclass call above.
		default:
			break;
		}  
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Each list item is a ShipmentInfo row: its remark goes out as RETAILER_NAME and its
		// serial as RETAILER_CODE, together with this screen's range.
		ShipmentInfo info = (ShipmentInfo) l.getItemAtPosition(position);
		Intent intent1 = new Intent(this, SIMSalesOfARetailer.class);
		intent1.putExtra("RETAILER_NAME", info.getRemark());
        intent1.putExtra("RETAILER_CODE", info.getSerial());

		intent1.putExtra("FROM_DATE", fromDate);
		intent1.putExtra("TO_DATE", this.toDate);	
		startActivity(intent1);
	}

	@Override
	protected void onRestart() {

		super.onRestart();

	}

	
}
