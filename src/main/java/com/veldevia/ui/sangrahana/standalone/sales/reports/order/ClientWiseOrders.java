/*
 * Shows bills grouped by client. onCreate reads the FilterData from the intent, turns on sections
 * 2, 4 and 5, and groups by 2. It then loads the sum of ORDER_AMOUNT per TO_TYCOON into
 * OrderListAdapter3. Tapping a row looks up the client's name and builds a Tycoon for it. It then
 * either opens the report for the single disabled section or shows a "Report By" dialog listing
 * all of them. buildWhereClause builds the same conditions as the summary query, without its
 * SELECT and GROUP BY.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class ClientWiseOrders extends TycoonListActivity
{
	ArrayList orders;
	OrderListAdapter3 adapter;
	/**
	 * Filter taken from the intent. onCreate and onBackPressed change it in place, while
	 * drill-downs receive clones narrowed to one client.
	 */
	FilterData filterData;
	Order selectedOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_report);

        if(ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();


        LinearLayout layout = (LinearLayout)findViewById(R.id.report_logo_box);
        if (Integer.parseInt(getResources().getString(R.string.debug_mode)) == 1)
			layout.addView((ReceiptPrinter.getInstance()).createIconMessageView(this, -1, getTitle().toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		else layout.setVisibility(View.GONE);

        View buttonBar = (ReceiptPrinter.getInstance()).createThreeButtonBar
			     (	this,
							1,
							-1,
							1,
						 "More", null,
						 "Back", new ActionMenuClickListener(this, (byte) 0),null,new FinishActivityClickListener(this, (byte) 0));

        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.report_dialog_main_section);
		mainLayout.addView(buttonBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));



        Intent i = getIntent();
        filterData = (FilterData)i.getParcelableExtra("FILTER_DATA");
        filterData.setSectionFlag(2,true);
        filterData.setSectionFlag(4,true);
        filterData.setSectionFlag(5,true);
        filterData.setGroupBy(2);
        filterData.updateGroupStack(2,true);
        setTitle("Bills Report"+filterData.getGroupLabel());
        
        TextView filterText = (TextView)findViewById(R.id.report_header_filter_text);
        if (filterData.describeFilter(this).trim().length() > 0)
		{
			filterText.setVisibility(View.VISIBLE);
        	filterText.setText(filterData.describeFilter(this));
		}
       
        // The summary rows are fetched on the calling thread before the adapter is set.
        orders = (DataManager.getInstance().getDatabase()).fetchPromoUsage(buildSummaryQuery(filterData));
        adapter = new OrderListAdapter3(ClientWiseOrders.this,ClientWiseOrders.this,orders);
        setListAdapter(adapter);
    }	
 

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
   	 	super.onListItemClick(l, v, position, id);
   	 	FilterData data = null;
   	 	Order selectedOrder = (Order)getListAdapter().getItem(position);

   	 	Tycoon tycoon = new Tycoon();
   	 	// The row's getDeliveryAddress value serves as the client id. It becomes the Tycoon id and
   	 	// is matched against TO_TYCOON in the lookup below.
   	 	tycoon.setTycoonId(selectedOrder.getDeliveryAddress());

   	 	String clientName;
   	 	String[] select = new String[]{"CLIENT_NAME"};
   	 	ArrayList orders = null;
   	 	try
		{
   	 		// Looks up CLIENT_NAME in table 39 for this client. The first returned record's
   	 		// getRouteName supplies the display name.
   	 		orders = (DataManager.getInstance().getDatabase()).queryRecords
    	 	(    this,
    	 		39,
				select,
				"TO_TYCOON"+"="+ ReceiptPrinter.getInstance().quote(selectedOrder.getDeliveryAddress()),
				null,
				null
			);
		}catch(Exception ex){}

	   	clientName = ((Order)orders.get(0)).getRouteName();
		tycoon.setDisplayName(clientName);


    	   	 	
   	 	if(filterData.getDisabledSections().length!=0)
   	 	{
   	 		// With exactly one disabled section the matching report opens directly. With more than
   	 		// one, the user picks a report from a dialog.
   	 		if(filterData.getDisabledSections().length==1)
   	 		{
   	 			try
		   	 	{
		   	 		// The clone is narrowed to this single client, so the next report sees only
		   	 		// its orders within the same dates and statuses.
		   	 		data = (FilterData)(filterData.clone());
			   	 	data.clearClients();
				    data.addClient(tycoon);
				    data.setAllClients(false);

		   	 	}catch(Exception ex)
				{
					ex.printStackTrace();
				}
		   	 	
		   	 	// The loop body runs once. The switch reads only the first disabled section, and
		   	 	// the trailing break ends the loop.
		   	 	for(int count = 0 ; count<filterData.getDisabledSections().length;count++)
				{
		   	 		switch(filterData.getDisabledSections()[0])
		   	 		{
		   	 			// Section 1 opens DateWiseOrders, 2 opens ClientWiseOrders, 3 opens
		   	 			// StatusWiseOrders and 0 opens OrdersList. Any other value starts nothing.
		   	 			case 1:
		   	 			{
		   	 				Intent i = new Intent(ClientWiseOrders.this,DateWiseOrders.class);
		   	 				i.putExtra("FILTER_DATA",data);
		   	 				startActivity(i);
		   	 				break;
		   	 			}
		   	 			case 2:
		   	 			{
		   	 				Intent i = new Intent(ClientWiseOrders.this,ClientWiseOrders.class);
		   	 				i.putExtra("FILTER_DATA",data);
		   	 				startActivity(i);
		   	 				break;
		   	 			}
		   	 			case 3:
		   	 			{
		   	 				Intent i = new Intent(ClientWiseOrders.this,StatusWiseOrders.class);
		   	 				i.putExtra("FILTER_DATA",data);
		   	 				startActivity(i);
		   	 				break;
		   	 			}
		   	 			case 0:
		   	 			{
		   	 				Intent i = new Intent(ClientWiseOrders.this,OrdersList.class);
		   	 				i.putExtra("FILTER_DATA",data);
		   	 				startActivity(i);
		   	 				break;
		   	 			}
		   	 		}
		   	 		break;
				}
		   	 	
   	 		}	
   	 		else
   	 		{
   	 			// Each dialog entry is the label FilterData gives for a disabled section, kept in
   	 			// the same order as getDisabledSections. ClientWiseOptionSelectListener receives
   	 			// the Tycoon to apply to the chosen report.
   	 			String[] drilldowns = new String[filterData.getDisabledSections().length];
   	 			for(int counter = 0; counter<filterData.getDisabledSections().length;counter++)
   	 			{
   	 				drilldowns[counter] = FilterData.getFilterLabel(filterData.getDisabledSections()[counter]);
   	 			}
   	 			AlertDialog.Builder dialog = new AlertDialog.Builder(ClientWiseOrders.this);
   	 			dialog.setTitle("Report By");
   	 			dialog.setItems(drilldowns,new ClientWiseOptionSelectListener(this, tycoon));
   	 			dialog.setNegativeButton("Cancel",new DismissClientWiseDialogListener(this));
   	 			dialog.show();
			}
   	 	}
    }
   
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
    	super.onActivityResult(requestCode,resultCode,data);
        switch(requestCode)
        {
            // Code 1024 starts ClientWiseOrdersExportTask, 1025 starts GenerateReportTask and 1026
            // starts GenerateAndOpenReportTask. Each runs only on RESULT_OK.
            case 1024:
            {
                if(resultCode == RESULT_OK)
                {
                	ClientWiseOrdersExportTask task =
                                new ClientWiseOrdersExportTask(this, (byte) 0);
                        task.execute(new String[] {null});
                }
                break;
            }
            case 1025:
            {
                if(resultCode == RESULT_OK)
                {
                	GenerateReportTask task =
							new GenerateReportTask(this, (byte) 0);
					task.execute("");
                }
                break;
            }
            case 1026:
            {
                if(resultCode == RESULT_OK)
                {
                	GenerateAndOpenReportTask task =
							new GenerateAndOpenReportTask(this, (byte) 0);
					task.execute(new String[] {null});
                }
                break;
            }
        }
	}
    



	/**
	 * Builds one row per client with the total ORDER_AMOUNT. For example, orders of 100, 50 and 0
	 * for the same TO_TYCOON produce a single row of 150, because zero-amount orders are excluded.
	 */
	private static String buildSummaryQuery(FilterData data)
	{
		int count = 0;
		StringBuffer tables = new StringBuffer();
		tables.append("SELECT ");
		tables.append("SUM");
		tables.append("(");
		tables.append("ORDER_AMOUNT");
		tables.append(")");
		tables.append(",");
		tables.append("TO_TYCOON");

		tables.append(" FROM ");
		tables.append(DataTableNames.getTableName(39));
		tables.append(" WHERE ");
		tables.append("ORDER_AMOUNT");
		tables.append("<>");
		tables.append(" 0 ");
		
		if(!data.getAllDates())
		{
			tables.append(" AND ");
			tables.append("DATE_TIME");
			tables.append(" >= ");
			// Dates are compared against DATE_TIME and appended unquoted, as returned by the
			// filter.
			tables.append(data.getFromDate());
			tables.append(" AND ");
			tables.append("DATE_TIME");
			tables.append(" <= ");
			tables.append(data.getToDate());
		}
		
		if(!data.getAllClients())
		{
			// The shared counter is reset so the first client gets no leading separator.
			count = 0;
			tables.append(" AND ");
			tables.append("TO_TYCOON");
			tables.append(" IN ");
			tables.append(" ( ");
			Enumeration keys = data.getClients().keys();
			while(keys.hasMoreElements())
			{
				if(++count>1)
					tables.append(" , ");
				tables.append(ReceiptPrinter.getInstance().quote((String)keys.nextElement()));
			}
			tables.append(" ) ");
		}
		int orderStatusCount = 0;
		if(!data.getAllStatuses())
		{
			tables.append(" AND ");
			tables.append("STATUS");
			tables.append(" IN ");
			tables.append(" ( ");
			// Status keys are quoted and comma-separated in the same way as the client keys.
			for(Enumeration orderStatus=data.getStatuses().keys();orderStatus.hasMoreElements();)
			{
				if(++orderStatusCount>1)
					tables.append(" , ");
				tables.append(ReceiptPrinter.getInstance().quote((String)orderStatus.nextElement()));
			}
			tables.append(" ) ");

		}
		// Grouping by TO_TYCOON matches the second selected column, so each result row pairs one
		// client with its total.
		tables.append(
					  " GROUP BY "+
					  "TO_TYCOON");
		
		return tables.toString();
	}

	/** Builds the WHERE condition of the orders matching the given filter. */
	static String buildWhereClause(FilterData data)
	{
		StringBuffer condition = new StringBuffer();
		condition.append("ORDER_AMOUNT");
		condition.append("<>");
		// Every condition starts from the nonzero-amount test, so the optional parts can each
		// begin with AND. When every "all" flag is set, only this test remains.
		condition.append(" 0 ");

		if(!data.getAllDates())
		{
			condition.append(" AND ");
			condition.append("DATE_TIME");
			condition.append(" >= ");
			condition.append(data.getFromDate());
			condition.append(" AND ");
			condition.append("DATE_TIME");
			condition.append(" <= ");
			condition.append(data.getToDate());
		}

		if(!data.getAllClients())
		{
			int count = 0;
			condition.append(" AND ");
			condition.append("TO_TYCOON");
			condition.append(" IN ");
			condition.append(" ( ");
			Enumeration keys = data.getClients().keys();
			while(keys.hasMoreElements())
			{
				if(++count>1)
					condition.append(" , ");
				condition.append(ReceiptPrinter.getInstance().quote((String)keys.nextElement()));
			}
			condition.append(" ) ");
		}

		if(!data.getAllStatuses())
		{
			int orderStatusCount = 0;
			condition.append(" AND ");
			condition.append("STATUS");
			condition.append(" IN ");
			condition.append(" ( ");
			for(Enumeration orderStatus=data.getStatuses().keys();orderStatus.hasMoreElements();)
			{
				if(++orderStatusCount>1)
					condition.append(" , ");
				condition.append(ReceiptPrinter.getInstance().quote((String)orderStatus.nextElement()));
			}
			condition.append(" ) ");
		}

		return condition.toString();
	}

	@Override
    public void onBackPressed()
    {
    	// Only section 2 and its group stack entry are cleared here. Flags 4 and 5 set in onCreate
    	// stay as they are.
    	filterData.setSectionFlag(2,false);
		filterData.updateGroupStack(2,false);
		finish();
    }

}
