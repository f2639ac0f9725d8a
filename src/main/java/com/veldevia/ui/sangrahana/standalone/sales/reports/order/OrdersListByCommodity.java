/*
 * Lists orders that contain chosen commodities, taking a FilterData from the intent under
 * "FILTER_DATA". onCreate builds the header and button bar, saves section flags 1 to 3, forces
 * flags 0 to 3 on, and calls updateGroupStack(0, true), then sets the title and filter label. It
 * passes the SELECT statement from buildQuery to fetchDailyTotals and shows the resulting rows,
 * each an ItemCatalogEntry, through an OrderItemAdapter. Tapping a row opens OrderDetailScreen
 * with that entry's code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class OrdersListByCommodity extends ListActivity {
	
	OrderItemAdapter adapter;
	ArrayList orders;
	/**
	 * Flags 1 to 3 as received, captured before onCreate forces them on.
	 */
	boolean savedFilter1 = false;
	boolean savedFilter2 = false;
	boolean savedFilter3 = false;
	boolean savedFilter4 = false;
	FilterData filterData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_list_screen);
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.itemListScreenLabelLayout);
		if (Integer.parseInt(this.getResources().getString(R.string.header_info_bar)) == 1) {
			// Display a title bar at the top
			View labelView = ReceiptPrinter.getInstance().createIconMessageView(this,
					-1, getTitle().toString(), null);
			headerLayout.addView(labelView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		} else
			// Skip it, so hide the layout control
			headerLayout.setVisibility(View.GONE);
		// Register click handlers for buttons at bottom
		View buttonLayout = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				1, -1, 1, "More", null,
				"Back", new FilterMenuClickListener(this), null,
				new CommodityScreenCloseListener(this));
		// Add this inflated layout to our list screen
		LinearLayout buttonParent = (LinearLayout) findViewById(R.id.itemListScreenButtonBarParent);
		buttonParent.addView(buttonLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		// Extract filter data sent by the calling screen
		filterData = (FilterData) getIntent().getParcelableExtra(
				"FILTER_DATA");
		// Read before the setSectionFlag calls below, which would otherwise make all three read
		// true.
		savedFilter2 = (Boolean) filterData
				.getSectionFlags().get(2);
		savedFilter3 = (Boolean) filterData
				.getSectionFlags().get(3);
		savedFilter1 = (Boolean) filterData
				.getSectionFlags().get(1);
		filterData.setSectionFlag(0, true);
		filterData.setSectionFlag(2, true);
		filterData.setSectionFlag(3, true);
		filterData.setSectionFlag(1, true);
		filterData.setGroupBy(0);
		filterData.updateGroupStack(0, true);
		// Set screen title (including group label)
		setTitle("Orders Report" + filterData.getGroupLabel());
		// Set filter criteria label
		TextView filterLabel = (TextView) findViewById(R.id.itemListFilterLabel);
		if (filterData.describeFilter(this).trim().length() > 0) {
			filterLabel.setVisibility(View.VISIBLE);
			filterLabel.setText(filterData.describeFilter(this));
		}
		
		// The whole SELECT from buildQuery goes to fetchDailyTotals; a null result is replaced by
		// an empty list before the adapter is built.
		orders = DataManager
				.getInstance()
				.getDatabase()
				.fetchDailyTotals(buildQuery(filterData));
		if (orders == null)
			orders = new ArrayList();
		
		adapter = new OrderItemAdapter(this, this, orders); 
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		super.onListItemClick(l, v, position, id);
		// Rows on this screen are ItemCatalogEntry objects, and getCode supplies the value sent as
		// ORDER_NUMBER.
		ItemCatalogEntry item = (ItemCatalogEntry) l
				.getItemAtPosition(position);
		Intent intent = new Intent(this, OrderDetailScreen.class);
		// Pass on order number to OrderDetailScreen activity which looks
		// up the order instance using the order number
		intent.putExtra("ORDER_NUMBER", item.getCode());
		startActivity(intent);
	}
	
	// Builds the query selecting order numbers that contain the filtered commodities
	private static String buildQuery(FilterData filterData) {
		
		// For commodities A and B the query reads SELECT ORDER_NUMBER FROM the table
		// DataTableNames gives for 40 WHERE COMMODITY_ID IN ( A , B ), with each id passed through
		// quote.
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append("ORDER_NUMBER");
		buffer.append(" FROM ");
		buffer.append(DataTableNames.getTableName(40));
		buffer.append(" WHERE ");
		buffer.append("COMMODITY_ID");
		buffer.append(" IN ");
		buffer.append(" ( ");
		// index lets the comma go before every id but the first.
		int index = 0;
		Enumeration ids = filterData.getCommodities().keys();
		while (ids.hasMoreElements()) {
			index++;
			if (index > 1)
				buffer.append(" , ");
			buffer.append(ReceiptPrinter.getInstance().quote((String) ids.nextElement()));
		}
		buffer.append(" ) ");
		return buffer.toString();
	}
}
