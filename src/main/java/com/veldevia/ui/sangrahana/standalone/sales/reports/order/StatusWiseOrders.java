/*
 * Shows order totals grouped by status and lets the user drill into one status. onCreate reads the
 * FilterData passed as FILTER_DATA and switches it to group by status. It then runs
 * buildStatusQuery through the database and lists the rows. A row click either asks which section
 * to report by next or opens that section's screen with a copy of the filter narrowed to the
 * clicked status. onActivityResult starts an export, email or status export task for request codes
 * 1024, 1025 and 1026 when the result is OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.Order;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class StatusWiseOrders extends TycoonListActivity {

	/**
	 * Holds the filter criteria for this screen; onCreate reads it from the intent and marks it
	 * for status grouping, a row click clones it to drill down, and back clears its flag 3.
	 */
	FilterData filterData;
	/**
	 * Holds the rows returned by fetchSalesByCategory for the status query; the list adapter hands
	 * them back as Order items.
	 */
	ArrayList orders;

	StatusWiseOrdersAdapter orderAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regular_list_screen_layout);
		
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		LinearLayout iconInfoBar = (LinearLayout)this.findViewById(R.id.quotationItemsInfoBar);
		// The resource is parsed as an integer, so a non-numeric value throws here; when it is 1
		// the bar shows an icon message with the screen title, otherwise the bar is hidden.
		if (Integer.parseInt(this.getResources().getString(
				R.string.tycoon_single_activity_app)) == 1){
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			iconInfoBar.addView(ReceiptPrinter.getInstance().
					createIconMessageView(this, -1, this.getTitle().toString(), null), layoutParams);
		}
		else
			iconInfoBar.setVisibility(View.GONE);
		
		// More is handled by StatusWiseOptionsClickListener and Back by
		// FinishStatusWiseClickListener; the middle slot gets no label and no listener.
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(
								this, 1, -1, 1, 
								"More", null, "Back", 
								new StatusWiseOptionsClickListener(this, (byte) 0), 
								null, new FinishStatusWiseClickListener(this, (byte) 0));
		LinearLayout buttonBarContainer = (LinearLayout)this.findViewById(R.id.bottomButtonBarContainer);
		
		LinearLayout.LayoutParams layoutParams = 
			new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
										  ViewGroup.LayoutParams.MATCH_PARENT);
		buttonBarContainer.addView(buttonBar, layoutParams);

		//	Read the filter criteria and group the report by status
		filterData = (FilterData)this.getIntent().getParcelableExtra("FILTER_DATA");
		// A missing FILTER_DATA extra leaves filterData null and makes this call fail. Section 3
		// is flagged, used as the group-by and pushed on the group stack, and sections 4 and 5 are
		// flagged as well.
		filterData.setSectionFlag(3, true);

		filterData.setGroupBy(3);
		filterData.updateGroupStack(3, true);

		filterData.setSectionFlag(4, true);
		filterData.setSectionFlag(5, true);
		
		// getGroupLabel is appended directly after the text; no separator is added here.
		this.setTitle("Orders Report" + filterData.getGroupLabel());
		
		TextView filterInfo = (TextView)this.findViewById(R.id.filterInfo);
		// The info line becomes visible only when the description has visible text; a blank
		// description leaves the view as the layout set it.
		if (filterData.describeFilter(this).trim().length() > 0){
			filterInfo.setVisibility(View.VISIBLE);
			filterInfo.setText(filterData.describeFilter(this));
		}
		
		String orderQuery = buildStatusQuery(filterData);
		// The status query runs on the UI thread during onCreate.
		orders = DataManager.getInstance().getDatabase().fetchSalesByCategory(orderQuery);
		
		orderAdapter = new StatusWiseOrdersAdapter(this, this, orders); 
		this.setListAdapter(orderAdapter);
	}
	
	protected void onListItemClick(ListView l, View v, int position, long id){
		super.onListItemClick(l, v, position, id);
		
		// The row is read before the section check but is used only when a drill-down follows.
		Order order = (Order)this.getListAdapter().getItem(position);
		
		// With no disabled sections the click does nothing; with more than one, the user picks
		// among their labels; with exactly one, that section's screen opens directly.
		if (filterData.getDisabledSections().length == 0)
			return;

		if (filterData.getDisabledSections().length > 1){
			// The dialog entries follow the getDisabledSections order, so a picked position
			// matches the same index in that array.
			String[] sections = new String[filterData.getDisabledSections().length];
			for (int i=0; i < filterData.getDisabledSections().length; i++)
				sections[i] = filterData.getFilterLabel(filterData.getDisabledSections()[i]);

			AlertDialog.Builder regdateAlertDialog = new AlertDialog.Builder(this);
			regdateAlertDialog.setTitle("Report By");
			regdateAlertDialog.setItems(sections, new ReportTypeClickListener2(this, order));
			regdateAlertDialog.setNegativeButton("Cancel", new DismissClickListener(this));
			regdateAlertDialog.show();
		}else{
			FilterData clonedFilterData = null;
			try {
				// The clone is narrowed to the clicked row by adding its getEmail value as a
				// status and turning off all-statuses; if cloning throws, the trace is printed and
				// the next screen receives a null FILTER_DATA extra.
				clonedFilterData = (FilterData)filterData.clone();
				clonedFilterData.addStatus(order.getEmail(), order.getEmail());
				clonedFilterData.setAllStatuses(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Section ids map to screens: 1 to DateWiseOrders, 2 to ClientWiseOrders, 3 to
			// StatusWiseOrders again and 0 to OrdersList; any other id starts nothing.
			switch (filterData.getDisabledSections()[0]){
				case 1:
					this.startActivity(new Intent(this, DateWiseOrders.class).putExtra(
							"FILTER_DATA", clonedFilterData));
					break;

				case 2:
					this.startActivity(new Intent(this, ClientWiseOrders.class).putExtra(
							"FILTER_DATA", clonedFilterData));
					break;

				case 3:
					this.startActivity(new Intent(this, StatusWiseOrders.class).putExtra(
							"FILTER_DATA", clonedFilterData));					
					break;

				case 0:
					this.startActivity(new Intent(this, OrdersList.class).putExtra(
							"FILTER_DATA", clonedFilterData));					
					break;
			}			
		}		
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each task runs only when the code screen returned RESULT_OK; any other request code,
		// 1027 included, is ignored here.
		switch (requestCode){
			case 1024:
				if (resultCode == RESULT_OK)
					new ReportExportTask(this, (byte) 0).execute(new String[0]);
				break;
				
			case 1025:
				if (resultCode == RESULT_OK)
					new ReportEmailTask(this, (byte) 0).execute(new String[0]);
				break;

			case 1026:
				if (resultCode == RESULT_OK)
					new StatusWiseOrdersExportTask(this, (byte) 0).execute(new String[0]);
				break;
					
		}
	}
	
	/**
	 * Sums ORDER_AMOUNT per STATUS over table 39 and skips zero amounts. Each filter adds an AND
	 * clause only when its all-values switch is off: dates as an inclusive range appended
	 * unquoted, and clients and statuses as IN lists of quoted values. With all dates and statuses
	 * on and clients a and b, the query reads SELECT SUM(ORDER_AMOUNT),STATUS FROM <table> WHERE
	 * ORDER_AMOUNT<> 0 AND TO_TYCOON IN ( quote(a) , quote(b) ) GROUP BY STATUS.
	 */
	private static String buildStatusQuery(FilterData filterData){
		StringBuffer selection = new StringBuffer();
		
		selection.append("SELECT ").append("SUM").append("(").append(
						"ORDER_AMOUNT").append(")").append(",").append(
						"STATUS");
		
		selection.append(" FROM ").append(DataTableNames.getTableName(39));
		
		selection.append(" WHERE ").append("ORDER_AMOUNT").append("<>").append(" 0 ");
		
		//	Handle the date filter criteria
		if (!filterData.getAllDates()){
			selection.append(" AND ").append("DATE_TIME").append(
							" >= ").append(filterData.getFromDate()).append(" AND ").append(
							"DATE_TIME").append(
							" <= ").append(filterData.getToDate());
		}

		//	Process the client filter criteria next		
		if (!filterData.getAllClients()){
			selection.append(" AND ").append("TO_TYCOON").append(" IN ").append(" ( ");

			// The counter puts a comma before each value after the first; an empty client table
			// would leave IN ( ) with nothing inside.
			Enumeration clientEmails = filterData.getClients().keys();
			int clientCount = 0;
			while (clientEmails.hasMoreElements()){
                clientCount++;
				
				if (clientCount > 1)
					selection.append(" , ");
			
				selection.append(ReceiptPrinter.getInstance().quote((String)clientEmails.nextElement()));
			}
			selection.append(" ) ");
		}

		// Statuses use the same IN-list pattern, and this is the clause the drill-down clone
		// enables by turning off all-statuses.
		if (!filterData.getAllStatuses()){
			selection.append(" AND ").append("STATUS").append(" IN ").append(" ( ");

			Enumeration statuses = filterData.getStatuses().keys();
			int statusCount = 0;
			while (statuses.hasMoreElements()){
				statusCount++;
				
				if (statusCount > 1)
					selection.append(" , ");
			
				selection.append(ReceiptPrinter.getInstance().quote((String)statuses.nextElement()));
			}
			selection.append(" ) ");
		}
		// Grouping by STATUS gives one row per status with its summed amount.
		selection.append(" GROUP BY ").append("STATUS");
		
		return selection.toString();
	}

	//	Builds the selection on non-zero orders with the client and date criteria
	static String buildSelection(FilterData filterData){
		// Returns only the body of a WHERE clause, without the keyword and without status
		// criteria, with the client list ahead of the date range; with all clients and all dates
		// it is just ORDER_AMOUNT<> 0.
		StringBuffer selection = new StringBuffer();
		
		selection.append("ORDER_AMOUNT").append("<>").append(" 0 ");

		//	Process the client filter criteria
		if (!filterData.getAllClients()){
			selection.append(" AND ").append("TO_TYCOON").append(" IN ").append(" ( ");

			Enumeration clientEmails = filterData.getClients().keys();
			int clientCount = 0;
			while (clientEmails.hasMoreElements()){
				clientCount++;
				
				if (clientCount > 1)
					selection.append(" , ");
			
				selection.append(ReceiptPrinter.getInstance().quote((String)clientEmails.nextElement()));
			}
			selection.append(" ) ");
		}

		//	Handle the date filter criteria next
		if (!filterData.getAllDates()){
			selection.append(" AND ").append("DATE_TIME").append(
							" >= ").append(filterData.getFromDate()).append(" AND ").append(
							"DATE_TIME").append(
							" <= ").append(filterData.getToDate());
		}
		
		return selection.toString();
	}

	public void onBackPressed(){
		// Flag 3, set in onCreate, is cleared on this activity's filter object before the screen
		// closes.
		filterData.setSectionFlag(3, false);
		finish();
	}
}
