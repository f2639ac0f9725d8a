/*
 * Activity that lists receipts for a date range taken from its intent extras. onCreate builds a
 * SQL join of the tables DataTableNames gives for 17 and 18, fetches the rows through the
 * database's fetchReturns and shows them with ReceiptListAdapter. Tapping a row opens
 * TransactionDetailsScreen for that row's transaction, with actions disabled.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

import java.util.ArrayList;

public class ReceiptsList  extends TycoonListActivity
{
	ReceiptListAdapter adapter;
	
	ArrayList receipts;
	
	/**
	 * Read from the intent extras in onCreate. Bundle.getLong gives 0 for a missing key, and an
	 * intent with no extras at all throws NullPointerException.
	 */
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
		
		// The fontscalefactor string must parse as an integer, or NumberFormatException is thrown.
		// Only the value 1 shows the icon header; any other value hides the header container.
		if (Integer.parseInt(getResources().getString(R.string.fontscalefactor)) == 1)
		{
			// getTitle here reads the title as it stands before setTitle below, so moving setTitle
			// above this would change the header text.
			View controls = ReceiptPrinter.getInstance().createIconMessageView(
	    			ReceiptsList.this, -1, 
	    			ReceiptsList.this.getTitle().toString(), null);
			cont.addView(controls, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				    		
		}
		else
			cont.setVisibility(View.GONE);
		
		setTitle("Receipts");

		// Create the buttons.
		View controls = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1,
				-1, 1, null, null, "Back", new ReceiptsListClickListener(this),
				null, new ReceiptsListBackListener(this));

		// Add button controls to the main container.
		LinearLayout mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
		mainContainer.addView(controls, new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		
		fromDate = this.getIntent().getExtras().getLong(SummaryReportExporter.FROM_DATE_KEY);
		toDate = this.getIntent().getExtras().getLong(SummaryReportExporter.TO_DATE_KEY);

		
		// Rows of the two tables are joined on RECEIPT and kept when table 17's TYPE equals 1 and
		// its DATE_TIME lies in the inclusive range fromDate to toDate. They are sorted newest
		// first by table 18's DATE_TIME. The dates are longs appended as bare numbers, so with
		// fromDate 0 the clause reads DATE_TIME >= 0.
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append(DataTableNames.getTableName(17)).append(".STATUS").append(",");
		buffer.append(DataTableNames.getTableName(17)).append(".CLIENT_NAME").append(",");
		buffer.append(DataTableNames.getTableName(17)).append(".TRANSACTION_ID").append(",");
		buffer.append(DataTableNames.getTableName(17)).append(".PAYMENT_TYPE").append(",");
		buffer.append(DataTableNames.getTableName(18)).append(".RECEIVED_AMOUNT").append(",");
		buffer.append(DataTableNames.getTableName(18)).append(".BILL_ID").append(",");
		buffer.append(DataTableNames.getTableName(18)).append(".BILL_NUMBER").append(",");
		buffer.append(DataTableNames.getTableName(18)).append(".DATE_TIME").append(",");
		buffer.append(DataTableNames.getTableName(18)).append(".RECEIPT");
		buffer.append(" FROM ").append(DataTableNames.getTableName(17));
		buffer.append(",").append(DataTableNames.getTableName(18));
		buffer.append(" WHERE ");
		buffer.append(DataTableNames.getTableName(17)).append(".RECEIPT");
		buffer.append(" = ").append(DataTableNames.getTableName(18)).append(".RECEIPT");
		buffer.append(" AND ").append(DataTableNames.getTableName(17)).append(".TYPE");
		buffer.append(" = \"").append(1).append("\" AND ");
		buffer.append(DataTableNames.getTableName(17)).append(".DATE_TIME");
		buffer.append(" >= ").append(fromDate).append(" AND ");
		buffer.append(DataTableNames.getTableName(17)).append(".DATE_TIME");
		buffer.append(" <= ").append(toDate);
		buffer.append(" ORDER BY ").append(DataTableNames.getTableName(18)).append(".");
		buffer.append("DATE_TIME").append(" DESC");
		
		receipts = DataManager.getInstance().getDatabase().fetchReturns(buffer.toString());
		
		adapter = new ReceiptListAdapter(this, ReceiptsList.this, receipts);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
		
		// Each list item must be an OrderFormSettings; its getTitle value is passed as
		// TRANSACTION_ID.
		OrderFormSettings selection = (OrderFormSettings) l.getItemAtPosition(position);
		
		// Show a detail Screen.
		Intent intent = new Intent(this, TransactionDetailsScreen.class);
		intent.putExtra("TRANSACTION_ID", selection.getTitle());
		intent.putExtra("ACTIONS_DISABLED", true);
		
		startActivity(intent);		
	}	

}
