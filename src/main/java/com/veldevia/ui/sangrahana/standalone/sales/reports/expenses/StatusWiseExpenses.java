/*
 * Shows expense totals grouped by status for the FilterData passed under FILTER_DATA, one level of
 * the expense report drill-down. onCreate marks level 2 used, sets it as the report type and
 * pushes it before building the title and breadcrumb. It then runs buildQuery through
 * fetchExpenseRows. Tapping a row narrows a copy of the filter to that row's status and opens the
 * next report. This happens directly when one level remains, or through a Report By dialog when
 * several do. Results returned to this screen start one of three refresh tasks.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class StatusWiseExpenses 
extends TycoonListActivity 
{
	FilterData filterData;
	ArrayList items;
	StatusWiseExpenseAdapter adapter;
	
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
		        
		View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 
				-1, 1, "More", null, "Back", 
				new StatusWiseMoreListener(this),
				null,
				new ActivityFinishListener2(this));
		
		LinearLayout ll = (LinearLayout) this.findViewById(R.id.button_layout);
		ll.addView(buttons, new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, 
						LinearLayout.LayoutParams.FILL_PARENT));
        
		filterData = getIntent().getParcelableExtra
				("FILTER_DATA");
		
		// These three calls precede getReportTitleSuffix and describeBreadcrumb, which read them.
		filterData.markLevelUsed(2);
		filterData.setReportType(2);
		filterData.pushLevel(2);
		
		setTitle("Expense Report" +
				filterData.getReportTitleSuffix());
		
		// Set the breadcrumb
		TextView breadcrumb = 
				(TextView) this.findViewById(R.id.breadcrumb);
		
		if(filterData.describeBreadcrumb(this).trim().length() > 0)
		{
			breadcrumb.setVisibility(View.VISIBLE);
			breadcrumb.setText(filterData.describeBreadcrumb(this));
		}
		

		// The query embeds the filter itself, and the returned rows feed StatusWiseExpenseAdapter.
		items = DataManager.getInstance()
				.getDatabase().fetchExpenseRows(buildQuery(filterData));
		
		adapter = new StatusWiseExpenseAdapter
				(this,this,items);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick
	(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
		SaleRecord2 record = (SaleRecord2) 
				getListAdapter().getItem(position);
		
		// With levels 0, 1 and 2 all used there is no further report, so the tap does nothing.
		if(filterData.getRemainingLevels().length == 0)
			return;
		
		if(filterData.getRemainingLevels().length == 1)
		{
			// The copy shares its status table with filterData, so clearing and adding here also
			// changes this screen's filter. The row's getCustomer value serves as both the status
			// key and its description.
			FilterData fd = null;
			try 
			{
				fd = (FilterData)filterData.clone();
				fd.clearStatuses();
				fd.addStatus(record.getCustomer(), record.getCustomer());
				fd.setAllStatuses(false);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
			// With one level left the next screen is chosen without a dialog: 0 opens the expense
			// list and 1 the date-wise screen.
			switch (filterData.getRemainingLevels()[0]) 
			{
			case 0 :						
					Intent i = new Intent(StatusWiseExpenses.this,
							ExpensesListScreen.class);
					i.putExtra(
							"FILTER_DATA",
							fd);
					startActivity(i);
					break;
		
			case 1 :						
					i = new Intent(StatusWiseExpenses.this,
							DateWiseExpenses.class);
					i.putExtra(
							"FILTER_DATA",
							fd);
					startActivity(i);
					break;					
			}
		}
		else
		{
			// Option i is the type name of remaining level i, so a chosen position maps back
			// through the same array.
			String[] reportOptions = new String
					[filterData.getRemainingLevels().length];
			
			for (int i = 0; 
					i < filterData.getRemainingLevels().length; i++) 
			{
				reportOptions[i] = FilterData.getTypeName
						(filterData.getRemainingLevels()[i]);
			}
			
			AlertDialog.Builder builder = 
				new AlertDialog.Builder(this);
			builder.setTitle("Report By");
			
			builder.setItems(reportOptions, 
				new StatusReportOptionListener(this, record));
			builder.setNegativeButton("Cancel", new StatusDismissClickListener(this));
			builder.show();
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code starts its own refresh task, and only on RESULT_OK; other codes and
		// results do nothing.
		switch (requestCode) 
		{
			case 1024:
				if(resultCode == Activity.RESULT_OK)
				{
					RefreshStatusWiseTask task = 
							new RefreshStatusWiseTask(this) ;					
					task.execute(new String[]{null});
				}
				break;
			case 1025:
				if(resultCode == Activity.RESULT_OK)
				{
					RefreshStatusWiseReceiptsTask task
							= new RefreshStatusWiseReceiptsTask(this) ;					
					task.execute(new String[]{""});
				}
				break;
			case 1026:
				if(resultCode == Activity.RESULT_OK)
				{
					RefreshStatusWiseSummaryTask task = 
							new RefreshStatusWiseSummaryTask(this) ;					
					task.execute(new String[]{null});
				}
				break;			
		}
	}
	

	/**
	 * Builds the full SQL rather than only a WHERE clause. With dates restricted from 1000 to 2000
	 * and no status filter, it yields SELECT SUM(AMOUNT) AS AMOUNT , STATUS FROM <table> WHERE
	 * TYPE = "1" AND DATE >= 1000 AND DATE <= 2000 GROUP BY STATUS ORDER BY DATE DESC. Here
	 * <table> is the name DataTableNames returns for 37.
	 */
	private static String buildQuery(FilterData filterData)
	{
		StringBuffer query = new StringBuffer();
		
		query.append("SELECT ");
		query.append("SUM(");
		query.append("AMOUNT");
		query.append(")");
		query.append(" AS ");
		query.append("AMOUNT"); 
		query.append(" , ");
		query.append("STATUS");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName
				(37));
		query.append(" WHERE ");
		query.append
				("TYPE");
		query.append(" = ");
		query.append("\"");
		query.append(1);
		query.append("\"");
		
		if(!filterData.isAllDates())
		{
			query.append(" AND ");
			query.append
					("DATE");
			query.append(" >= ");
			query.append(filterData.getFromDate());
			query.append(" AND ");
			query.append
					("DATE");
			query.append(" <= ");
			query.append(filterData.getToDate());
		}
		
		if(!filterData.isAllStatuses())
		{
			query.append(" AND ");
			query.append("STATUS");
			query.append(" IN ");
			query.append(" ( ");

			Enumeration statusKeys =
					filterData.getSelectedStatuses().keys();
			String status = null;
			int count = 0;
			// Status keys are joined with commas in Hashtable order, each passed through
			// ReceiptPrinter.quote.
			while(statusKeys.hasMoreElements())
			{
				count++;
				status = (String) statusKeys.nextElement();
				if(count > 1)	query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote(status));
			}

			query.append(" ) ");
			
		}
		
		query.append(" GROUP BY ");
		query.append("STATUS");
		query.append(" ORDER BY ");
		query.append("DATE");
		query.append(" DESC");
		
		return query.toString();
	}
}
