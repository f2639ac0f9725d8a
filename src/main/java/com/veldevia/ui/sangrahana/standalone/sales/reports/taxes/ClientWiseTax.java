/*
 * Shows the total tax for each client name as one screen of a drill-down report. onCreate reads a
 * FilterData from the launching intent and marks level 2 as the active report level. It then
 * builds a grouped SQL query from the filters and lists the rows it returns. Tapping a row narrows
 * a cloned FilterData to that client, then either opens the one remaining disabled level or offers
 * a dialog to choose one. onBackPressed undoes the level changes made in onCreate, and
 * onActivityResult starts background tasks for request codes 1024 to 1026.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class ClientWiseTax extends TycoonListActivity {
	
	/**
	 * bills holds the grouped rows behind the list. clients holds the lookup result of the last
	 * row tap and is reset to null before each lookup.
	 */
	ArrayList bills, clients = null;
	ClientWiseTaxAdapter adapter;
	FilterData filterData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.counter_operation_generic_list);		
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout contentArea = (LinearLayout) findViewById(R.id.content_area);
		View headerBar = null;
		// The header is added only when the Display_Store resource parses to 1; any other number
		// hides the content area.
		if (Integer.parseInt(getResources().getString(R.string.Display_Store)) == 1) {
			headerBar = ReceiptPrinter.getInstance().createIconMessageView(this,
				-1, getTitle().toString(), null);
			contentArea.addView(headerBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			contentArea.setVisibility(View.GONE);
		}
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
				1,  
				"More", null,
				"Back", new ClientWiseTaxOptionsClickListener(this), 
				null, new FinishClientWiseTaxClickListener(this));
		LinearLayout buttonPanel = (LinearLayout) findViewById(R.id.generic_button_panel);
		buttonPanel.addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// The launching screen must supply a FilterData under FILTER_DATA. Level 2 is recorded as
		// enabled, as the report type and as a drill-path step before the title and drill-path
		// text are read, so both already include this level.
		filterData = getIntent().getParcelableExtra("FILTER_DATA");
		filterData.setLevelEnabled(2, true);
		filterData.setReportType(2);
		filterData.updateDrillPath(2, true);
		setTitle("Tax Report"+filterData.describeReportType());
		TextView drillPathView = (TextView) findViewById(R.id.drill_path_text_view);
		if (filterData.describeDrillPath(this).trim().length()>0) {
			drillPathView.setVisibility(View.VISIBLE);
			drillPathView.setText(filterData.describeDrillPath(this));
		}
		// The query returns one row per client name with its summed tax, and fetchCardEntries
		// turns these rows into the adapter's list.
		bills = DataManager.getInstance().getDatabase()
				.fetchCardEntries(ClientWiseTax.buildGroupedQuery(filterData));
		adapter = new ClientWiseTaxAdapter(this, this, bills);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The tapped row's receipt-type field carries the client name, which is matched against
		// NAME in record type 3 to recover the client's TYCOON_ID. Any exception in the lookup is
		// ignored and leaves clients null.
		final Bill item = (Bill)this.getListAdapter().getItem(position);
		clients = null;
		String[] fields = new String[] {
				"TYCOON_ID", "NAME" };
		try {
			CursorItemReader db = DataManager.getInstance().getDatabase();
			clients = db.queryRecords(this, 3, fields,
				"NAME = "+ReceiptPrinter.getInstance().quote(item.getReceiptType()), null, null);
		} catch (Exception e) {}		
		// When no levels are disabled, there is nothing left to drill into and the tap does
		// nothing.
		if (filterData.getDisabledLevels().length != 0) {
			if (filterData.getDisabledLevels().length == 1) {
				// Only one level left to drill into: open it directly for the chosen client
				FilterData dataBuff = null;
				try {										
					// Cloning leaves this screen's filters unchanged; only the copy is limited to
					// the tapped client.
					dataBuff = (FilterData)filterData.clone();
					dataBuff.clearClients();
					// If the lookup failed, a placeholder client with id "-1" and the row's name
					// stands in, so the next screen still receives one client.
					if (clients != null)
						dataBuff.addClient((Tycoon)clients.get(0));
					else {
						Tycoon nullTycoon = new Tycoon();
						nullTycoon.setTycoonId("-1") ;
						nullTycoon.setDisplayName(item.getReceiptType());
						dataBuff.addClient(nullTycoon);
					}
					// Turning off all-clients makes the next screen's query add a CLIENT_ID IN
					// condition for the client just added.
					dataBuff.setAllClients(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Disabled level numbers map to screens as 0 TaxesList, 1 MonthWiseTax, 2
				// ClientWiseTax and 3 CommodityWiseTax; any other number opens nothing.
				switch (filterData.getDisabledLevels()[0]) {
					case 0:
						startActivity(new Intent(this, TaxesList.class).putExtra("FILTER_DATA", dataBuff));
						break;
					case 1:
						startActivity(new Intent(this, MonthWiseTax.class).putExtra("FILTER_DATA", dataBuff));
						break;
					case 2:
						startActivity(new Intent(this, ClientWiseTax.class).putExtra("FILTER_DATA", dataBuff));					
						break;
					case 3:
						startActivity(new Intent(this, CommodityWiseTax.class).putExtra("FILTER_DATA", dataBuff));
						break;
					default:
						break;
				}
				
			} else {
				// Label i names disabled level i, so item positions in the dialog follow the order
				// of getDisabledLevels.
				String[] labels = new String[filterData.getDisabledLevels().length];
				for (int labelIndex = 0; labelIndex < filterData.getDisabledLevels().length; labelIndex++) {
					labels[labelIndex] = FilterData.getReportTypeName(filterData.getDisabledLevels()[labelIndex]);
				}
				//SHOW CHOOSER
				AlertDialog.Builder typeSelector = new AlertDialog.Builder(this);
				typeSelector.setTitle("Report By");
				typeSelector.setItems(labels, new ClientTaxItemClickListener(this, item));
		        typeSelector.setNegativeButton("Cancel", new ClientWiseDismissListener(this));
		        typeSelector.show();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A task starts only for codes 1024 to 1026 with RESULT_OK. Code 1025 passes an empty
		// string, while the other two pass null.
		switch (requestCode) {
			case 1024:
				if (resultCode == RESULT_OK) {
					new ClientWiseTaxReportTask(this).execute(new String[] { null });
				}
				break;
			case 1025:
				if (resultCode == RESULT_OK) {
					new ClientWiseTaxAltReportTask(this).execute(new String[] { "" });
				}
				break;
			case 1026:
				if (resultCode == RESULT_OK) {
					new ClientWiseTaxSaveReportTask(this).execute(new String[] { null });
				}
				break;
		}
	}
	
	/**
	 * Sums TAX_AMOUNT per CLIENT_NAME over table 16, keeping only rows with positive tax whose
	 * status is not Cancelled. With every filter set to "all", it yields SELECT
	 * SUM(TAX_AMOUNT),CLIENT_NAME FROM <table> WHERE TAX_AMOUNT > 0 AND STATUS <> <quoted
	 * Cancelled> GROUP BY CLIENT_NAME.
	 */
	private static String buildGroupedQuery(FilterData filters) {
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append("SUM");
		query.append("(").append("TAX_AMOUNT").append(")");				
		query.append(",");
		query.append("CLIENT_NAME");		
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(16));
		query.append(" WHERE ");
		query.append("TAX_AMOUNT");
		query.append(" > ");
		query.append(0);
		query.append(" AND ");
		query.append("STATUS");
		query.append(" <> ");
		query.append(ReceiptPrinter.getInstance().quote("Cancelled"));
		// Both dates are appended without quoting, and both ends of the range are inclusive.
		if (!filters.isAllDates()) {
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" >= ");		
			query.append(filters.getFromDate());
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" <= ");		
			query.append(filters.getToDate());
		}
		if (!filters.isAllTaxes()) {
			query.append(" AND ");
			query.append("TAX_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration keys = filters.getTaxes().keys();
			// headCount writes " , " before every key except the first, so keys A and B give (
			// quote(A) , quote(B) ) in the order the Enumeration yields them.
			int headCount = 0;
			while (keys.hasMoreElements()) {
				headCount++;
				if (headCount > 1) {
					query.append(" , ");
				}
				query.append(ReceiptPrinter.getInstance().quote((String) keys.nextElement()));
			}
			query.append(" ) ");
		}    
		if (!filters.isAllCommodities()) {
			query.append(" AND ");
			query.append("COMMODITY_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration keys = filters.getCommodities().keys();
			int headCount = 0;
			while (keys.hasMoreElements()) {
				headCount++;
				if (headCount > 1) {
					query.append(" , ");
				}
				query.append(ReceiptPrinter.getInstance().quote((String) keys.nextElement()));
			}
			query.append(" ) ");
		}
		if (!filters.isAllClients()) {
			query.append(" AND ");
			query.append("CLIENT_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration keys = filters.getClients().keys();
			int headCount = 0;
			while (keys.hasMoreElements()) {
				headCount++;
				if (headCount > 1) {
					query.append(" , ");
				}
				query.append(ReceiptPrinter.getInstance().quote((String) keys.nextElement()));
			}
			query.append(" ) ");
		}
		query.append(" GROUP BY ").append("CLIENT_NAME");
		return query.toString();
	}
	
	/**
	 * Returns only the condition text, with no SELECT, FROM or GROUP BY. It applies the tax,
	 * status, date, commodity and tax-id rules in that order and, unlike buildGroupedQuery, adds
	 * no CLIENT_ID condition.
	 */
	public static String buildWhereClause(FilterData filters) {
		StringBuffer query = new StringBuffer();
		query.append("TAX_AMOUNT");
		query.append(" > ");
		query.append(0);
		query.append(" AND ");
		query.append("STATUS");
		query.append(" <> ");
		query.append(ReceiptPrinter.getInstance().quote("Cancelled"));
		if (!filters.isAllDates()) {
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" >= ");		
			query.append(filters.getFromDate());
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" <= ");		
			query.append(filters.getToDate());
		}
		if (!filters.isAllCommodities()) {
			query.append(" AND ");
			query.append("COMMODITY_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration keys = filters.getCommodities().keys();
			int headCount = 0;
			while (keys.hasMoreElements()) {
				headCount++;
				if (headCount > 1) {
					query.append(" , ");
				}
				query.append(ReceiptPrinter.getInstance().quote((String) keys.nextElement()));
			}
			query.append(" ) ");
		}
		if (!filters.isAllTaxes()) {
			query.append(" AND ");
			query.append("TAX_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration keys = filters.getTaxes().keys();
			int headCount = 0;
			while (keys.hasMoreElements()) {
				headCount++;
				if (headCount > 1) {
					query.append(" , ");
				}
				query.append(ReceiptPrinter.getInstance().quote((String) keys.nextElement()));
			}
			query.append(" ) ");
		}
		return query.toString();
	}

	@Override
	public void onBackPressed() {
		// Reverses the level-2 enable and drill-path step from onCreate before the screen closes.
		filterData.setLevelEnabled(2, false);
		filterData.updateDrillPath(2, false);
		finish();
	}
}
