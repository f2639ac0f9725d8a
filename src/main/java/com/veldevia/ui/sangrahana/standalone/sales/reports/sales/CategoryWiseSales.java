/*
 * Shows sales totals broken down by category, using a FilterData parcel taken from the launching
 * intent and handing row loading to CategoryLoadTask. onCreate marks group 2 as in use and adds a
 * history entry, and onBackPressed reverses both before closing. Tapping a row narrows a cloned
 * filter to that row's category and opens the breakdown screen for a group listed by
 * getDisabledGroups: directly when exactly one is listed, or through a "Report By" dialog when
 * there are more. getReportQuery builds the SQL text for the per-category totals, and
 * onActivityResult starts report, export or export-and-mail tasks on RESULT_OK.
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
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class CategoryWiseSales extends TycoonListActivity{
	
	ArrayList reportItems;
	/**
	 * Filter state from the launching intent; row taps clone it, so this screen's copy keeps its
	 * own category selection.
	 */
	FilterData filterData;
	CategoryWiseSalesAdapter salesHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fixed_basic_list_layout);

    	if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
    		ReceiptPrinter.getInstance().setupDefaults();
    	}
		
	 	// The resource string is parsed as an integer: 1 adds an icon header showing the title,
	 	// and any other number hides the collapsing area.
	 	if(Integer.parseInt(getResources().getString(R.string.pref_is_language_option_flag))==1) {
	 		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.collapsingarea);
	 		
	 		mainLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(),null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	 	}else
	 	{
	 		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.collapsingarea);
	 		mainLayout.setVisibility(View.GONE);
	 	}
		
		// "More" is wired to ExportMenuClickListener2 and "Back" to CloseScreenClickListener; the
		// middle slot gets no label or listener.
		View footerView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1,
			"More", null,"Back", new ExportMenuClickListener2(this, (byte) 0), null,
			new CloseScreenClickListener(this, (byte) 0));
		
		LinearLayout footerLayout=(LinearLayout) findViewById(R.id.footer_layout);
		footerLayout.addView(footerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		Intent intent = getIntent();
		// The intent must carry FILTER_DATA, since the calls below dereference it with no null
		// check.
		filterData = (FilterData) intent.getParcelableExtra("FILTER_DATA");	
		// Code 2 is the group that onListItemClick maps to CategoryWiseSales; onBackPressed clears
		// this flag and the history entry added below.
		filterData.setGroupEnabled(2, true);
		filterData.setReportType(2);
		
		setTitle("Sales Report"+filterData.getTypeLabel());
		filterData.updateHistory(2, true);
		TextView textFilters=(TextView)findViewById(R.id.textview_filters);
		// The filter summary is shown only when the history text has non-blank content.
		if(filterData.buildHistoryText(this).trim().length()>0) {
			textFilters.setVisibility(View.VISIBLE);
			textFilters.setText(filterData.buildHistoryText(this));
		}
		
		CategoryLoadTask task = new CategoryLoadTask(this);
		task.execute();
		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// Each row is a ProductInfo2, and its category name is used to find the full category
		// record.
		ProductInfo2 paymentItem = (ProductInfo2)getListAdapter().getItem(position);
		
		// When no groups are listed, there is nowhere to drill into, so the tap does nothing.
		if(filterData.getDisabledGroups().length==0){
			return;
		}
		
		ArrayList categories = null;
		
		try{
			// Table 9 is searched by exact CATEGORY_NAME; a query failure is printed and then
			// handled like an empty result, and only the first match is used.
			categories = DataManager.getInstance().getDatabase().queryRecords(this, 9, null, "CATEGORY_NAME = "+ReceiptPrinter.getInstance().quote(paymentItem.getCategoryName()), null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if(categories == null || categories.isEmpty()){
			return;
		}
		
		final CatagoryItem catItem = (CatagoryItem)categories.get(0);
		
		// With two or more groups, for example codes {0, 3}, the dialog lists their labels in that
		// order, and CategoryItemClickListener receives the resolved category.
		if(filterData.getDisabledGroups().length != 1){
			
			String[] choices = new String[filterData.getDisabledGroups().length];
			
			for (int i = 0; i < filterData.getDisabledGroups().length; i++)
				choices[i] = FilterData.getLabel(filterData.getDisabledGroups()[i]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Report By");
			builder.setItems(choices, new CategoryItemClickListener(this, catItem));
			builder.setNegativeButton("Cancel", new CategoryCancelClickListener(this));
			builder.show();
			
			return;
		}
		
		FilterData newFilterData = null;
		
		try{
			// The clone lets the next screen work on this single category while this screen's
			// filter stays as it was.
			newFilterData = (FilterData)filterData.clone();
			newFilterData.clearCategories();
			newFilterData.addCategory(catItem);
			newFilterData.setCategoryAll(false);
		}catch(CloneNotSupportedException e){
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
		
		// Each code only acts on RESULT_OK; 1024 runs the category report, 1025 the export and
		// 1026 the export-and-mail task.
		case 1024:
			
			if(resultCode == RESULT_OK){
				
				CategoryReportTask task = new CategoryReportTask(this);
				task.execute(new String[]{null});
			}			
			break;
			
		case 1025:
			
			if(resultCode == RESULT_OK){
				
				ExportReportTask task = new ExportReportTask(this, (byte) 0);
				task.execute(new String[]{""});
			}				
			break;
			
		case 1026:
			
			if(resultCode == RESULT_OK){
				
				ExportAndMailReportTask task = new ExportAndMailReportTask(this, (byte) 0);
				task.execute(new String[]{null});
			}				
			break;
		}
	}
	
	// Builds the sales query grouped by category for the given filters.
	static String getReportQuery(FilterData data) {
		// Counts the commodity ids already written, so a separator goes before every id after the
		// first.
		int commodityCount = 0;
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append("SUM(QUANTITY)");
		buffer.append(",");
		// Each sale line contributes quantity times unit price minus its discount, e.g. 3 × 10 − 2
		// = 28, while cost is quantity times AVG_PURCHASE_PRICE.
		buffer.append("SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) )");
		buffer.append(" AS ");
		buffer.append("REVENUE");
		buffer.append(",");
		buffer.append("SUM((QUANTITY * AVG_PURCHASE_PRICE))");
		buffer.append(" AS ");
		buffer.append("COST_PRICE");
		buffer.append(",");
		buffer.append("CATEGORY_ID");
		buffer.append(",");
		buffer.append("CATEGORY_NAME");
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
		// The date bounds are appended as raw values, and both ends are inclusive.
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
			buffer.append("CLIENT_ID");
			buffer.append(" IN ");
			buffer.append(" ( ");
			// The client filter's keys are used as ids, each one passed through quote; two keys
			// give "( first , second )".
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
		// Returns one row per category id, with CATEGORY_NAME taken from that group's rows.
		buffer.append(" GROUP BY ");
		buffer.append(DataTableNames.getTableName(16)+".CATEGORY_ID");
		return buffer.toString();
	}
	
	@Override
	public void onBackPressed() {
		// Undoes onCreate's group flag and history entry on the filter before closing.
		filterData.setGroupEnabled(2, false);
		filterData.updateHistory(2, false);
		finish();
	}
}
