/*
 * Shows the total tax for each commodity name as one screen of the same drill-down tax report.
 * onCreate reads FilterData from the intent, makes level 3 the active report level, and lists one
 * summed row per commodity from a grouped query. Tapping a row looks up that commodity's record
 * and copies the filters narrowed to it. It then opens the only remaining disabled level or offers
 * a choice in a dialog. Pressing back reverses the level-3 changes, and onActivityResult starts
 * export tasks for request codes 1024 to 1026.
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
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class CommodityWiseTax extends TycoonListActivity {
	
	/**
	 * bills holds the grouped rows behind the adapter. filterData is the FilterData from the
	 * intent, which onCreate and onBackPressed change in place.
	 */
	ArrayList bills;
	TaxItemAdapter adapter;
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
		// Display_Store must parse as an integer; only the value 1 adds the header built from the
		// current title, and any other value hides the content area.
		if (Integer.parseInt(getResources().getString(R.string.Display_Store)) == 1) {
			headerBar = ReceiptPrinter.getInstance().createIconMessageView(this,
				-1, this.getTitle().toString(), null);
			contentArea.addView(headerBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			contentArea.setVisibility(View.GONE);
		}
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
				1,  
				"More", null,
				"Back", new ExportOptionsClickListener(this), 
				null, new FinishClickListener(this));
		LinearLayout buttonPanel = (LinearLayout) findViewById(R.id.generic_button_panel);
		buttonPanel.addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Level 3 is enabled, set as the report type and appended to the drill path before the
		// title and drill-path text are built, so both already include this level.
		filterData = getIntent().getParcelableExtra("FILTER_DATA");
		filterData.setLevelEnabled(3, true);
		filterData.setReportType(3);
		filterData.updateDrillPath(3, true);
		setTitle("Tax Report"+filterData.describeReportType());
		TextView drillPathView = (TextView) findViewById(R.id.drill_path_text_view);
		if (filterData.describeDrillPath(this).trim().length()>0) {
			drillPathView.setVisibility(View.VISIBLE);
			drillPathView.setText(filterData.describeDrillPath(this));
		}
		// fetchWasteRows turns the grouped result, one row per commodity name with its tax sum,
		// into the list given to TaxItemAdapter.
		bills = DataManager.getInstance().getDatabase()
				.fetchWasteRows(CommodityWiseTax.buildGroupedQuery(filterData));
		adapter = new TaxItemAdapter(this, this, bills);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The row's receipt-type field holds the commodity name, which is looked up against
		// COMMODITY_NAME in record type 12 with no field list passed. Exceptions in the lookup are
		// swallowed, leaving commodities null.
		Bill item = (Bill)this.getListAdapter().getItem(position);
		ArrayList commodities = null;
		try {
			CursorItemReader db = DataManager.getInstance().getDatabase();
			commodities = db.queryRecords(this, 12, null,
				"COMMODITY_NAME = "+ReceiptPrinter.getInstance().quote(item.getReceiptType()), null, null);
		} catch (Exception e) {}		
		// The first matching record is taken as the commodity; both the direct drill-down and the
		// chooser's listener use it.
		CommoditiesItem commodityItem = (CommoditiesItem) commodities.get(0);
		// When no levels are disabled, the tap is ignored.
		if (filterData.getDisabledLevels().length != 0) {
			if (filterData.getDisabledLevels().length == 1) {
				// Only one level left to drill into: open it directly for the chosen commodity
				FilterData dataBuff = null;
				try {					
					// Only the clone is limited to the tapped commodity. Clearing all-commodities
					// makes the next screen filter COMMODITY_ID by that commodity.
					dataBuff = (FilterData)filterData.clone();
					dataBuff.clearCommodities();
					dataBuff.addCommodity(commodityItem);
					dataBuff.setAllCommodities(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Level numbers map to screens as 0 TaxesList, 1 MonthWiseTax, 2 ClientWiseTax and
				// 3 CommodityWiseTax; any other level opens nothing.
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
				// Label i names disabled level i, so the dialog's positions follow
				// getDisabledLevels.
				String[] labels = new String[filterData.getDisabledLevels().length];
				for (int labelIndex = 0; labelIndex < filterData.getDisabledLevels().length; labelIndex++) {
					labels[labelIndex] = FilterData.getReportTypeName(filterData.getDisabledLevels()[labelIndex]);
				}
				//SHOW CHOOSER
				AlertDialog.Builder typeSelector = new AlertDialog.Builder(this);
				typeSelector.setTitle("Report By");
				typeSelector.setItems(labels, new CommodityWiseTaxTypeListener(this, commodityItem));
		        typeSelector.setNegativeButton("Cancel", new DismissDialogListener3(this));
		        typeSelector.show();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each of the three codes starts its export task only on RESULT_OK; other codes are
		// ignored, and 1025 passes an empty string instead of null.
		switch (requestCode) {
			case 1024:
				if (resultCode == RESULT_OK) {
					new ExportTaxesTask(this).execute(new String[] { null });
				}
				break;
			case 1025:
				if (resultCode == RESULT_OK) {
					new ExportTaxesFilteredTask(this).execute(new String[] { "" });
				}
				break;
			case 1026:
				if (resultCode == RESULT_OK) {
					new ExportTaxesAndShareTask(this).execute(new String[] { null });
				}
				break;
		}
	}
	
	/**
	 * Sums TAX_AMOUNT per COMMODITY_NAME over table 16 for rows with positive tax and a status
	 * other than Cancelled. It then adds a date, tax, commodity or client condition for each
	 * filter not set to "all". With only taxes T1 and T2 selected, the WHERE part ends with AND
	 * TAX_ID IN ( quote(T1) , quote(T2) ) before GROUP BY COMMODITY_NAME.
	 */
	private static String buildGroupedQuery(FilterData filters) {
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append("SUM");
		query.append("(").append("TAX_AMOUNT").append(")");				
		query.append(",");
		query.append("COMMODITY_NAME");		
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
		if (!filters.isAllDates()) {
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" >= ");		
			// Dates go into the SQL unquoted, and both ends of the range are inclusive.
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
			// headCount is zero until the first key is read, so the separator appears only between
			// keys.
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
		query.append(" GROUP BY ").append("COMMODITY_NAME");
		return query.toString();
	}
	
	/**
	 * Produces only the WHERE condition text: the positive-tax and status rules, followed by the
	 * date, client and tax filters in that order. Unlike buildGroupedQuery, it never adds a
	 * COMMODITY_ID condition.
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
		// Undoes the level-3 enable and drill-path step from onCreate so the FilterData no longer
		// lists this level, then closes the screen.
		filterData.setLevelEnabled(3, false);
		filterData.updateDrillPath(3, false);
		finish();
	}
}
