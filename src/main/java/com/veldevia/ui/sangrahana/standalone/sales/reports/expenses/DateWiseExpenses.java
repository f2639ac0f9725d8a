/*
 * Shows expense totals grouped by day for the filter passed in the intent, and lets a tap on a day
 * drill into a narrower report. onCreate reads the filter, records level 1 in it, runs the query
 * built by buildExpenseQuery and hands the rows to the list adapter. onListItemClick limits a copy
 * of the filter to the tapped day and opens the next report, or asks which report to open when
 * several levels remain. onActivityResult starts one of three tasks, chosen by request code, when
 * a called screen returns RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.db.DataTableNames;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class DateWiseExpenses extends TycoonListActivity
{
	DateWiseExpenseAdapter adapter;
	ArrayList expenses;
	FilterData filterData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903206);

		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();
		
		LinearLayout statusBar = (LinearLayout)findViewById(2131492884);
		// The status bar is filled only when the integer resource reads 1; any other value hides
		// it.
		if(Integer.parseInt(getResources().getString(2131099676)) == 1)
		{
			ReceiptPrinter p = ReceiptPrinter.getInstance();
			statusBar.addView(p.createIconMessageView(this, -1, getTitle().toString(), null), new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
			
		} 
		else
		{
			statusBar.setVisibility(View.GONE);
		}
		
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,	1, 
																			-1, 1, 
																			"More", null, 
																			"Back", new DateWiseDeleteTask(this, (byte) 0), 
																			null, new ActivityFinishListener2(this));

		((LinearLayout)findViewById(2131492864)).addView(buttonBar, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));

		// The intent must carry FILTER_DATA. The level calls below run before the title and
		// breadcrumb are read from the same object.
		filterData = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
		filterData.markLevelUsed(1);
		filterData.setReportType(1);
		filterData.pushLevel(1);
		
		setTitle("Expense Report" + filterData.getReportTitleSuffix());
		TextView breadcrumbText = (TextView) findViewById(2131494243);
		// The breadcrumb view is shown only when its text is non-blank after trimming; otherwise
		// it keeps its layout visibility.
		if(filterData.describeBreadcrumb(this).trim().length() > 0)
		{
			breadcrumbText.setVisibility(View.VISIBLE);
			breadcrumbText.setText(filterData.describeBreadcrumb(this));
		}
		
		// The query runs on the calling thread inside onCreate, so the list is filled before the
		// screen first draws.
		expenses = DataManager.getInstance().getDatabase().fetchRevenueRows(buildExpenseQuery(filterData));
		adapter = new DateWiseExpenseAdapter(this, this, expenses);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView list, View view, int position,
			long id)
	{
		super.onListItemClick(list, view, position, id);
		SaleRecord2 ex = (SaleRecord2) getListAdapter().getItem(position);
		
		// With no remaining levels a tap does nothing; one level opens that report directly, and
		// several levels ask the user which one to open.
		if(filterData.getRemainingLevels().length != 0)
		{
			if(filterData.getRemainingLevels().length == 1)
			{
				FilterData nextFd = null;
				try
				{
					// The clone is narrowed to the tapped row's day, from start-of-day to
					// end-of-day millis, and this screen's own filter is left untouched.
					nextFd = (FilterData) filterData.clone();
					nextFd.setFromDate(ReceiptPrinter.getInstance().startOfDayMillis(ex.getCreatedTime()));
					nextFd.setToDate(ReceiptPrinter.getInstance().endOfDayMillis(ex.getCreatedTime()));
					nextFd.setAllDates(false);
				}
				catch(Exception ex1)
				{
					ex1.printStackTrace();
				}
				
				// Level 0 opens ExpensesListScreen and level 2 opens StatusWiseExpenses; any other
				// single level opens nothing.
				switch(filterData.getRemainingLevels()[0])
				{
					case 0:
					startActivity((new Intent(this, ExpensesListScreen.class))
						.putExtra("FILTER_DATA", nextFd));
					break;
					
					case 2:
					startActivity((new Intent(this, StatusWiseExpenses.class))
						.putExtra("FILTER_DATA", nextFd));
					break;
				}
				
			} else
			{
				// The dialog items follow the order of getRemainingLevels, so levels {0, 2} give
				// the name for 0 and then the name for 2; ReportChoiceListener receives the tapped
				// record.
				String items[] = new String[filterData.getRemainingLevels().length];
				for(int i = 0; i < filterData.getRemainingLevels().length; i++)
					items[i] = FilterData.getTypeName(filterData.getRemainingLevels()[i]);

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Report By");
				builder.setItems(items, new ReportChoiceListener(this, ex));
				builder.setNegativeButton("Cancel",
					new CancelReportListener(this));
				builder.show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request codes 1024, 1025 and 1026 each start their own task; any other code is ignored.
		switch(requestCode)
		{
			case 1024:
			// A cancelled return starts no task.
			if(resultCode == RESULT_OK)
			{
				DateWiseShareTask statusTask = new DateWiseShareTask(this, (byte) 0);
				statusTask.execute(new String[] {null});
			}
			break;
			
			case 1025:
			if(resultCode == RESULT_OK)
			{
				DateWiseExportTask statusTask = new DateWiseExportTask(this, (byte) 0);
				statusTask.execute(new String[] {""});	
			}
			break;
			
			case 1026:
			if(resultCode == RESULT_OK)
			{
				DateWiseMoreListener statusTask = new DateWiseMoreListener(this, (byte) 0);
				statusTask.execute(new String[] {null});
			}
			break;
		}
	}
	
	/**
	 * Builds one row per day (SQL_DATE_TIME, the expense's java.sql.Date) with the summed AMOUNT
	 * and a DATE of that day, keeping only rows whose TYPE is the string "1".
	 */
	private static String buildExpenseQuery(FilterData filterData)
	{
		// For example, with dates from 100 to 200 and all statuses, this yields SELECT SUM(AMOUNT)
		// AS AMOUNT , DATE FROM the table for 37 WHERE TYPE = "1" AND DATE >= 100 AND DATE <= 200
		// GROUP BY SQL_DATE_TIME.
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT "); //$NON-NLS-1$
		buffer.append("SUM(");
		buffer.append("AMOUNT");
		buffer.append(")");
		buffer.append(" AS ");
		buffer.append("AMOUNT");
		buffer.append(" , ");
		buffer.append("DATE");		
		buffer.append(" FROM "); //$NON-NLS-1$
		buffer.append(DataTableNames.getTableName(37));
		
		buffer.append(" WHERE "); //$NON-NLS-1$
		buffer.append("TYPE");
		buffer.append(" = "); //$NON-NLS-1$
		buffer.append("\""); //$NON-NLS-1$
		buffer.append(1);
		buffer.append("\""); //$NON-NLS-1$
		
		// Both bounds are inclusive and are appended as the raw numbers held in the filter.
		if(!filterData.isAllDates())
		{
			buffer.append(" AND "); //$NON-NLS-1$
			buffer.append("DATE");
			buffer.append(" >= "); //$NON-NLS-1$
			buffer.append(filterData.getFromDate());
			buffer.append(" AND "); //$NON-NLS-1$
			buffer.append("DATE");
			buffer.append(" <= "); //$NON-NLS-1$
			buffer.append(filterData.getToDate());
		}
		
		// Only the keys of the selected-status map are used; each is wrapped by quote(), and ' , '
		// separates them.
		if(!filterData.isAllStatuses())
		{
			buffer.append(" AND "); //$NON-NLS-1$
			buffer.append("STATUS");
			buffer.append(" IN "); //$NON-NLS-1$
			buffer.append(" ( ");
			Enumeration statusKeys = filterData.getSelectedStatuses().keys();
			int j = 0;
			
			while(statusKeys.hasMoreElements())
			{
				j++;
				if(j > 1)
					buffer.append(" , ");
				
				buffer.append(ReceiptPrinter.getInstance().quote((String)statusKeys.nextElement()));
			}
			buffer.append(" ) ");
		}
			
		buffer.append(" GROUP BY "); //$NON-NLS-1$
		buffer.append("SQL_DATE_TIME");
		
		return buffer.toString();
	}
}
