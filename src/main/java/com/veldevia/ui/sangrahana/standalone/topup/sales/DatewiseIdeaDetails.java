/*
 * Lists one day's Idea topup rows of a chosen type. onCreate reads the FILTER_DATA, TYPE and DATE
 * extras, builds the optional header and a More/Back button bar, and derives an inclusive range
 * from the date millis. It then queries table 54, quoting type literals with single quotes, and
 * sets the resulting rows on IdeaSalesAdapter. onActivityResult starts one of three Idea report
 * tasks when request code 1024, 1025 or 1026 comes back with RESULT_OK.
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

public class DatewiseIdeaDetails extends TycoonListActivity{


	IdeaSalesAdapter adapter;
	FilterData filterData;
	
	/**
	 * Rows fetched by the day query and given to the adapter.
	 */
	ArrayList records;
	String type;
	String date;
	/**
	 * Display form of DATE, set once in onCreate.
	 */
	String dateLabel;
	

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todayfilteredview);
		

		LinearLayout titleContainer=(LinearLayout)findViewById(R.id.todayfiltereviewheader);

		// parseInt throws NumberFormatException if autoAddTitle is not an integer string. The
		// value 1 adds the title view; any other value hides the header.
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
		
		// More is bound to the export listener and Back to the finish listener. The middle slot
		// has neither label nor listener.
		View buttonSection=ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new IdeaExportClickListener(this, (byte) 0),null,new IdeaDetailsFinishListener(this, (byte) 0));


		LinearLayout footer=(LinearLayout)findViewById(R.id.buttonBar);
		footer.addView(buttonSection,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		// Without the FILTER_DATA extra, filterData is null and setVisible throws
		// NullPointerException. This screen uses index 4.
		filterData=getIntent().getParcelableExtra("FILTER_DATA");
		filterData.setVisible(4,true);
		filterData.setFilterIndex(4);
		type=getIntent().getExtras().getString("TYPE");
		// DATE must be numeric epoch milliseconds. Otherwise Long.parseLong throws
		// NumberFormatException, both here and at each repeated parse.
		date=getIntent().getStringExtra("DATE");
		dateLabel=ReceiptPrinter.getInstance().formatDate(this, Long.parseLong(date));
		
		// set up the title
		this.setTitle("Topup Report - Idea "+ReceiptPrinter.getInstance().formatDate(this, Long.parseLong(date)));

		// Inclusive bounds: rows timestamped exactly at start or end satisfy the >= and <= tests.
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
		query.append(DataTableNames.getTableName(54));
		query.append(" WHERE ");
		query.append("RECEIVE_DATE_TIME");		
		query.append(" >= ");
		query.append(start);
		query.append(" AND ");
		query.append("RECEIVE_DATE_TIME");		
		query.append(" <= ");
		query.append(end);
		query.append(" AND ");	
		// Grouping the TYPE test in parentheses stops the OR branches for All from matching rows
		// outside the day, since AND binds tighter than OR.
		query.append(" ( ");	
		query.append("TYPE");		
		query.append("=");
		// The four ifs are independent, but at most one can match. Transfer yields (
		// TYPE='Transfer'), and All yields three OR-joined equality tests.
		if(type.equals("Transfer")){
			query.append("'");
			query.append("Transfer");
			query.append("'");
		}
		if(type.equals("Receive")){
			query.append("'");
			query.append("Receive");
			query.append("'");
		}
		if(type.equals("Bonus")){
			query.append("'");
			query.append("Bonus");
			query.append("'");
		}		
		if(type.equals("All")){
			query.append("'");
			query.append("Transfer");
			query.append("'");
			query.append(" OR ");
			query.append("TYPE");		
			query.append("=");
			query.append("'");
			query.append("Receive");
			query.append("'");
			query.append(" OR ");
			query.append("TYPE");		
			query.append("=");
			query.append("'");
			query.append("Bonus");		
			query.append("'");
		}

		query.append(")");
		query.append(";");		

		// The query executes synchronously in onCreate, and the returned list backs the adapter.
		records=cr.fetchTickRows(query.toString());
		adapter=new IdeaSalesAdapter(this,this,records);
		this.setListAdapter(adapter);


	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Tasks run only for codes 1024 to 1026 when resultCode is RESULT_OK. Everything else is
		// ignored.
		switch(requestCode)
		{
		case 1024:
			if(resultCode==RESULT_OK)
			{
				new IdeaReportTask(this, (byte) 0).execute((String) null);	
			}
			
			break;
		case 1025:
			if(resultCode==RESULT_OK)
			{
				new IdeaFullReportTask(this, (byte) 0).execute("");
			}
			break;
			
		case 1026:
			if(resultCode==RESULT_OK)
			{
				new IdeaReportViewTask(this, (byte) 0).execute((String) null);	
			}
			
			break;
			
		}
		
		
	}
	
	/**
	 * Finishes immediately without calling super.onBackPressed.
	 */
	public void onBackPressed() {
		this.finish();
	}

}
