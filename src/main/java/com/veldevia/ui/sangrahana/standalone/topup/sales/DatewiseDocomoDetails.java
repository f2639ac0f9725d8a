/*
 * Lists one day's Docomo topup rows of a chosen type. onCreate reads the FILTER_DATA, TYPE and
 * DATE extras, adds the optional header and a More/Back button bar, and computes inclusive start
 * and end millis for the day. It then builds a SELECT of MOBILE, AMOUNT and TYPE from table 51 and
 * binds the fetched rows to DocomoSalesAdapter. When request code 1024, 1025 or 1026 returns
 * RESULT_OK, onActivityResult runs one of three Docomo report tasks.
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

public class DatewiseDocomoDetails extends TycoonListActivity{


	DocomoSalesAdapter adapter;
	FilterData filterData;
	
	/**
	 * Rows returned by the day query, passed to the adapter.
	 */
	ArrayList records;
	String type;
	String date;
	/**
	 * DATE formatted for display, computed once in onCreate.
	 */
	String dateLabel;
	

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todayfilteredview);
		

		LinearLayout titleContainer=(LinearLayout)findViewById(R.id.todayfiltereviewheader);

		// The resource string must be an integer, or parseInt throws NumberFormatException. Only 1
		// adds the title view; other values hide the header.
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
		
		
		
		// More triggers the export listener and Back the close listener. The null label and
		// listener leave the middle slot blank.
		View buttonSection=ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new DocomoExportClickListener(this, (byte) 0),null,new DocomoCloseClickListener(this, (byte) 0));


		LinearLayout footer=(LinearLayout)findViewById(R.id.buttonBar);
		footer.addView(buttonSection,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		// FILTER_DATA must be in the intent, or the null return makes the following call throw.
		// Index 3 is made visible and set as the filter index.
		filterData=getIntent().getParcelableExtra("FILTER_DATA");
		filterData.setVisible(3,true);
		filterData.setFilterIndex(3);
		type=getIntent().getExtras().getString("TYPE");
		// DATE is expected as epoch milliseconds in string form. Long.parseLong throws if it is
		// null or not numeric, at this and every later parse.
		date=getIntent().getStringExtra("DATE");
		dateLabel=ReceiptPrinter.getInstance().formatDate(this, Long.parseLong(date));
		
		// set up the title
		this.setTitle("Topup Report - Docomo "+ReceiptPrinter.getInstance().formatDate(this, Long.parseLong(date)));

		// The query applies both limits with >= and <=, so the bounds themselves are included.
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
		query.append(DataTableNames.getTableName(51));
		query.append(" WHERE ");
		query.append("RECEIVE_DATE_TIME");		
		query.append(" >= ");
		query.append(start);
		query.append(" AND ");
		query.append("RECEIVE_DATE_TIME");		
		query.append(" <= ");
		query.append(end);
		query.append(" AND ");	
		// Because AND binds tighter than OR, these parentheses confine the All branch's OR chain
		// to rows inside the date range.
		query.append(" ( ");	
		query.append("TYPE");		
		query.append("=");
		// Only one of these independent checks can match. For example, Receive gives (
		// TYPE="Receive"), and All gives ( TYPE="Transfer" OR TYPE="Receive" OR TYPE="Bonus").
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

		// The fetch executes synchronously within onCreate, and the list it returns feeds the
		// adapter.
		records=cr.fetchHourRows(query.toString());
		adapter=new DocomoSalesAdapter(this,this,records);
		this.setListAdapter(adapter);


	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Each case starts its task only when resultCode is RESULT_OK. Unlisted codes and
		// cancellations are ignored.
		switch(requestCode)
		{
		case 1024:
			if(resultCode==RESULT_OK)
			{
				new DocomoReportTask(this, (byte) 0).execute((String) null);	
			}
			
			break;
		case 1025:
			if(resultCode==RESULT_OK)
			{
				new DocomoFullReportTask(this, (byte) 0).execute("");
			}
			break;
			
		case 1026:
			if(resultCode==RESULT_OK)
			{
				new DocomoReportViewTask(this, (byte) 0).execute((String) null);	
			}
			
			break;
			
		}
		
		
	}
	
	/**
	 * Ends the activity with finish() instead of the default back handling.
	 */
	public void onBackPressed() {
		this.finish();
	}

}
