/*
 * Shows a sales report grouped by category. onCreate takes the FilterData passed in the launching
 * intent, turns on section 4, groups by 4 and pushes 4 onto the group stack. It then starts
 * CategoryWiseOrdersLoadTask to fill the list. Tapping a row narrows a clone of the filter to that
 * row's category and opens CommodityWiseOrder with it. Request codes 1024 to 1026 start the export
 * tasks, and Back reverses the section flag and group stack entry before finishing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class CategoryWiseOrder extends TycoonListActivity
{
	ArrayList categories;
	/**
	 * Filter read from the intent in onCreate. onCreate and onBackPressed change it in place,
	 * while drill-downs work on clones of it.
	 */
	FilterData filterData;
	CategoryWiseOrderAdapter adapter;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_report);

        if(ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();


        LinearLayout layout = (LinearLayout)findViewById(R.id.report_logo_box);
        // The debug_mode string resource is parsed as an integer. The value 1 fills the logo box
        // with an icon message showing the title, and any other number hides the box. A
        // non-numeric value throws NumberFormatException here.
        if(Integer.parseInt(getResources().getString(R.string.debug_mode))==1)
			layout.addView((ReceiptPrinter.getInstance()).createIconMessageView(this,-1,getTitle().toString(),null),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		else layout.setVisibility(View.GONE);

        View buttonBar = (ReceiptPrinter.getInstance()).createThreeButtonBar
			     (	this,
							1,
							-1,
							1,
						 "More", null,
						 "Back", new CategoryOptionsClickListener(this),null,new FinishCategoryWiseClickListener(this, (byte) 0));

        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.report_dialog_main_section);
		mainLayout.addView(buttonBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));



    	Intent i = getIntent();
        // Launchers must supply a FilterData under "FILTER_DATA". The calls below dereference it
        // at once.
        filterData = (FilterData)i.getParcelableExtra("FILTER_DATA");
        filterData.setSectionFlag(4,true);
        filterData.setGroupBy(4);
        // setGroupBy(4) runs before getGroupLabel, so the title is built after grouping is set to
        // 4.
        setTitle("Sales Report"+filterData.getGroupLabel());
        filterData.updateGroupStack(4,true);
        
        TextView filterText = (TextView)findViewById(R.id.report_header_filter_text);
        // The header text is shown only when describeFilter returns something other than blank.
        // Otherwise the view keeps its layout visibility.
        if (filterData.describeFilter(this).trim().length() > 0)
		{
			filterText.setVisibility(View.VISIBLE);
        	filterText.setText(filterData.describeFilter(this));
		}

        // The list is filled by this task, not by onCreate itself.
        CategoryWiseOrdersLoadTask loadTask = new CategoryWiseOrdersLoadTask (CategoryWiseOrder.this);
	    loadTask.execute();
    }	
 

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
   	 	super.onListItemClick(l, v, position, id);
   	 	ProductInfo2 selectedOrder = (ProductInfo2)getListAdapter().getItem(position);
   	 	ArrayList result = null;
   	 	// A tap drills down only when the filter reports at least one disabled section. Otherwise
   	 	// the click does nothing beyond the superclass call.
   	 	if(filterData.getDisabledSections().length!=0)
   	 	{
   	 		try
			{
   	 			// The category record is found in table 9 by matching CATEGORY_NAME to the row's
   	 			// quoted category name. The first match is taken below.
   	 			result = (DataManager.getInstance().getDatabase()).queryRecords(this,9,null,"CATEGORY_NAME = "+ ReceiptPrinter.getInstance().quote(selectedOrder.getCategory()),null,null);
			}catch(Exception ex){ ex.printStackTrace();}
   	 		
   	 		CatagoryItem cat = (CatagoryItem)result.get(0);
   	 		FilterData filter = null;
   	 		try
   	 		{
   	 			// The clone keeps dates, clients and other settings but swaps the category set for
   	 			// this one category. This activity's own filterData is left unchanged.
   	 			filter = (FilterData)(filterData.clone());
   	 			filter.clearCategories();
			    filter.addCategory(cat);
				filter.setAllCategories(false);
	        }
			catch(CloneNotSupportedException ex)
			{
				ex.printStackTrace();
			}
   	 			   	
	   	 	Intent i = new Intent(CategoryWiseOrder.this,CommodityWiseOrder.class);
	   	    i.putExtra("FILTER_DATA",filter);
	   	    startActivity(i);
   	 	}
   	    
    }
    
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
    	super.onActivityResult(requestCode,resultCode,data);
        switch(requestCode)
        {
            // The three request codes choose the plain export, the detailed export, or the
            // export-and-open task. Each runs only on RESULT_OK, and other codes are ignored.
            case 1024:
            {
                if(resultCode == RESULT_OK)
                {
                    CategoryWiseOrdersExportTask task =
                            new CategoryWiseOrdersExportTask(this, (byte) 0);
                    task.execute(new String[] {null});
                }
                break;
            }
            case 1025:
            {
                if(resultCode == RESULT_OK)
                {
                    CategoryWiseOrdersDetailedExportTask task =
                            new CategoryWiseOrdersDetailedExportTask(this, (byte) 0);
                    task.execute("");
                }
                break;
            }
            case 1026:
            {
                if(resultCode == RESULT_OK)
                {
                    CategoryWiseOrdersExportAndOpenTask task =
                            new CategoryWiseOrdersExportAndOpenTask(this, (byte) 0);
                    task.execute(new String[] {null});
                }
                break;
            }
        }
	}

	/** Builds the per-category sales summary query for the given filter. */
	static String buildSummaryQuery(FilterData data)
	{
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append("SUM(QUANTITY)");
		query.append(",");
		// Revenue per row is quantity times unit price minus discount. For example, QUANTITY 3,
		// PRICE_PER_UNIT 10 and DISCOUNT_AMOUNT 5 add 25, and the same row with AVG_PURCHASE_PRICE
		// 6 adds 18 to COST_PRICE.
		query.append("SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) )");
		query.append(" AS ");
		query.append("REVENUE");
		query.append(",");
		query.append("SUM((QUANTITY * AVG_PURCHASE_PRICE))");
		query.append(" AS ");
		query.append("COST_PRICE");
		query.append(",");
		query.append("CATEGORY_ID");
		query.append(",");
		query.append("CATEGORY_NAME");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(40));
		query.append(" WHERE ");
		query.append("STATUS");
		query.append("<>");
		// Rows whose STATUS equals "Cancelled" are left out of every sum.
		query.append("\"");
		query.append("Cancelled");
		query.append("\"");

		if(!data.getAllDates())
		{
			query.append(" AND ");
			query.append("ORDER_DATE");
			query.append(" >= ");
			// The from and to dates are appended unquoted, exactly as getFromDate and getToDate
			// return them.
			query.append(data.getFromDate());
			query.append(" AND ");
			query.append("ORDER_DATE");
			query.append(" <= ");
			query.append(data.getToDate());
		}

		if(!data.getAllClients())
		{
			int count = 0;
			query.append(" AND ");
			query.append("CLIENT_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration keys = data.getClients().keys();
			while(keys.hasMoreElements())
			{
				// The counter puts a separator only between items. Two keys give ( q1 , q2 ),
				// where q1 and q2 are the values returned by quote.
				if(++count>1)
					query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote((String)keys.nextElement()));
			}
			query.append(" ) ");
		}

		if(!data.getAllCategories())
		{
			int count = 0;
			query.append(" AND ");
			// The category and commodity conditions qualify their columns with the table name,
			// while the client condition does not.
			query.append(DataTableNames.getTableName(40)+".CATEGORY_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration keys = data.getCategories().keys();
			while(keys.hasMoreElements())
			{
				if(++count>1)
					query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote((String)keys.nextElement()));
			}
			query.append(" ) ");
		}

		if(!data.getAllCommodities())
		{
			int count = 0;
			query.append(" AND ");
			query.append(DataTableNames.getTableName(40)+".COMMODITY_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration keys = data.getCommodities().keys();
			while(keys.hasMoreElements())
			{
				if(++count>1)
					query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote((String)keys.nextElement()));
			}
			query.append(" ) ");
		}

		// Grouping by CATEGORY_ID turns the matching rows into one summary row per category.
		query.append(" GROUP BY ");
		query.append(DataTableNames.getTableName(40)+".CATEGORY_ID");

		return query.toString();
	}

	@Override
    public void onBackPressed()
    {
    	// Undoes the section flag and group stack entry added in onCreate. The group-by set there
    	// is not reset.
    	filterData.setSectionFlag(4,false);
        filterData.updateGroupStack(4,false);
        finish();
    }
}
