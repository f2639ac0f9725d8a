/*
 * Shows sales totals grouped by commodity name and lets the user drill down from a row into
 * another sales report. onCreate takes the FilterData passed in the launching intent and marks it
 * as report type 3. It then turns on groups 3 and 2, shows the filter history and starts
 * CommodityItemLoadTask; buildQuery turns such a filter into an aggregate SQL string. A row click
 * clones the filter, narrows it to that row's commodity and opens the report for the next group,
 * either directly or through a chooser dialog. onActivityResult starts one of four tasks when a
 * request returns RESULT_OK, and onBackPressed reverses the group changes made in onCreate.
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
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

import java.util.ArrayList;
import java.util.Enumeration;

public class CommodityWiseSales extends TycoonListActivity {

	SalesItemAdapter reportAdapter;
	ArrayList commodityList;
	FilterData filterData;
	/**
	 * Group 2's enabled state as it arrived in the intent; onBackPressed turns group 2 off again
	 * only when this is false.
	 */
	boolean savedFlag = false;
	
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
        // The EnableHeader string resource is parsed as an integer: 1 adds an icon and title view
        // to the header, and any other value hides the header. A non-numeric value would throw
        // NumberFormatException and stop onCreate.
        int value = Integer.parseInt(getResources().getString(R.string.EnableHeader));
        if(value == 1)
        {
        	loginLl.addView(ReceiptPrinter.getInstance().createIconMessageView(this,-1,getTitle().toString(), null), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        }
        else
        {
        	loginLl.setVisibility(View.GONE);
        }
		
		// The left More button is wired to ExportButtonClickListener, the middle slot is null, and
		// the right Back button goes to CloseClickListener.
		View buttonLayout = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1,
				-1, 1, "More", null, "Back",
				new ExportButtonClickListener(this, (byte) 0),
				null, new CloseClickListener(this, (byte) 0));
		LinearLayout parentLayout = (LinearLayout)findViewById(R.id.header_bg);
		parentLayout.addView(buttonLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// The intent must carry a FilterData under FILTER_DATA; without it the next call throws a
		// NullPointerException.
		filterData = (FilterData)getIntent().getParcelableExtra("FILTER_DATA");
		// Report type 3 is also the group id that the drill-down switch below maps to this class.
		filterData.setReportType(3);
		
		//Save original settings for returning back
		savedFlag = (Boolean) filterData.getGroupEnabled().get(2);
		
		// This runs after savedFlag is captured. If group 2 were read after this line it would
		// always be true, and onBackPressed could never turn it back off.
		filterData.setGroupEnabled(3, true);
		filterData.setGroupEnabled(2, true);
		filterData.updateHistory(3, true);
		setTitle("Sales Report" + filterData.getTypeLabel());
		
		TextView history = (TextView)findViewById(R.id.history);
		// The history text is built once for the check and again for display; when it is blank the
		// view keeps the visibility set in the layout.
		if(filterData.buildHistoryText(this).trim().length()>0)
		{
			history.setVisibility(View.VISIBLE);
			history.setText(filterData.buildHistoryText(this));
		}
		
		// Loading starts last, once the filter, title, header and button bar are in place.
		CommodityItemLoadTask itemLoadTask = new CommodityItemLoadTask(this);
		itemLoadTask.execute();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
		
		CommoditiesItem item = null;
		ProductInfo2 productInfo = (ProductInfo2)getListAdapter().getItem(position);
		// Drill-down targets are the group ids from getDisabledGroups. With none the click does
		// nothing, with one that report opens directly, and with more a Report By chooser lists
		// their labels.
		if(filterData.getDisabledGroups().length == 0)
			return;
		
		//Get CommoditiesItem from Commodity Name
		ArrayList commodityList=null;
		try
		{
		    CursorItemReader dbHandler = DataManager.getInstance().getDatabase();
	    	// The row's getFinish value is matched as a commodity name in record type 12, and the
	    	// first match supplies the CommoditiesItem. A query exception or an empty result ends
	    	// the click with no message.
	    	commodityList = dbHandler.queryRecords(this, 12, null, "COMMODITY_NAME="+ReceiptPrinter.getInstance().quote(productInfo.getFinish()), null, null);
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	    
	    if(commodityList == null || commodityList.isEmpty())
	    	return;
	    item = (CommoditiesItem)commodityList.get(0);
		if(filterData.getDisabledGroups().length == 1)
		{
			FilterData newfilterData = null;
			try
			{
				// Working on a clone leaves this screen's filter unchanged. The copy is narrowed
				// to exactly the clicked commodity by clearing the set, adding the item and
				// turning off the all-commodities flag.
				newfilterData = (FilterData)filterData.clone();
				newfilterData.clearCommodities();
				newfilterData.addCommodity(item);
				newfilterData.setCommodityAll(false);
			}
			catch(CloneNotSupportedException cne)
			{
				cne.printStackTrace();
			}
			// Group ids map to screens: 0 dates, 1 clients, 2 categories and 3 this commodity
			// screen again, each receiving the narrowed copy.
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
			// The chooser hands the looked-up CommoditiesItem to CommodityItemClickListener rather
			// than a prepared filter copy.
			builder.setItems(reportItems, new CommodityItemClickListener(this, item));
			builder.setNegativeButton("Cancel", new DismissClickListener(this));
			
			builder.show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	  super.onActivityResult(requestCode, resultCode, data);
	  
	  // Each request code starts its own task only on RESULT_OK; any other result, or an unlisted
	  // code, does nothing beyond the superclass call.
	  switch(requestCode)
	  {
	  	case 1024:
	  		if(resultCode == RESULT_OK)
	  		{
	  			new CommodityOpenExportTask(this, (byte) 0).execute(new String[]{null});
	  		}
	  		break;
	  		
	  	case 1025:
	  		if(resultCode == RESULT_OK)
	  		{
                new CommodityExportTask(this, (byte) 0).execute("");
	  		}
	  		break;
	  		
	  	case 1026:
	  		if(resultCode == RESULT_OK)
	  		{
	  			new CommodityExportListTask(this, (byte) 0).execute(new String[]{null});
	  		}	  		
	  		break;
	  		
	  	case 1027:
	  		if(resultCode==RESULT_OK)
	  		{
	  			new CommodityReportTask(this, (byte) 0).execute(new String[]{null});
	  		}
	  		break;
	  }		
	}
	
	/**
	 * Builds the commodity wise sales query for the given filter
	 */
	static String buildQuery(FilterData filterData)
	{
		// Produces one row per COMMODITY_NAME with summed quantity, revenue and cost. Revenue per
		// line is quantity times unit price minus that line's discount, so 3 units at 10 with a 5
		// discount add 25. Cost adds quantity times average purchase price.
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append("SUM(QUANTITY)");
		query.append(" AS ");
		query.append("QUANTITY");
		query.append(",");
		query.append("SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) )");
		query.append(" AS ");
		query.append("REVENUE");
		query.append(",");
		query.append("SUM((QUANTITY * AVG_PURCHASE_PRICE))");
		query.append(" AS ");
		query.append("COST_PRICE");
		query.append(",");
		query.append(DataTableNames.getTableName(16) + ".COMMODITY_NAME");
		query.append(",");
		query.append("PRICE_UNIT");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(16));
		query.append(" WHERE ");
		// Promo and ordinary lines are kept apart: isPromoItems keeps only rows with a nonzero
		// PROMO_ITEM_ID, and otherwise only rows where it is 0. Rows with status Cancelled are
		// left out in both cases.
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
		
		// Both date bounds are inclusive and are appended as the raw values of getFromDate and
		// getToDate.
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
			// The counter puts a comma before every key after the first, so keys k1 and k2 become
			// ( q1 , q2 ), where each q is the key passed through quote.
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
		query.append(DataTableNames.getTableName(16) + ".COMMODITY_NAME");
		return query.toString();
	}
	
	public final void showPrintDialog()
	{
		// Printing needs a connected printer. Without one, only a short toast with the
		// bt_com_error text appears; with one, Yes goes to PrintReportClickListener and No to
		// CancelClickListener.
		if(!PrinterRouter.isConnected(this)) 
			ReceiptPrinter.getInstance().showShortToast(this, getString(R.string.bt_com_error));
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Do you want to print current commodities sales details..?");
			builder.setPositiveButton("Yes", new PrintReportClickListener(this));
			builder.setNeutralButton("No", new CancelClickListener(this));
			builder.show();
		}
	}
	
	
	/**
	 * Back button listener
	 */
	@Override
	public void onBackPressed()
	{
		// Reverses onCreate's changes to this screen's filter: group 3 always, and group 2 only if it
		// was off on arrival.
		filterData.setGroupEnabled(3, false);
		if(!savedFlag)
			filterData.setGroupEnabled(2, false);
		// This undoes the updateHistory(3, true) call made in onCreate.
		filterData.updateHistory(3, false);
		finish();
	}
}
