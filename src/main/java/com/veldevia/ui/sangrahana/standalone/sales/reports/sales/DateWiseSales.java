/*
 * Shows sales totals grouped by bill date string and lets the user drill down from one day into
 * another sales report. onCreate takes the FilterData from the launching intent, sets report type
 * 0, turns on group 0, shows the filter history and starts DateWiseLoadTask. buildQuery builds the
 * matching aggregate SQL from a filter. A row click narrows a copy of the filter to that single
 * day and opens the next report, directly or through a chooser. Activity results start one of four
 * tasks on RESULT_OK, and onBackPressed turns group 0 and its history entry off before finishing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class DateWiseSales extends TycoonListActivity
{
	DateWiseReportAdapter reportAdapter;
	ArrayList dateList;
	FilterData filterData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.standard_listing);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
        {
            ReceiptPrinter.getInstance().setupDefaults();
        }
		
		LinearLayout loginLl = (LinearLayout)findViewById(R.id.StandardHeader);
        // A header value of 1 adds the icon and title view; any other number hides the header, and
        // a non-numeric value throws NumberFormatException.
        int value = Integer.parseInt(getResources().getString(R.string.EnableHeader));
        if(value == 1)
        {
        	loginLl.addView(ReceiptPrinter.getInstance().createIconMessageView(this,-1,getTitle().toString(), null), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        }
        else
        {
        	loginLl.setVisibility(View.GONE);
        }
		
		// More is wired to DateWiseExportButtonClickListener, the middle slot is empty, and Back
		// goes to DateWiseCloseClickListener.
		View buttonLayout = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1,
                -1, 1, "More", null, "Back",
                new DateWiseExportButtonClickListener(this, (byte) 0),
                null, new DateWiseCloseClickListener(this, (byte) 0));
        LinearLayout parentLayout = (LinearLayout)findViewById(R.id.header_bg);
        parentLayout.addView(buttonLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// A FilterData under FILTER_DATA is required; if it is missing, the next line throws a
		// NullPointerException.
		filterData = (FilterData)getIntent().getParcelableExtra("FILTER_DATA");
		// Only group 0 is switched on here. Unlike the commodity screen, no prior state is
		// recorded, and onBackPressed turns group 0 off unconditionally.
		filterData.setReportType(0);
		filterData.setGroupEnabled(0, true);
		filterData.updateHistory(0, true);
		setTitle("Sales Report" + filterData.getTypeLabel());
		
		TextView history = (TextView)findViewById(R.id.history);
		// The history line is shown only when its text is non-blank after trimming.
		if(filterData.buildHistoryText(this).trim().length()>0)
		{
			history.setVisibility(View.VISIBLE);
			history.setText(filterData.buildHistoryText(this));
		}
		
		// Loading starts only after the filter, title and header are set up.
		DateWiseLoadTask itemLoadTask = new DateWiseLoadTask(this);
		itemLoadTask.execute();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
		
		// The clicked row's getBarcode value is parsed as a date below, and the row itself is
		// handed to the chooser listener.
		ProductInfo2 productInfo = (ProductInfo2)getListAdapter().getItem(position);
		
		//Select filter hierarchy
		if(filterData.getDisabledGroups().length == 0)
			return;
		if(filterData.getDisabledGroups().length == 1)
		{
			FilterData newfilterData = null;
			try
			{
				// The copy covers the clicked day in full, from startOfDayMillis to endOfDayMillis
				// of the parsed date, with date-all off. buildQuery's inclusive BILL_DATE bounds
				// then include every bill of that day, and this screen's own filter stays
				// unchanged.
				newfilterData = (FilterData)filterData.clone();
				newfilterData.setFromDate(ReceiptPrinter.getInstance().startOfDayMillis(ReceiptPrinter.getInstance().parseDate(productInfo.getBarcode())));
				newfilterData.setToDate(ReceiptPrinter.getInstance().endOfDayMillis(ReceiptPrinter.getInstance().parseDate(productInfo.getBarcode())));
				newfilterData.setDateAll(false);
			}
			catch(CloneNotSupportedException cne)
			{
				cne.printStackTrace();
			}
			// Group ids map to screens: 0 back to this date screen, 1 clients, 2 categories and 3
			// commodities, each receiving the one-day copy.
			switch(filterData.getDisabledGroups()[0])
			{
				case 0:
					startActivity(new Intent(this, DateWiseSales.class).putExtra("FILTER_DATA", newfilterData));
					break;
					
				case 1:
					startActivity(new Intent(this, ClientWiseSales.class).putExtra("FILTER_DATA", newfilterData));
					break;
							
				case 2:
					startActivity(new Intent(this, CategoryWiseSales.class).putExtra("FILTER_DATA", newfilterData));
					break;
							
				case 3:
					startActivity(new Intent(this, CommodityWiseSales.class).putExtra("FILTER_DATA", newfilterData));
					break;
			}
		}
		else
		{
			//Show dialog to select report type
			
			String reportItems[] = new String[filterData.getDisabledGroups().length];
			for(int i=0; i<filterData.getDisabledGroups().length; i++)
			{
				reportItems[i]=FilterData.getLabel(filterData.getDisabledGroups()[i]);
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Report By");
			// The chooser gets the clicked row, not a prepared filter copy.
			builder.setItems(reportItems, new DateWiseItemClickListener(this, productInfo));
			builder.setNegativeButton("Cancel", new DateWiseCancelClickListener(this));
			builder.show();			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	  super.onActivityResult(requestCode, resultCode, data);
	  
	  // Each of codes 1024 to 1027 starts its task only when the result is RESULT_OK; anything
	  // else is ignored.
	  switch(requestCode)
	  {
	  	case 1024:
	  		if(resultCode == RESULT_OK)
		  	{
	  			new DateWiseExportTask(this).execute(new String[]{null});
		  	}
	  		break;
	  		
	  	case 1025:
	  		if(resultCode == RESULT_OK)
	  		{
                new DateWiseSalesExportTask(this, (byte) 0).execute("");
	  		}
		  	break;
		  	
	  	case 1026:
	  		if(resultCode == RESULT_OK)
	  		{
	  			new DateWiseSalesShareTask(this).execute(new String[]{null});
	  		}
	  		break;
		  	
	  	case 1027:
	  		if(resultCode==RESULT_OK)
	  		{
	  			new DateWiseReportTask(this, (byte) 0).execute(new String[]{null});
	  		}
	  		break;
	  }
	}
	
	/**
	 * Builds the date wise sales query for the given filter
	 */
	static String buildQuery(FilterData filterData)
	{
		// Groups rows by BILL_DATE_STRING, one output row per distinct date string. The quantity
		// sum has no alias, and revenue and cost use the same formulas as the commodity query, so
		// 2 units at 50 with a discount of 10 add 90 to REVENUE.
		StringBuffer query = new StringBuffer();
		query.append(" SELECT ");
		query.append("SUM(QUANTITY) ");
		query.append(",");
		query.append("BILL_DATE_STRING");
		query.append(",");
		query.append("SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) )");
		query.append(" AS ");
		query.append("REVENUE");
		query.append(",");
		query.append("SUM((QUANTITY * AVG_PURCHASE_PRICE))");
		query.append(" AS ");
		query.append("COST_PRICE");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(16));
		query.append(" WHERE ");
		// Only promo lines or only non-promo lines are counted, depending on isPromoItems, and
		// Cancelled rows are always excluded.
		if(filterData.isPromoItems())
		{
			query.append(DataTableNames.getTableName(16) + ".PROMO_ITEM_ID");
			query.append(" != ");
			query.append(0);
		}
		else
		{
			query.append(DataTableNames.getTableName(16) + ".PROMO_ITEM_ID");
			query.append(" = ");
			query.append(0);
		}
		query.append(" AND ");
		query.append("STATUS");
		query.append("<>");
		query.append("\"");
		query.append("Cancelled");
		query.append("\"");
		
		// Applied only when date-all is off; both bounds are inclusive, which the one-day
		// drill-down range relies on.
		if(!filterData.getDateAll())
		{
			query.append(" AND ");
			query.append("BILL_DATE");
			query.append(" >= ");
			query.append(filterData.getFromDate());
			query.append(" AND ");
			query.append("BILL_DATE");
			query.append(" <= ");
			query.append(filterData.getToDate());
		}
		
		if(!filterData.getClientAll())
		{
			query.append(" AND ");
			query.append(DataTableNames.getTableName(16) + ".CLIENT_ID");
			query.append(" IN ");
			query.append(" ( ");
			// The first key gets no leading comma, so a single key yields ( q ) and three keys
			// yield ( q1 , q2 , q3 ), each key passed through quote.
			Enumeration clientKeys = filterData.getClientFilter().keys();
			int count = 0;
			while(clientKeys.hasMoreElements())
			{
				count++;
				if(count > 1)
					query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote((String)clientKeys.nextElement()));
			}
			query.append(" ) ");
		}
		
		if(!filterData.getCategoryAll())
		{
			query.append(" AND ");
			query.append(DataTableNames.getTableName(16) + ".CATEGORY_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration categoryKeys = filterData.getCategoryFilter().keys();
			int count = 0;
			while(categoryKeys.hasMoreElements())
			{
				count++;
				if(count > 1)
					query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote((String)categoryKeys.nextElement()));
			}
			query.append(" ) ");
		}
		
		if(!filterData.getCommodityAll())
		{
			query.append(" AND ");
			query.append(DataTableNames.getTableName(16) + ".COMMODITY_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration commodityKeys = filterData.getCommodityFilter().keys();
			int count = 0;
			while(commodityKeys.hasMoreElements())
			{
				count++;
				if(count > 1)
					query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote((String)commodityKeys.nextElement()));
			}
			query.append(" ) ");
		}
		
		query.append(" GROUP BY ");
		query.append(DataTableNames.getTableName(16) + ".BILL_DATE_STRING");
		return query.toString();
	}
	
	
	/**
	 * Back button listener
	 */
	@Override
	public void onBackPressed()
	{
		// Reverses onCreate's group 0 and history changes before closing; this screen altered no
		// other group.
		filterData.setGroupEnabled(0, false);
		filterData.updateHistory(0, false);
		finish();
	}
}
