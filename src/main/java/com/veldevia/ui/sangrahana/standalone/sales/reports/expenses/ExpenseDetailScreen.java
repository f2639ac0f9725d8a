/*
 * Shows one record from table 37, identified by the long ID extra of the starting intent. onCreate
 * builds the button bar, binds the text views and calls loadExpense, which queries the record and
 * writes its fields into those views. onActivityResult calls loadExpense again when request 2
 * returns RESULT_OK, so the views show the record as it is then stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ExpenseDetailScreen extends TycoonActivity
{
	TextView nameView;
	TextView dateView;
	TextView amountView;
	TextView statusView;
	TextView paymentView;
	TextView remarksView;
	TextView cancelReasonView;
	TextView totalView;

	ProgressDialog progressDialog;
	LinearLayout cancelledLayout;
	
	ArrayList expenses;
	long expenseId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903134);

		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();

		//Hide the top text		
		LinearLayout statusBar = (LinearLayout)findViewById(2131492884);
		statusBar.setVisibility(View.GONE);
		
		setTitle("Expense Detail");
		LinearLayout innerLayout = (LinearLayout)findViewById(2131492864);
		View buttonBar 	= ReceiptPrinter.getInstance().createThreeButtonBar(this, 
																								1, 
																								-1,	1, 
																								"More", 
																								null,	
																								"Back",
																								new ExpenseMenuListener(this, (byte) 0), 
																								null, 
																								new ActivityFinishListener2(this));

		innerLayout.addView(buttonBar, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
		
		nameView = (TextView) findViewById(2131493360);
		amountView = (TextView) findViewById(2131493002);
		totalView = (TextView) findViewById(2131493711);
		dateView = (TextView) findViewById(2131493361);
		statusView = (TextView) findViewById(2131493712);
		remarksView = (TextView) findViewById(2131493710);
		cancelReasonView = (TextView) findViewById(2131493714);
		cancelledLayout = (LinearLayout) findViewById(2131493713);
		paymentView = (TextView) findViewById(2131493643);
		
		Bundle extras = getIntent().getExtras();
		// A missing ID reads as 0, which Bundle.getLong returns by default; extras itself must not
		// be null.
		expenseId = extras.getLong("ID");
		loadExpense();
	}
	
	private void loadExpense()
	{
		try
		{
			// On a DbException the trace is printed and expenses keeps its earlier value. On the
			// first load that value is null, so nothing is shown; on a reload it is the previously
			// loaded list.
			expenses = CursorItemReader.getInstance().queryRecords(this, 37, null, "ID = " + expenseId, null, null);
		}
		catch(DbException ex)
		{
			ex.printStackTrace();
		}
		
		if(expenses != null)
		{
			// Only the first returned row is displayed, so the list must hold at least one row.
			SaleRecord2 ex = (SaleRecord2)expenses.get(0);
			nameView.setText(ex.getSku());
			dateView.setText(ReceiptPrinter.getInstance().formatCurrency(this, ex.getDiscount()));
			amountView.setText(ReceiptPrinter.getInstance().formatTimeOnly(this, ex.getUpdatedTime()));
			totalView.setText(ReceiptPrinter.getInstance().formatTimeOnly(this, ex.getUpdatedTime()));
			statusView.setText(ex.getCustomer());
			remarksView.setText(ex.getChannel());
			paymentView.setText(ex.getStatus());
			
			// The cancelled section appears only when the customer field equals exactly
			// "Cancelled"; the reason then comes from the region field.
			if(ex.getCustomer().equals("Cancelled"))
			{
				cancelledLayout.setVisibility(View.VISIBLE);
				cancelReasonView.setText(ex.getRegion());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Any other request code or result leaves the views as they are.
		if(requestCode == 2 && resultCode == RESULT_OK)
			loadExpense();
	}
}
