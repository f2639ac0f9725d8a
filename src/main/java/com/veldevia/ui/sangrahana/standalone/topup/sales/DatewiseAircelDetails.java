/*
 * Lists one day's Aircel topup rows of a chosen type. onCreate reads the FILTER_DATA, TYPE and
 * DATE extras from the launching intent and builds the optional header and a More/Back button bar.
 * It then turns the date millis into an inclusive day range, builds a SELECT over table 53 and
 * gives the fetched rows to DatewiseAircelAdapter. When an activity started with request code
 * 1024, 1025 or 1026 returns RESULT_OK, onActivityResult starts the matching background task.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class DatewiseAircelDetails extends TycoonListActivity{


	DatewiseAircelAdapter adapter;
	FilterData filterData;
	
	/**
	 * Rows returned for the query built in onCreate, handed to the adapter.
	 */
	ArrayList records;
	String type;
	String date;
	/**
	 * Formatted form of the DATE extra, computed once in onCreate.
	 */
	String dateLabel;
	

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todayfilteredview);
		

		LinearLayout titleContainer=(LinearLayout)findViewById(R.id.todayfiltereviewheader);

		// The autoAddTitle resource must hold an integer string, or parseInt throws
		// NumberFormatException. Only the value 1 adds the title view; any other number hides the
		// header container.
		int autoAdd=Integer.parseInt(getResources().getString(R.string.autoAddTitle));

		if(autoAdd==1)
		{
			View iconMessageView=ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null);
			titleContainer.addView(iconMessageView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		}

		else
		{
			titleContainer.setVisibility(View.GONE);
		}
		
		// More is wired to the options listener and Back to the close listener. The middle slot
		// gets no label and no listener.
		View buttonSection=ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new AircelDatewiseOptionsClickListener(this, (byte) 0),null,new AircelDatewiseCloseListener(this, (byte) 0));


		LinearLayout footer=(LinearLayout)findViewById(R.id.buttonBar);
		footer.addView(buttonSection,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		// FILTER_DATA is required: without it getParcelableExtra returns null and the next call
		// throws NullPointerException. Index 1 is made visible and set as the filter index.
		filterData=getIntent().getParcelableExtra("FILTER_DATA");
		filterData.setVisible(1,true);
		filterData.setFilterIndex(1);
		type=getIntent().getExtras().getString("TYPE");
		// DATE carries epoch milliseconds as a string. Long.parseLong throws NumberFormatException
		// if it is missing or not numeric, and it is parsed again at each later use.
		date=getIntent().getStringExtra("DATE");
		dateLabel=ReceiptPrinter.getInstance().formatDate(this, Long.parseLong(date));
		
		// set up the title
		this.setTitle("Topup Report - Aircel "+ReceiptPrinter.getInstance().formatDate(this, Long.parseLong(date)));

		// Both bounds are applied inclusively (>= and <=), so a row stamped exactly at start or at
		// end is included.
		long start=ReceiptPrinter.getInstance().startOfDayMillis(Long.parseLong(date));		
		long end=ReceiptPrinter.getInstance().endOfDayMillis(Long.parseLong(date));
		
		// rows of the selected type received within the chosen day
		CursorItemReader cr=DataManager.getInstance().getDatabase();
		StringBuffer query=new StringBuffer();		
		query.append("SELECT ");
		query.append("MOBILE");
		query.append(" , ");		
		query.append("AMOUNT");
		query.append(" , ");
		query.append("TYPE");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(53));
		query.append(" WHERE ");
		query.append("RECEIVE_DATE_TIME");		
		query.append(" >= ");
		query.append(start);
		query.append(" AND ");
		query.append("RECEIVE_DATE_TIME");		
		query.append(" <= ");
		query.append(end);
		query.append(" AND ");	
		// SQL AND binds tighter than OR, so these parentheses keep the OR chain built for All
		// inside the date filter. Without them, Receive or Bonus rows from any day would match.
		query.append(" ( ");	
		query.append("TYPE");		
		query.append("=");
		// Only Transfer, Receive, Bonus and All append a literal after TYPE=. The four ifs are
		// independent, and since the values differ at most one matches. For example, All yields (
		// TYPE="Transfer" OR TYPE="Receive" OR TYPE="Bonus").
		if(type.equals("Transfer")){
			query.append("\"");
			query.append("Transfer");
			query.append("\"");
		}
		if(type.equals("Receive")){
			query.append("\"");
			query.append("Receive");
			query.append("\"");
		}
		if(type.equals("Bonus")){
			query.append("\"");
			query.append("Bonus");
			query.append("\"");
		}		
		if(type.equals("All")){
			query.append("\"");
			query.append("Transfer");
			query.append("\"");
			query.append(" OR ");
			query.append("TYPE");		
			query.append("=");
			query.append("\"");
			query.append("Receive");
			query.append("\"");
			query.append(" OR ");
			query.append("TYPE");		
			query.append("=");
			query.append("\"");
			query.append("Bonus");		
			query.append("\"");
		}

		query.append(")");
		query.append(";");		

		// The fetch runs synchronously inside onCreate, and its list becomes the adapter's data.
		records=cr.fetchMinuteRows(query.toString());
		adapter=new DatewiseAircelAdapter(this,this,records);
		this.setListAdapter(adapter);


	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Each code starts its task only on RESULT_OK. Cancelled results and other request codes
		// do nothing.
		switch(requestCode)
		{
		case 1024:
			if(resultCode==RESULT_OK)
			{
				new DatewiseAircelExportTask(this, (byte) 0).execute((String) null);	
			}
			
			break;
		case 1025:
			if(resultCode==RESULT_OK)
			{
				new AircelDatewiseListReportTask(this, (byte) 0).execute("");
			}
			break;
			
		case 1026:
			if(resultCode==RESULT_OK)
			{
				new AircelDatewiseReportTask(this, (byte) 0).execute((String) null);	
			}
			
			break;
			
		}
		
		
	}
	
	/**
	 * Finishes the activity directly instead of calling super.onBackPressed.
	 */
	public void onBackPressed() {
		this.finish();
	}

}
