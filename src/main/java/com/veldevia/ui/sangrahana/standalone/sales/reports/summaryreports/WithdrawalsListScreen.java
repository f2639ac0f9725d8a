/*
 * Activity that lists withdrawals for a date range taken from its intent extras. onCreate queries
 * table 17 through queryRecords with a TYPE and date filter, falls back to an empty list on
 * failure and shows the rows with WithdrawalsAdapter. Tapping a row opens DepositDetailScreen for
 * that row's transaction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.withdrawls.DepositDetailScreen;

import java.util.ArrayList;

public class WithdrawalsListScreen  extends TycoonListActivity
{
	ArrayList withdrawals;
	WithdrawalsAdapter adapter;
	
	long fromDate;
	long toDate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 		
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receipts);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
		{
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		LinearLayout cont = (LinearLayout) findViewById(R.id.LinearLayout03);
		// The fontscalefactor string must parse as an integer. Only the value 1 shows the header,
		// and that header uses the title as it stands before setTitle runs below.
		if (Integer.parseInt(getResources().getString(R.string.fontscalefactor)) == 1)
		{
			View controls = ReceiptPrinter.getInstance().createIconMessageView(
	    			WithdrawalsListScreen.this, -1, 
	    			WithdrawalsListScreen.this.getTitle().toString(), null);
				    				    		
			cont.addView(controls, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));	
		}
		else
			cont.setVisibility(View.GONE);
		
		setTitle("Withdrawals");

		// Create the buttons.
		View controls = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1,
				-1, 1, null, null, "Back", new WithdrawalsNoopClickListener(this), 
				null, new WithdrawalsBackClickListener(this));

		// Add button controls to the main container.
		LinearLayout mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
		mainContainer.addView(controls, new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		findViewById(R.id.selectReceiptMessage);

		fromDate = this.getIntent().getExtras().getLong(SummaryReportExporter.FROM_DATE_KEY);
		toDate = this.getIntent().getExtras().getLong(SummaryReportExporter.TO_DATE_KEY);

		
		StringBuffer buffer = new StringBuffer();
		
		// The selection keeps rows with TYPE 2 and DATE in the inclusive range fromDate to toDate.
		// The dates are appended as bare numbers, so a missing extra gives 0.
		buffer.append("TYPE").append(" = ").append(2).append(" AND ");
		buffer.append("DATE").append(" >= ").append(fromDate).append(" AND ");
		buffer.append("DATE").append(" <= ").append(toDate);
		
		
		String[] projection = new String[]{"AMOUNT", "DATE_TIME", "TO_TYCOON",
				"FROM_TYCOON", "TYPE", "STATUS", "TRANSACTION_ID",
				"RECEIPT", "DESCRIPTION", "ON_ACCOUNT_OF"};
		
		try
		{
			// Rows come back ordered by DATE_TIME descending, with only the listed projection
			// columns.
			withdrawals = DataManager.getInstance().getDatabase().queryRecords(this, 17, 
																			projection, 
																			buffer.toString(), 
																			null, 
																			"DATE_TIME DESC");
		}
		catch (DbException e)
		{
			// A DbException is printed and reported to the user. The screen then shows an empty list.
			e.printStackTrace();
			ReceiptPrinter.getInstance().showLongToast(this, "Could not load withdrawals.");
		}
		
		// Covers both a DbException and a null return from queryRecords, so the adapter never gets
		// null.
		if(withdrawals == null)
			withdrawals = new ArrayList();
		
		adapter = new WithdrawalsAdapter(this, WithdrawalsListScreen.this, withdrawals);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
		
		// Items must be OrderFormSettings. Unlike the receipts list, only TRANSACTION_ID is
		// passed, with no ACTIONS_DISABLED extra.
		OrderFormSettings selection = (OrderFormSettings) l.getItemAtPosition(position);
		
		// Show a detail Screen.
		Intent intent = new Intent(WithdrawalsListScreen.this, DepositDetailScreen.class);
		intent.putExtra("TRANSACTION_ID", selection.getTitle());
		startActivity(intent);		
	}	
}
