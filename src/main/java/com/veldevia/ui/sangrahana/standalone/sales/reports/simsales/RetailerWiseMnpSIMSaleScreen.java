/*
 * Screen that lists each retailer code with rows in the table DataTableNames gives for 48 inside
 * the date range from its intent, with a request count and the name joined from the table for 3.
 * onCreate builds the whole screen in one pass: it lays out the bars, reads FROM_DATE and TO_DATE,
 * runs one SQL query and hands the rows to a RetailerWiseMnpSimAdapter. Tapping a row opens
 * MnpSIMSaleOfARetailer for that retailer with the same range.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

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

import java.util.ArrayList;

public class RetailerWiseMnpSIMSaleScreen extends TycoonListActivity  {

	TextView toDateText;

	TextView fromDateText; 
	TextView feeText;
	TextView feeAmountText;

	/**
	 * Rows from the SQL query, one per named retailer; never null after onCreate, because a null
	 * fetch is replaced with an empty list.
	 */
	ArrayList retailers;
	ArrayList pendingRetailers;
	StringBuffer query;
	ListView listView;
	/**
	 * Range bounds copied from the intent extras; the query uses them half-open, as time >=
	 * fromDate and < toDate, and they are passed on unchanged to the per-retailer screen.
	 */
	long fromDate, toDate;
	EditText searchBox;
	RetailerWiseMnpSimAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView, so the standalone check comes
		// first; the resource string must parse as an integer or parseInt throws.
		if(Integer.parseInt(this.getResources().getString(R.string.is_standalone)) == 1){
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		setContentView(R.layout.retailer_wise_sim_screen);

		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}

		listView = (ListView) findViewById(android.R.id.list);

		LinearLayout logoBar = (LinearLayout) findViewById(R.id.logoBar);
		// Standalone builds show an icon label in the logo bar; other builds hide the bar and show
		// the window title, which is visible there because no-title was not requested.
		if(Integer.parseInt(this.getResources().getString(R.string.is_standalone)) == 1){
			View telcoLabel = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.retailer_logo, "Retailer ", null);
			logoBar.addView(telcoLabel, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
		// Only a Back label and a RetailerWiseMnpFinishListener are supplied to the three-button
		// bar; the other label and listener slots get null.
		View buttonsView = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null,
						 "Back", null, 
						 null, new RetailerWiseMnpFinishListener(this, (byte) 0));
		closeBar.addView(buttonsView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout searchBar = (LinearLayout) findViewById(R.id.searchBar);
		LayoutInflater factory = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated search bar is added before searchBox and searchButton are looked up by id,
		// so those lookups can find views it supplies.
		View barLayout = factory.inflate(R.layout.search_bar, null);
		searchBar.addView(barLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		searchBox = (EditText) findViewById(R.id.searchBox);
		searchBox.setHint(" Retailer Name");	

		toDateText = (TextView) findViewById(R.id.toDateText);

		fromDateText = (TextView) findViewById(R.id.fromDateText);
		feeText = (TextView) findViewById(R.id.feeText);
		feeAmountText = (TextView) findViewById(R.id.feeAmountText);

		// This screen shows no fee, so the fee labels and the button row are hidden.
		feeText.setVisibility(View.GONE);
		feeAmountText.setVisibility(View.GONE);


		LinearLayout layoutButtons = (LinearLayout) findViewById(R.id.layoutButtons);
		layoutButtons.setVisibility(View.GONE);

		fromDateText.setText(""+ReceiptPrinter.getInstance().formatDate(this, fromDate));
		toDateText.setText(""+ReceiptPrinter.getInstance().formatDate(this, toDate));
		searchButton = (Button) findViewById(R.id.searchButton);
		
		pendingRetailers = new ArrayList();
		searchButton.setOnClickListener(new RetailerWiseMnpClearListener(this));
		

		db:{

			query = new StringBuffer();


			// Read from the inside out: count rows per retailer code in the range, left join each
			// code to the table for 3 on trimmed TYCOON_ID to get NAME, then keep rows that have a
			// name and sort them case-insensitively. Example: R1 with 3 rows and name beta, and R2
			// with 1 row and no match, give one row: R1, beta, 3.
			query.append("Select PARTY_CODE ,PARTY_NAME  , TOTAL_REQS from (SELECT  PARTY_CODE ,PARTY_NAME  , TOTAL_REQS FROM  ( SELECT ");
			query.append("RETAILER_CODE");
			query.append(" AS PARTY_CODE ,");
			query.append("NAME");
			query.append(" AS PARTY_NAME  , TOTAL_REQS FROM  (( ");
			query.append("SELECT ");
			query.append("COUNT");
			query.append("(");
			query.append(" TRIM(");
			query.append("RETAILER_CODE");
			query.append("))"); 
			query.append("  AS TOTAL_REQS, ");
		    query.append("RETAILER_NAME");
			query.append(",");
			query.append(" TRIM(");
			query.append("RETAILER_CODE");
			query.append(")  AS ");
			query.append("RETAILER_CODE");
			query.append(" FROM ");
			query.append(DataTableNames.getTableName(48));
			query.append(" WHERE ");
			query.append("RECEIVE_DATE_TIME");
			query.append(" >= ");
			// The bounds go into the SQL text as numbers; the lower bound is inclusive and the
			// upper exclusive, so a row stamped exactly at toDate is left out.
			query.append(fromDate);
			query.append(" AND ");
			query.append("RECEIVE_DATE_TIME");
			query.append(" < ");
			query.append(toDate);
			query.append(" GROUP BY ");
			query.append("RETAILER_CODE");
			query.append(" ORDER BY ");
			query.append("RECEIVE_DATE_TIME");
			query.append(" DESC");
			query.append(" ) AS  MNP_CLIENTS_DATA  LEFT JOIN  ( SELECT ");
			query.append("NAME");
			query.append(" ,");
			query.append("TYCOON_ID");
			query.append(" FROM ");
			query.append(DataTableNames.getTableName(3));
			query.append(") AS  ALL_CLIENTS_DATA ON MNP_CLIENTS_DATA.");
			query.append("RETAILER_CODE");
			query.append(" = TRIM(ALL_CLIENTS_DATA.");
			query.append("TYCOON_ID");	
			// The outer filter drops codes with no matching record in the table for 3, because the
			// left join leaves their PARTY_NAME null.
			query.append(") )) AS PARTY_DATA) as All_Data where  PARTY_NAME IS NOT NULL ORDER BY  UPPER(PARTY_NAME) ");

			retailers = DataManager.getInstance().getDatabase().fetchLabelRows(query.toString());
			// A null result shows a toast and falls back to an empty list, so the adapter always
			// gets a list.
			if(retailers == null){
				ReceiptPrinter.getInstance().showShortToast(this, "No retailer data to show..");
				retailers = new ArrayList();
			}

		}//db:

		adapter = new RetailerWiseMnpSimAdapter(this, this, retailers);
		this.setListAdapter(adapter);

		searchBox.addTextChangedListener(new RetailerWiseMnpSearchWatcher(this) );

	}//onCreate

	private Button searchButton;

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		ShipmentInfo info = (ShipmentInfo) l.getItemAtPosition(position);
		Intent intent1 = new Intent(this, MnpSIMSaleOfARetailer.class);
		intent1.putExtra("RETAILER_NAME", info.getRemark());
        intent1.putExtra("RETAILER_CODE", info.getSerial());

		intent1.putExtra("FROM_DATE", fromDate);
		intent1.putExtra("TO_DATE", toDate);	
		startActivity(intent1);
	}

	@Override
	protected void onRestart() {

		super.onRestart();

	}

	
}
