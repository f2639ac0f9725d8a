/*
 * Shows sales totals broken down by client, using a FilterData parcel taken from the launching
 * intent and handing row loading to ClientLoadTask. onCreate marks group 1 as in use and adds a
 * history entry, and onBackPressed reverses both. Tapping a row builds a Tycoon for that client,
 * narrows a cloned filter to it and opens the breakdown screen for a group listed by
 * getDisabledGroups, either directly or through a "Report By" dialog. getReportQuery builds the
 * SQL text for the per-client totals, and onActivityResult starts one of three tasks on RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class ClientWiseSales extends TycoonListActivity{
	
	ArrayList reportItems;
	/**
	 * Filter state from the launching intent; row taps clone it, so this screen's copy keeps its
	 * own client selection.
	 */
	FilterData filterData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fixed_basic_list_layout);

    	if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
    		ReceiptPrinter.getInstance().setupDefaults();
    	}
	 	// A resource value of 1 adds an icon header showing the title, and any other number hides
	 	// the collapsing area.
	 	if(Integer.parseInt(getResources().getString(R.string.pref_is_language_option_flag))==1) {
	 		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.collapsingarea);
	 		
	 		mainLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(),null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	 	}else
	 	{
	 		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.collapsingarea);
	 		mainLayout.setVisibility(View.GONE);
	 	}
		
		Intent intent = getIntent();		
		// The intent must carry FILTER_DATA, since the calls below dereference it.
		filterData = (FilterData) intent.getParcelableExtra("FILTER_DATA");		
		// Code 1 is the group that onListItemClick maps to ClientWiseSales; onBackPressed clears
		// this flag and the history entry.
		filterData.setGroupEnabled(1, true);
		filterData.updateHistory(1, true);
		filterData.setReportType(1);
		
		setTitle("Sales Report"+filterData.getTypeLabel());
		
		TextView textFilters=(TextView)findViewById(R.id.textview_filters);
		// The filter summary is shown only when the history text has non-blank content.
		if(filterData.buildHistoryText(this).trim().length()>0) {
			textFilters.setVisibility(View.VISIBLE);
			textFilters.setText(filterData.buildHistoryText(this));
		}
		
		// "More" is wired to ExportOptionsClickListener and "Back" to FinishClickListener.
		View footerView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1,
				"More", null,"Back" , new ExportOptionsClickListener(this), null,
				new FinishClickListener(this));
			
			LinearLayout footerLayout=(LinearLayout) findViewById(R.id.footer_layout);
			footerLayout.addView(footerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		

		ClientLoadTask task = new ClientLoadTask(ClientWiseSales.this);
		task.execute();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		ProductInfo2 paymentItem = (ProductInfo2)getListAdapter().getItem(position);
		
		// A client row carries the client id in its product-name field and the display name in its
		// material field, so these are copied into a Tycoon for the filter.
		Tycoon clientItem = new Tycoon();		
		clientItem.setTycoonId(paymentItem.getProductName());
		clientItem.setDisplayName(paymentItem.getMaterial());
		
		// When no groups are listed, the tap does nothing.
		if(filterData.getDisabledGroups().length==0){
			return;
		}
		
		// With two or more groups, the user picks one from their labels, and
		// FilterTypeSelectListener receives the client built above.
		if(filterData.getDisabledGroups().length != 1){
			
			String[] choices = new String[filterData.getDisabledGroups().length];
			
			for (int i = 0; i < filterData.getDisabledGroups().length; i++)
				choices[i] = FilterData.getLabel(filterData.getDisabledGroups()[i]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Report By");
			builder.setItems(choices, new FilterTypeSelectListener(this, clientItem));
			builder.setNegativeButton("Cancel", new ClientSalesDismissListener(this));
			builder.show();
			
			return;
		}
		
		FilterData newFilterData = null;
		
		try{
			// The clone narrows the next screen to this one client while leaving this screen's
			// filter unchanged; any exception is only printed.
			newFilterData = (FilterData)filterData.clone();
			newFilterData.clearClients();
			newFilterData.addClient(clientItem);
			newFilterData.setClientAll(false);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Codes 0 to 3 open the date, client, category and commodity screens; any other code does
		// nothing.
		switch(filterData.getDisabledGroups()[0]){
		
		case 0:
			Intent intent = new Intent(this, DateWiseSales.class).putExtra("FILTER_DATA", newFilterData);
			startActivity(intent);
			break;
			
		case 1:
			intent = new Intent(this, ClientWiseSales.class).putExtra("FILTER_DATA", newFilterData);
			startActivity(intent);
			break;
			
		case 2:
			intent = new Intent(this, CategoryWiseSales.class).putExtra("FILTER_DATA", newFilterData);
			startActivity(intent);
			break;
			
		case 3:
			intent = new Intent(this, CommodityWiseSales.class).putExtra("FILTER_DATA", newFilterData);
			startActivity(intent);
			break;
		}			
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode){
		
		// Each code only acts on RESULT_OK; 1024 runs ClientReportTask2, 1025 DetailedReportTask
		// and 1026 ClientReportTask.
		case 1024:
			
			if(resultCode == RESULT_OK){
				
				ClientReportTask2 task = new ClientReportTask2(this);
				task.execute(new String[]{null});
			}			
			break;
			
		case 1025:
			
			if(resultCode == RESULT_OK){
				
				DetailedReportTask task = new DetailedReportTask(this);
				task.execute(new String[]{""});
			}				
			break;
			
		case 1026:
			
			if(resultCode == RESULT_OK){
				
				ClientReportTask task = new ClientReportTask(this, (byte) 0);
				task.execute(new String[]{null});
			}				
			break;
		}
	}
	
	// Builds the sales query grouped by client for the given filters.
	static String getReportQuery(FilterData data) {
		// Counts the commodity ids already written, so a separator goes before every id after the
		// first.
		int commodityCount = 0;
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append("SUM(QUANTITY)");
		buffer.append(",");
		// Each sale line contributes quantity times unit price minus its discount, e.g. 2 × 15 − 5
		// = 25, while cost is quantity times AVG_PURCHASE_PRICE.
		buffer.append("SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) )");
		buffer.append(" AS ");
		buffer.append("REVENUE");
		buffer.append(",");
		buffer.append("SUM((QUANTITY * AVG_PURCHASE_PRICE))");
		buffer.append(" AS ");
		buffer.append("COST_PRICE");
		buffer.append(",");
		buffer.append("CLIENT_ID");
		buffer.append(",");
		// COMMODITY_ID is selected but not grouped, so each client row carries the value from one
		// of that client's sale lines.
		buffer.append(DataTableNames.getTableName(16)+".COMMODITY_ID");
		buffer.append(" FROM ");
		buffer.append(DataTableNames.getTableName(16));
		buffer.append(" WHERE ");
		// Promo lines and ordinary lines are never mixed: a non-zero PROMO_ITEM_ID selects promo
		// items, zero selects the rest.
		if(data.isPromoItems()) {
			buffer.append(DataTableNames.getTableName(16)+".PROMO_ITEM_ID");
			buffer.append(" != ");
			buffer.append(0);
		}else {
			buffer.append(DataTableNames.getTableName(16)+".PROMO_ITEM_ID");
			buffer.append(" = ");
			buffer.append(0);
		}
		buffer.append(" AND ");
		buffer.append("STATUS");
		buffer.append("<>");
		buffer.append("\"");
		buffer.append("Cancelled");
		buffer.append("\"");
		// Date bounds are appended as raw values, and both ends are inclusive.
		if(!data.getDateAll()) {
			buffer.append(" AND ");
			buffer.append("BILL_DATE");
			buffer.append(" >= ");
			buffer.append(data.getFromDate());
			buffer.append(" AND ");
			buffer.append("BILL_DATE");
			buffer.append(" <= ");
			buffer.append(data.getToDate());
		}
		if(!data.getClientAll()) {
			buffer.append(" AND ");
			buffer.append(DataTableNames.getTableName(16)+".CLIENT_ID");
			buffer.append(" IN ");
			buffer.append(" ( ");
			// Client filter keys become the IN list, each passed through quote and separated by "
			// , ".
			Enumeration clients = data.getClientFilter().keys();
			int count = 0;
			while(clients.hasMoreElements()) {
				count++;
				if(count > 1) {
					buffer.append(" , ");
				}
				buffer.append(ReceiptPrinter.getInstance().quote((String)clients.nextElement()));
			}
			buffer.append(" ) ");
		}
		if(!data.getCategoryAll()) {
			buffer.append(" AND ");
			buffer.append(DataTableNames.getTableName(16)+".CATEGORY_ID");
			buffer.append(" IN ");
			buffer.append(" ( ");
			Enumeration categories = data.getCategoryFilter().keys();
			int count = 0;
			while(categories.hasMoreElements()) {
				count++;
				if(count > 1) {
					buffer.append(" , ");
				}
				buffer.append(ReceiptPrinter.getInstance().quote((String)categories.nextElement()));
			}
			buffer.append(" ) ");
		}
		if(!data.getCommodityAll()) {
			buffer.append(" AND ");
			buffer.append(DataTableNames.getTableName(16)+".COMMODITY_ID");
			buffer.append(" IN ");
			buffer.append(" ( ");
			Enumeration commodities = data.getCommodityFilter().keys();
			while(commodities.hasMoreElements()) {
				if(++commodityCount > 1) {
					buffer.append(" , ");
				}
				buffer.append(ReceiptPrinter.getInstance().quote((String)commodities.nextElement()));
			}
			buffer.append(" ) ");
		}
		// Returns one row per client id; the statement is also printed to standard output before
		// it is returned.
		buffer.append(" GROUP BY ");
		buffer.append(DataTableNames.getTableName(16)+".CLIENT_ID");
		System.out.println(buffer.toString());
		return buffer.toString();
	}
	
	@Override
	public void onBackPressed() {
		// Undoes onCreate's group flag and history entry before closing.
		filterData.setGroupEnabled(1, false);
		filterData.updateHistory(1, false);
		finish();
	}

}
