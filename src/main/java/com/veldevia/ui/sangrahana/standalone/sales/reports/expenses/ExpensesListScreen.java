/*
 * Lists individual expense records for the FilterData passed in the FILTER_DATA extra. This is the
 * expense-wise level of the report drill-down. onCreate first marks level 0 on that filter as
 * used, sets it as the report type and pushes it, so the title suffix and breadcrumb it then
 * builds reflect this screen. It then turns the filter into a WHERE clause through
 * buildWhereClause and queries the database. Tapping a row opens ExpenseDetailScreen for that
 * record, and results returned to this screen start one of several background report tasks.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.query.DbException;
import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class ExpensesListScreen 
extends TycoonListActivity
{
    FilterData filterData;
    
    ArrayList expenses;
    
    ExpenseListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.abs_list_ui);

		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();
		
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.message_icon);
        // The icon message is only shown for plan 1
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
        {
            View view = 
            	ReceiptPrinter.getInstance().createIconMessageView
            		(	
            			this, 
            			-1, 
            			getTitle().toString(), 
            			null
              );
            layout.addView(view, 
            		new LinearLayout.LayoutParams	
            		( 	
            			LinearLayout.LayoutParams.FILL_PARENT, 
            			LinearLayout.LayoutParams.FILL_PARENT
            		));
        }
        else
        {
        	layout.setVisibility(View.GONE);
        }
		
		// More is wired to ExpensesListMenuClickListener and Back to ActivityFinishListener2, and
		// both are given this screen.
		View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 
				-1, 1, "More", null, "Back", 
				new ExpensesListMenuClickListener(this),
				null,
				new ActivityFinishListener2(this));
		
		LinearLayout ll = (LinearLayout) this.findViewById(R.id.button_layout);
		ll.addView(buttons, new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, 
						LinearLayout.LayoutParams.FILL_PARENT));
		
 		// The caller must supply a FilterData under FILTER_DATA, because every step below reads
 		// it.
 		filterData = getIntent().getParcelableExtra
				("FILTER_DATA");
 		
 		// Level 0 is marked used, made the report type and pushed before the title and breadcrumb
 		// are built, since both read this state. Marking it used also removes it from
 		// getRemainingLevels.
 		filterData.markLevelUsed(0);
 		filterData.setReportType(0);
 		filterData.pushLevel(0);

 		setTitle("Expense Report" +
 				filterData.getReportTitleSuffix());

		// Set the breadcrumb
		TextView breadcrumb = 
				(TextView) this.findViewById(R.id.breadcrumb);
		
		// describeBreadcrumb skips the top stacked level, so when the stack holds only this
		// screen's 0 the text is empty and the view keeps its layout visibility.
		if(filterData.describeBreadcrumb(this).trim().length() > 0)
		{
			breadcrumb.setVisibility(View.VISIBLE);
			breadcrumb.setText(filterData.describeBreadcrumb(this));
		}

 		try
		{
			// Records come back ordered by DATE descending, and a null WHERE clause from
			// buildWhereClause means no filtering.
			expenses = 
					DataManager.getInstance()
					.getDatabase().queryRecords(
							this, 
							37, 
							null,
							buildWhereClause(filterData), 
							null,
							"DATE DESC");
		}
		catch (DbException e)
		{
			// A database failure is reported with a toast and leaves expenses null, which is
			// handled just below.
			e.printStackTrace();
			ReceiptPrinter.getInstance().showLongToast(this, "Could not load expenses");
		}

		// An empty list keeps the adapter from receiving null when the query failed or returned
		// null.
		if(expenses == null)
			expenses = new ArrayList();

		this.adapter = new ExpenseListAdapter
				(this,this,expenses);

		setListAdapter(adapter);
  	}

	@Override
	protected void onListItemClick
	(ListView l, View v, int position, long id) 
	{
		// The record's timestamp is what ExpenseDetailScreen receives as its ID extra.
		SaleRecord2 record = (SaleRecord2) 
				this.getListAdapter().getItem(position);
		Intent i = new Intent(this, ExpenseDetailScreen.class);
		i.putExtra("ID", record.getTimestamp());
		startActivity(i);
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code starts its own background task, and only on RESULT_OK. The
		// single-element array is the task argument: null for three codes and an empty string for
		// 1025. Other codes and results do nothing.
		switch (requestCode) 
		{
			case 1024:
				if(resultCode == Activity.RESULT_OK)
				{
					ExpenseReportTask task = new ExpenseReportTask(this);					
					task.execute(new String[]{null});
				}
				break;
			case 1025:
				if(resultCode == Activity.RESULT_OK)
				{
					ExpenseReportEmailTask task = new ExpenseReportEmailTask(this);					
					task.execute(new String[]{""});
				}
				break;
			case 1026:
				if(resultCode == Activity.RESULT_OK)
				{
					ExpenseReportSaveTask task = new ExpenseReportSaveTask(this);					
					task.execute(new String[]{null});
				}
				break;	
			case 1027:
				if(resultCode == Activity.RESULT_OK)
				{
					ExpensesReportTask task = new ExpensesReportTask(this);					
					task.execute(new String[]{null});
				}
				break;	
		}
	}

	
	
	/**
	 * Builds the condition from the filter alone. Suppose dates are restricted from 1000 to 2000
	 * and statuses A and B are selected: the result is DATE >= 1000 AND DATE <= 2000 AND STATUS IN
	 * ( A , B ), with each status passed through ReceiptPrinter.quote. With both all flags set
	 * nothing is appended and null is returned.
	 */
	private static String buildWhereClause(FilterData filterData)
	{
		StringBuffer whereClause = new StringBuffer();

		if(!filterData.isAllDates())
		{
				if(whereClause.length() > 0)
					whereClause.append(" AND ");
				whereClause.append
						("DATE");
				whereClause.append(" >= ");
				whereClause.append(filterData.getFromDate());
				whereClause.append(" AND ");
				whereClause.append
						("DATE");
				whereClause.append(" <= ");
				whereClause.append(filterData.getToDate());
		}

		if(!filterData.isAllStatuses())
		{
				if(whereClause.length() > 0)
					whereClause.append(" AND ");
				whereClause.append
						("STATUS");
				whereClause.append(" IN ");
				whereClause.append(" ( ");

				// Keys come out in Hashtable order, and the counter puts a comma before every key
				// after the first. An empty selection yields STATUS IN ( ).
				Enumeration statusKeys =
						filterData.getSelectedStatuses().keys();
				String status = null;
				int count = 0;
				while(statusKeys.hasMoreElements())
				{
					count++;
					status = (String) statusKeys.nextElement();
					if(count > 1)	whereClause.append(" , ");
					whereClause.append(ReceiptPrinter.getInstance().quote(status));
				}

				whereClause.append(" ) ");
		}
				if(whereClause.length() == 0)
					return null;
				return whereClause.toString();
	}
}
