/*
 * Lists one day's Airtel topup rows of a chosen type. onCreate reads the FILTER_DATA, TYPE and
 * DATE extras, builds the optional header and a More/Back button bar, and turns the date into an
 * inclusive day range. It then builds a SELECT over table 52, quoting type values with single
 * quotes, and feeds the fetched rows to AirtelTopupSalesAdapter. onActivityResult starts one of
 * three Airtel report tasks when request code 1024, 1025 or 1026 returns RESULT_OK.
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

public class DatewiseAirtelDetails extends TycoonListActivity{


	AirtelTopupSalesAdapter adapter;
	FilterData filterData;
	
	/**
	 * Rows fetched for the query built in onCreate and passed to the adapter.
	 */
	ArrayList records;
	String type;
	String date;
	/**
	 * Formatted DATE value, set once in onCreate.
	 */
	String dateLabel;
	

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todayfilteredview);
		

		LinearLayout titleContainer=(LinearLayout)findViewById(R.id.todayfiltereviewheader);

		// autoAddTitle must parse as an integer, or parseInt throws. The value 1 shows the title
		// view; anything else hides the header.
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
		
		// The first slot (More) gets the options listener and the third (Back) gets the close
		// listener. The middle slot stays empty.
		View buttonSection=ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new AirtelDatewiseOptionsClickListener(this, (byte) 0),null,new AirtelDatewiseCloseListener(this, (byte) 0));


		LinearLayout footer=(LinearLayout)findViewById(R.id.buttonBar);
		footer.addView(buttonSection,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		// The FILTER_DATA extra must be present, or the null result makes setVisible throw. This
		// screen uses index 2 for both calls.
		filterData=getIntent().getParcelableExtra("FILTER_DATA");
		filterData.setVisible(2,true);
		filterData.setFilterIndex(2);
		type=getIntent().getExtras().getString("TYPE");
		// DATE holds epoch milliseconds as text. A missing or non-numeric value makes
		// Long.parseLong throw NumberFormatException, here and at each reparse below.
		date=getIntent().getStringExtra("DATE");
		dateLabel=ReceiptPrinter.getInstance().formatDate(this, Long.parseLong(date));
		
		// set up the title
		this.setTitle("Topup Report - Airtel "+ReceiptPrinter.getInstance().formatDate(this, Long.parseLong(date)));

		// The range is inclusive at both ends because the query uses >= and <=.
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
		query.append(DataTableNames.getTableName(52));
		query.append(" WHERE ");
		query.append("RECEIVE_DATE_TIME");		
		query.append(" >= ");
		query.append(start);
		query.append(" AND ");
		query.append("RECEIVE_DATE_TIME");		
		query.append(" <= ");
		query.append(end);
		query.append(" AND ");	
		// The parentheses group the TYPE test so the OR chain built for All cannot bypass the date
		// bounds, since AND binds tighter than OR.
		query.append(" ( ");	
		query.append("TYPE");		
		query.append("=");
		// At most one of these independent ifs matches. Type Bonus, for example, gives (
		// TYPE='Bonus'), while All gives ( TYPE='Transfer' OR TYPE='Receive' OR TYPE='Bonus').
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

		// The query runs synchronously during onCreate, and the returned list backs the adapter.
		records=cr.fetchSecondRows(query.toString());
		adapter=new AirtelTopupSalesAdapter(this,this,records);
		this.setListAdapter(adapter);


	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// A task starts only for codes 1024 to 1026 with RESULT_OK. Any other code or result falls
		// through with no effect.
		switch(requestCode)
		{
		case 1024:
			if(resultCode==RESULT_OK)
			{
				new AirtelDatewiseReportTask(this, (byte) 0).execute((String) null);	
			}
			
			break;
		case 1025:
			if(resultCode==RESULT_OK)
			{
				new AirtelDatewiseListReportTask(this, (byte) 0).execute("");
			}
			break;
			
		case 1026:
			if(resultCode==RESULT_OK)
			{
				new AirtelDatewiseMoveReportTask(this, (byte) 0).execute((String) null);	
			}
			
			break;
			
		}
		
		
	}
	
	/**
	 * Closes the activity with finish() rather than through super.onBackPressed.
	 */
	public void onBackPressed() {
		this.finish();
	}

}
