/*
 * Shows an orders report list driven by a FilterData passed in the launching intent under
 * "FILTER_DATA". onCreate builds the header and button bar, saves section flags 1 to 3, forces
 * flags 0 to 3 on, and calls updateGroupStack(0, true). It then queries order records with the
 * WHERE clause from buildSelection, newest DATE_TIME first, and hands them to an
 * OrderListAdapter2. Tapping a row opens OrderDetailScreen, and results for request codes 1024 to
 * 1027 start an export task. onBackPressed reverses the flag and group changes, turning off only
 * the flags this screen switched on, then finishes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class OrdersList extends TycoonListActivity {
	
	OrderListAdapter2 adapter;
	ArrayList orders;
	/**
	 * Section flags 1 to 3 as they arrived, so onBackPressed can clear only the ones that were
	 * off.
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
		if (ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.itemListScreenLabelLayout);
		// The header bar appears only when the header_info_bar string resource parses to 1; any
		// other number hides the header layout.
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
				"Back", new ExportOptionsClickListener(this), null,
				new CloseScreenClickListener(this));
		// Add this inflated layout to our list screen
		LinearLayout buttonParent = (LinearLayout) findViewById(R.id.itemListScreenButtonBarParent);
		buttonParent.addView(buttonLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		// Extract filter data sent by the calling screen
		filterData = (FilterData) getIntent().getParcelableExtra(
				"FILTER_DATA");
		// These must be read before the setSectionFlag calls below overwrite them; read afterwards
		// they would all be true and onBackPressed would leave every flag on.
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
		// onBackPressed pairs this with updateGroupStack(0, false).
		filterData.setGroupBy(0);
		filterData.updateGroupStack(0, true);
		// Set screen title (including group label)
		setTitle("Orders Report" + filterData.getGroupLabel());
		// Set filter criteria label
		TextView filterLabel = (TextView) findViewById(R.id.itemListFilterLabel);
		// The label keeps its layout state unless the description has non-blank text.
		if (filterData.describeFilter(this).trim().length() > 0) {
			filterLabel.setVisibility(View.VISIBLE);
			filterLabel.setText(filterData.describeFilter(this));
		}
		
		try {
			orders = DataManager.getInstance().getDatabase().queryRecords(this,
					39,
					null,
					buildSelection(filterData), null,
					"DATE_TIME DESC");
		} catch (Exception e) {
		}
		// If the query throws or returns null, an empty list is used, so the adapter always gets a
		// list.
		if (orders == null)
			orders = new ArrayList();
		
		adapter = new OrderListAdapter2(this, this, orders); 
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		super.onListItemClick(l, v, position, id);
		Order item = (Order) l.getItemAtPosition(position);
		Intent intent = new Intent(this, OrderDetailScreen.class);
		// Pass on order number to OrderDetailScreen activity which looks
		// up the order instance using the order number
		intent.putExtra("ORDER_NUMBER", item.getRouteCode());
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		
		super.onActivityResult(requestCode, resultCode, intent);
		// Each request code starts one export task, and only when the launched screen returned
		// RESULT_OK; other codes and results do nothing.
		switch (requestCode) {
		case 1024:
			if (resultCode == RESULT_OK)
				new ExportOrdersDialogTask(this).execute((String) null);
			break;
		case 1025:
			if (resultCode == RESULT_OK)
				new ExportOrdersAgentTask(this).execute("");
			break;
		case 1026:
			if (resultCode == RESULT_OK)
				new ExportOrdersShareTask(this).execute((String) null);
			break;
		case 1027:
			if (resultCode == RESULT_OK)
				new ExportOrdersSimpleTask(this).execute((String) null);
			break;
		}
	}
	
	// Builds the WHERE clause for the orders query from the filter settings
	private static String buildSelection(FilterData filterData){
		// The nonzero-amount condition always comes first so each optional part can begin with
		// AND; with a date range of 100 to 200 and clients 7 and 9, the result is ORDER_AMOUNT<> 0
		// AND DATE_TIME >= 100 AND DATE_TIME <= 200 AND TO_TYCOON IN ( the two ids, each passed
		// through quote and separated by a comma ).
		StringBuffer buffer = new StringBuffer();
		buffer.append("ORDER_AMOUNT");
		buffer.append("<>");
		buffer.append(" 0 ");
		if (!filterData.getAllDates()) {
			buffer.append(" AND ");
			buffer.append("DATE_TIME");
			buffer.append(" >= ");
			// The from and to values are appended unquoted, and both ends of the range are
			// inclusive.
			buffer.append(filterData.getFromDate());
			buffer.append(" AND ");
			buffer.append("DATE_TIME");
			buffer.append(" <= ");
			buffer.append(filterData.getToDate());
		}
		if (!filterData.getAllClients()) {
			buffer.append(" AND ");
			buffer.append("TO_TYCOON");
			buffer.append(" IN ");
			buffer.append(" ( ");
			int index = 0;
			Enumeration ids = filterData.getClients().keys();
			while (ids.hasMoreElements()) {
				// index counts the ids appended so far, so the comma goes before every id except
				// the first.
				index++;
				if (index > 1)
					buffer.append(" , ");
				buffer.append(ReceiptPrinter.getInstance().quote((String) ids.nextElement()));
			}
			buffer.append(" ) ");
		}
		// Statuses use the same IN-list pattern as clients, over the keys of getStatuses.
		if (!filterData.getAllStatuses()) {
			buffer.append(" AND ");
			buffer.append("STATUS");
			buffer.append(" IN ");
			buffer.append(" ( ");
			int index = 0;
			Enumeration ids = filterData.getStatuses().keys();
			while (ids.hasMoreElements()) {
				index++;
				if (index > 1)
					buffer.append(" , ");
				buffer.append(ReceiptPrinter.getInstance().quote((String) ids.nextElement()));
			}
			buffer.append(" ) ");
		}
		return buffer.toString();
	}

	@Override
	public void onBackPressed() {
		// Restore defaults (remove no-filter settings used for current group)
		filterData
				.setSectionFlag(0, false);
		// Flags 1 to 3 are cleared only if they were off when this screen started; flag 0 is
		// cleared unconditionally above.
		if(!savedFilter2){
			filterData.setSectionFlag(2, false);
		}
		
		if(!savedFilter3){
			filterData.setSectionFlag(3, false);
		}
		if(!savedFilter1){
			filterData.setSectionFlag(1, false);
		}
		filterData.updateGroupStack(
				0,
				false);

		finish();
	}
	
}
