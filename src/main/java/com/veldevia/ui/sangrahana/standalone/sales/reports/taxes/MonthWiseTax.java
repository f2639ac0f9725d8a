/*
 * Lists tax totals per month for the bills matched by the incoming filter and lets the user drill
 * from a month into another grouping. On entry it marks the month level taken, sets report type 1,
 * pushes it on the drill path and runs a grouped SQL query built from the filter. Both ways back
 * undo those marks. Tapping a row narrows a clone of the filter to that row's month and opens the
 * one remaining grouping, or asks which one when several remain; results returned to
 * onActivityResult start export tasks.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class MonthWiseTax extends TycoonListActivity
{
	/**
	 * Rows returned by the query, each a Bill whose month text has the "Mon  YYYY" form built in
	 * buildQuery.
	 */
	ArrayList bills;
	BillListAdapter adapter;

	/**
	 * This screen's own filter, changed on entry and on exit; the clones sent onward are separate
	 * objects.
	 */
	FilterData filter;

	private class MonthWiseFinishListener implements ReceiptPrinter.FinishActivityListener
	{
		public void finishActivity()
		{
			// Mirrors onBackPressed, so both ways out undo the level-1 marks made in onCreate.
			filter.setLevelEnabled(1, false);
			filter.updateDrillPath(1, false);
			finish();
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.taxreport_data);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
		{
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		LinearLayout adView = (LinearLayout)findViewById(R.id.ad);
		
		// The string resource must parse as an integer; 1 shows a message with the title in the ad
		// area, and anything else hides it.
		if(Integer.parseInt(this.getResources().getString(R.string.debugModeEnabled)) == 1)
		{
			View msg = ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null);
			adView.addView(msg, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}
		else
		{
			adView.setVisibility(View.GONE);
		}
		
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ReportChooserClickListener(this, (byte) 0), null, new MonthWiseFinishListener());
		((LinearLayout)findViewById(R.id.bottomButtonFrame)).addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		filter = (FilterData)getIntent().getParcelableExtra("FILTER_DATA");
		
		// These calls must come before describeReportType, describeDrillPath and buildQuery, so
		// the title and the path include this level.
		filter.setLevelEnabled(1, true);
		filter.setReportType(1);
		filter.updateDrillPath(1, true);
		
		setTitle("Tax Report" + filter.describeReportType());
		
		TextView drillPathText = (TextView)findViewById(R.id.drillPath);
		
		// Only a non-blank path is shown; when month is the first level, describeDrillPath skips
		// it and returns "", so the view keeps its layout visibility.
		if(filter.describeDrillPath(this).trim().length() > 0)
		{
			drillPathText.setVisibility(View.VISIBLE);
			drillPathText.setText(filter.describeDrillPath(this));
		}
		
		bills = DataManager.getInstance().getDatabase().fetchTransferRows(buildQuery(filter));
		adapter = new BillListAdapter(MonthWiseTax.this, this, bills);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position,
			long id)
	{
		super.onListItemClick(l, v, position, id);
		
		final Bill bill = (Bill) getListAdapter().getItem(position);
		
		// The levels still disabled decide the tap; arriving from the tax screen leaves client and
		// commodity, so a dialog offers both, and with none left the row does nothing.
		if(filter.getDisabledLevels().length == 0)
		{
			return;
		}
		else if(filter.getDisabledLevels().length == 1)
		{
			// This local shadows the field; this.filter below still means the screen's own filter.
			FilterData filter = null;
			
			try
			{
				// The clone copies this screen's filter; only its dates and allDates are narrowed
				// to the tapped bill's month.
				filter = (FilterData)this.filter.clone();
				
				// toMonthCode turns the row's "Mar  YYYY" text into "03 YYYY" for the month start
				// and end lookups.
				filter.setFromDate(ReceiptPrinter.getInstance().getMonthStart(toMonthCode(bill.getMonth())));
				filter.setToDate(ReceiptPrinter.getInstance().getMonthEnd(toMonthCode(bill.getMonth())));
				filter.setAllDates(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			// Exactly one level is disabled here, and the switch opens that level's screen with
			// the narrowed clone.
			switch(this.filter.getDisabledLevels()[0])
			{
			case 0:
				startActivity(new Intent(this, TaxesList.class).putExtra("FILTER_DATA", filter));
				break;
			case 2:
				startActivity(new Intent(this, ClientWiseTax.class).putExtra("FILTER_DATA", filter));
				break;
			case 3:
				startActivity(new Intent(this, CommodityWiseTax.class).putExtra("FILTER_DATA", filter));
				break;
			case 1:
				startActivity(new Intent(this, MonthWiseTax.class).putExtra("FILTER_DATA", filter));
			}
			
			return;
		}
		else
		{
			// Names come from reportTypes; ReportTypeChoiceListener gets the tapped bill so it can
			// narrow and open the chosen level.
			String[] levelNames = new String[filter.getDisabledLevels().length];
			
			for(int i = 0; i < filter.getDisabledLevels().length; i++)
			{
				levelNames[i] = FilterData.getReportTypeName(filter.getDisabledLevels()[i]);
			}
			
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			
			alert.setTitle("Report By");
			alert.setItems(levelNames, new ReportTypeChoiceListener(this, bill));
			alert.setNegativeButton("Cancel", new DismissDialogListener(this));

			alert.show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Only RESULT_OK starts an export; other results and request codes do nothing. Codes 1024
		// and 1026 pass null, while 1025 passes an empty string.
		switch(requestCode)
		{
		case 1024:
			if(resultCode == RESULT_OK)
			{
				new MonthWiseExportTask(this).execute(new String[] {null});
			}
			break;
		case 1025:
			if(resultCode == RESULT_OK)
			{
				new MonthWiseExportWithCallbackTask(this).execute(new String[] {""});
			}
			break;
		case 1026:
			if(resultCode == RESULT_OK)
			{
				new MonthWiseExportAndShowTask(this).execute(new String[] {null});	
			}
			break;
		}
	}
	
	/**
	 * Builds a two-level SQLite query. The inner select sums AMOUNT and TAX_AMOUNT from
	 * Sales_Bill_Line_Items per month name and year, taken from SQL_BILL_DATE_TIME with strftime.
	 * The outer select joins month and year with two spaces into a single MONTH column, which
	 * toMonthCode later splits.
	 */
	private static String buildQuery(FilterData filter)
	{
		StringBuffer query = new StringBuffer();
		
		query.append("select (").append("MONTH").append(" || '  ' ||  ").append("YEAR")
		.append(" ) as MONTH , ").append("AMOUNT").append(" , ").append("TAX_AMOUNT").append(" from (")
		.append("select ").append(" sum(AMOUNT) as AMOUNT ,")
		.append("sum(TAX_AMOUNT) as TAX_AMOUNT, case strftime('%m', SQL_BILL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR from Sales_Bill_Line_Items  ");
		
		// Only lines that carry tax and are not cancelled count.
		query.append(" WHERE ")
		.append("TAX_AMOUNT")
		.append(" > ")
		.append(0);
		
		query.append(" AND ")
		.append("STATUS")
		.append(" <> ")
		.append(ReceiptPrinter.getInstance().quote("Cancelled"));
		
		if(!filter.isAllDates())
		{
			// Both bounds are inclusive and compare DATE_TIME with the filter's long values.
			query.append(" AND ")
			.append("DATE_TIME")
			.append(" >= ")
			.append(filter.getFromDate());
			
			query.append(" AND ")
			.append("DATE_TIME")
			.append(" <= ")
			.append(filter.getToDate());
		}
		
		if(!filter.isAllTaxes())
		{
			// Each IN list holds the table's keys, each passed through quote and separated by
			// commas.
			query.append(" AND ")
			.append("TAX_ID")
			.append(" IN ")
			.append(" ( ");
			
			Enumeration enumeration = filter.getTaxes().keys();
			
			int counter = 0;
			
			while(enumeration.hasMoreElements())
			{
				counter++;
				// A comma goes before every key after the first.
				if(counter > 1)
				{
					query.append(" , ");
				}
				
				query.append(ReceiptPrinter.getInstance().quote((String)enumeration.nextElement()));
			}
			
			query.append(" ) ");
		}
		
		if(!filter.isAllCommodities())
		{
			query.append(" AND ")
			.append("COMMODITY_ID")
			.append(" IN ")
			.append(" ( ");
			
			Enumeration enumeration = filter.getCommodities().keys();
			
			int counter = 0;
			
			while(enumeration.hasMoreElements())
			{
				counter++;
				if(counter > 1)
				{
					query.append(" , ");
				}
				
				query.append(ReceiptPrinter.getInstance().quote((String)enumeration.nextElement()));
			}
			
			query.append(" ) ");
		}
		
		if(!filter.isAllClients())
		{
			query.append(" AND ")
			.append("CLIENT_ID")
			.append(" IN ")
			.append(" ( ");
			
			Enumeration enumeration = filter.getClients().keys();
			
			int counter = 0;
			
			while(enumeration.hasMoreElements())
			{
				counter++;
				if(counter > 1)
				{
					query.append(" , ");
				}
				
				query.append(ReceiptPrinter.getInstance().quote((String)enumeration.nextElement()));
			}
			
			query.append(" ) ");
		}
		
		// Grouping by month and year gives one row per calendar month, newest first.
		query.append(" GROUP BY ").append("MONTH , YEAR").append(" ORDER BY ").append(" SQL_Bill_Date_Time ").append(" desc ").append(" ) ");
		
		return query.toString();
	}
	
	/**
	 * Pops exactly what onCreate pushed; since updateDrillPath removes the newest entry, this
	 * screen's level must still be on top.
	 */
	@Override
	public void onBackPressed()
	{
		// Update drill path
		filter.setLevelEnabled(1, false);
		filter.updateDrillPath(1, false);
		finish();
	}
	
    /**
     * Expects the "Mon  YYYY" text from buildQuery: month name at 0-2, two spaces, then year at
     * 5-8. For example, "Mar  YYYY" gives "03 YYYY", and a name not in the list leaves only "
     * YYYY". Text shorter than nine characters throws StringIndexOutOfBoundsException.
     */
    public static String toMonthCode(String month)
    {
    	month = month.trim();
    	
		String nameOfMonth = month.substring(0, 3);
		String y = month.substring(5, 9);
    	
		StringBuffer monthCode = new StringBuffer();
		
		if(nameOfMonth.equals("Jan")){nameOfMonth = "01"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Feb")){nameOfMonth = "02"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Mar")){nameOfMonth = "03"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Apr")){nameOfMonth = "04"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("May")){nameOfMonth = "05"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Jun")){nameOfMonth = "06"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Jul")){nameOfMonth = "07"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Aug")){nameOfMonth = "08"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Sep")){nameOfMonth = "09"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Oct")){nameOfMonth = "10"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Nov")){nameOfMonth = "11"; monthCode.append(nameOfMonth);}
		if(nameOfMonth.equals("Dec")){nameOfMonth ="12"; monthCode.append(nameOfMonth);}
		
		monthCode.append(" ").append(y);
		
		return monthCode.toString();
    }
}
