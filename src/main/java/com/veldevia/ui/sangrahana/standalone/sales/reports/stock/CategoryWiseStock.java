/*
 * Shows stock quantity and stock cost per category for the filter passed in as FILTER_DATA, lets
 * the user drill into one category, and starts an export task when a result comes back. onCreate
 * switches filter level 0 on, builds the category query from the filter, reads the rows and binds
 * them to the list. onBackPressed switches level 0 off again before finishing. A tapped row yields
 * a cloned filter narrowed to that category, which is handed to CommodityWiseStock. The two query
 * builders assemble SQL text from table names given by DataTableNames, share the same
 * stock-position conditions and read a minimum-stock threshold from a setting.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class CategoryWiseStock extends TycoonListActivity {
	CategoryStockAdapter adapter;
	FilterData filter;
	ArrayList stockItems;
	/**
	 * Column names read from each result row; in order, they match the four columns selected by
	 * buildCategoryStockQuery.
	 */
	String[] columns = { "CATEGORY_ID", "CATEGORY_NAME", "STOCK_POSITION",
			"COST_PRICE" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_list);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();
		LinearLayout banner = (LinearLayout) findViewById(R.id.banner);
		// The brand resource must parse as an integer, or parseInt throws and the screen fails to
		// open. Brand 1 shows a header with the title, and any other value hides the banner.
		if (Integer.parseInt(getResources().getString(R.string.brand)) == 1) {
			View header = ReceiptPrinter.getInstance()
					.createIconMessageView(this, -1, getTitle().toString(),
							null);
			banner.addView(header, new LinearLayout.LayoutParams(
							-1, -1));
		} else {
			banner.setVisibility(View.GONE);
		}
		// Bar with More handled by CategoryItemsClickListener, no middle handler, and Back handled
		// by FinishScreenClickListener.
		View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(
				this, 1, -1, 1, "More", null, "Back",
				new CategoryItemsClickListener(this),
				null, new FinishScreenClickListener(this, (byte) 0));
		LinearLayout bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		bottomBar.addView(buttons, 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// The launching intent must carry FILTER_DATA; without it filter is null and the next call
		// throws.
		this.filter = ((FilterData) getIntent().getParcelableExtra(
				"FILTER_DATA"));
		// Level 0 is switched on here and off again in onBackPressed, so the two must stay paired.
		// The title suffix and breadcrumb below are read after this change.
		this.filter.setLevelEnabled(0, true);
		this.filter.setFilterType(0);
		this.filter.trackLevel(0, true);
		setTitle("Stock Report" + this.filter.getTitleSuffix());
		TextView topText = (TextView) findViewById(R.id.top_text);
		// The breadcrumb is built twice, once to test for non-blank text and once to show it. When
		// it is blank, top_text keeps the visibility set by the layout.
		if (this.filter.buildBreadcrumb().trim().length() > 0) {
			topText.setVisibility(View.VISIBLE);
			topText.setText(this.filter.buildBreadcrumb());
		}
		// The returned rows feed the adapter, and onListItemClick later reads them back as
		// CommoditiesItem.
		this.stockItems = DataManager.getInstance().getDatabase().readCommoditySummaries(buildCategoryStockQuery(this.filter),columns);
		this.adapter = new CategoryStockAdapter(this, this, this.stockItems);
		setListAdapter(this.adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v,
			int position, long id) {
		super.onListItemClick(l, v, position, id);
		CommoditiesItem item = (CommoditiesItem) l
				.getItemAtPosition(position);
		// The category is rebuilt from the tapped row: its sku becomes the code and its supplier
		// the label.
		CatagoryItem category = new CatagoryItem();
		category.setCode(item.getSku());
		category.setLabel(item.getSupplier());
		try {
			// Cloning leaves this screen's own filter unchanged, so coming back here still shows
			// the original selection. If cloning is not supported, the stack trace is printed and
			// nothing opens.
			FilterData categoryFilter = (FilterData) this.filter.clone();
			categoryFilter.setCategoryAll(false);
			categoryFilter.clearCategories();
			categoryFilter.addCategory(category);
			startActivity(new Intent(this, CommodityWiseStock.class)
					.putExtra("FILTER_DATA", categoryFilter));
			return;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each known request code starts its own export task when the result is RESULT_OK. Code
		// 1025 leaves the switch and reaches the email task below, and unknown codes do nothing.
		switch (requestCode) {
		default:
			return;
		case 1027:
			// Any result other than RESULT_OK starts no task.
			if (resultCode == RESULT_OK) {
				// new String[1] hands the task one null element, whereas the email task below gets
				// one empty string.
				new ExcelExportTask(this, (byte) 0).execute(new String[1]);
				return;
			}
			return;
		case 1024:
			if (resultCode == RESULT_OK) {
				new ExportWithDialogTask(this, (byte) 0).execute(new String[1]);
				return;
			}
			return;
		case 1026:
			if (resultCode == RESULT_OK) {
				new ExportAndNotifyTask(this, (byte) 0).execute(new String[1]);
				return;
			}
			return;
		case 1025:
		}
		if (resultCode == RESULT_OK) {
			new EmailExportTask(this, (byte) 0)
					.execute(new String[] { "" });
		}
	}

	// Builds the per-category stock quantity and cost query for the given filter.
	private String buildCategoryStockQuery(FilterData filter) {
		// i counts the category ids written to the outer IN list, so a comma goes before every id
		// but the first.
		int i = 0;
		StringBuffer query = new StringBuffer();
		// The outer query takes every category row of table 9 and left-joins it to per-category
		// stock totals. A category with no matching stock rows therefore still appears, with null
		// STOCK_POSITION and COST_PRICE.
		query.append("SELECT ");
		query.append(DataTableNames.getTableName(9)
				+ ".CATEGORY_ID");
		query.append(" , ");
		query.append(DataTableNames.getTableName(9)
				+ ".CATEGORY_NAME");
		query.append(" , ");
		query.append("Stock_Cost_Table" + ".STOCK_POSITION");
		query.append(" , ");
		query.append("Stock_Cost_Table" + ".COST_PRICE");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(9));
		query.append(" LEFT JOIN ");
		query.append("(");
		// The inner query groups by the category id in table 13 and sums quantity, and also value
		// as average purchase price times quantity. For example, 4 units at 2.5 plus 2 units at 10
		// give STOCK_POSITION 6 and COST_PRICE 30.
		query.append("SELECT ");
		query.append(DataTableNames.getTableName(13)
				+ ".CATEGORY_ID");
		query.append(" AS ");
		query.append("ID");
		query.append(" , ");
		query.append("SUM(");
		query.append(DataTableNames.getTableName(8) + "."
				+ "STOCK_POSITION");
		query.append(")");
		query.append(" AS ");
		query.append("STOCK_POSITION");
		query.append(" , ");
		query.append("SUM(" + DataTableNames.getTableName(13)
				+ ".AVG_PURCHASE_PRICE * "
				+ DataTableNames.getTableName(8) + ".STOCK_POSITION) ");
		query.append(" AS ");
		query.append("COST_PRICE");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(8));
		query.append(",");
		query.append(DataTableNames.getTableName(13));
		// Tables 8 and 13 are matched on COMMODITY_ID. Only rows whose promo flag equals the
		// quoted text true or false are counted, and the filter's free-item setting picks which.
		query.append(" WHERE ");
		query.append(DataTableNames.getTableName(8)
				+ ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(13)
				+ ".COMMODITY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8)
				+ ".IS_PROMO_ITEM");
		query.append(" = ");
		query.append(ReceiptPrinter.getInstance().quote(filter
				.isFreeItem() ? "true" : "false"));
		// Restricts the totals to the chosen commodities. With keys A and B the list reads ( A , B
		// ), each key quoted, and the m counter puts a comma only between entries.
		if (!filter.isCommodityAll()) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(8)
					+ ".COMMODITY_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration commodityKeys = filter.getCommodities()
					.keys();
			int m = 0;
			while (commodityKeys.hasMoreElements()) {
				int i1 = m + 1;
				if (m > 0)
					query.append(" , ");
				query
						.append(ReceiptPrinter.getInstance().quote((String) commodityKeys
								.nextElement()));
				m = i1;
			}
			query.append(" ) ");
		}
		if (!filter.isStockAll()) {
			int j = 0;
			try {
				// The threshold comes from setting 16649; if reading or parsing it throws, j stays
				// 0.
				j = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(
						this, 16649));
			} catch (Exception e) {
			}

			Enumeration positionKeys = filter
					.getStockPositionOptions().keys();
			int k = 0;
			// Stock options are ORed inside one parenthesised group that the first key opens. With
			// j = 5 and the above-minimum and zero options, the text becomes AND ( STOCK_POSITION
			// >= 5 OR STOCK_POSITION = 0 ), in the order the keys enumerate.
			while (positionKeys.hasMoreElements()) {
				if (k == 0)
					query.append(" AND (");
				switch (((Integer) positionKeys.nextElement()).intValue()) {
				case FilterData.StockAboveMinimumIndex:
					if (k > 0)
						query.append(" OR ");
					query.append(DataTableNames.getTableName(8)
							+ "." + "STOCK_POSITION");
					query.append(" >= ");
					query.append(j);
					break;

				// Below minimum excludes zero stock: it needs a quantity above 0 and under j.
				// Because AND binds tighter than OR, this pair stays together inside the group.
				case FilterData.StockBelowMinimumIndex:
					if (k > 0)
						query.append(" OR ");
					query.append(DataTableNames.getTableName(8)
							+ "." + "STOCK_POSITION");
					query.append(" > ");
					query.append(" 0 ");
					query.append(" AND ");
					query.append(DataTableNames.getTableName(8)
							+ "." + "STOCK_POSITION");
					query.append(" < ");
					query.append(j);
					break;

				case FilterData.StockZeroIndex:
					if (k > 0)
						query.append(" OR ");
					query.append(DataTableNames.getTableName(8)
							+ "." + "STOCK_POSITION");
					query.append(" = ");
					query.append(" 0 ");
					break;
				}
				k++;
			}
			query.append(" ) ");
		}
		// Grouping closes the inner query, which is aliased Stock_Cost_Table and joined by its ID
		// column to the category id.
		query.append(" GROUP BY ");
		query.append(DataTableNames.getTableName(13)
				+ ".CATEGORY_ID");
		query.append(")");
		query.append(" AS ");
		query.append("Stock_Cost_Table");
		query.append(" ON ");
		query.append(DataTableNames.getTableName(9)
				+ ".CATEGORY_ID");
		query.append(" = ");
		query.append("Stock_Cost_Table" + ".ID");
		// The category restriction applies to the outer rows, so categories outside the selection
		// are left out even when they have stock.
		if (!filter.isCategoryAll()) {
			query.append(" WHERE ");
			query.append(DataTableNames.getTableName(9)
					+ ".CATEGORY_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration categoryKeys = filter.getCategories()
					.keys();
			while (categoryKeys.hasMoreElements()) {
				int n = i + 1;
				if (i > 0)
					query.append(" , ");
				query
						.append(ReceiptPrinter.getInstance().quote((String) categoryKeys
								.nextElement()));
				i = n;
			}
			query.append(" ) ");
		}
		
		return query.toString();
	}

	// Builds the per-commodity stock query for one category.
	final String buildCommodityStockQuery(FilterData filter,
			String categoryId) {
		// i counts the commodity ids written so far, for the comma separators below.
		int i = 0;
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append(DataTableNames.getTableName(12)
				+ ".COMMODITY_ID");
		query.append(" , ");
		query.append(DataTableNames.getTableName(12)
				+ ".COMMODITY_NAME");
		query.append(" , ");
		query.append(DataTableNames.getTableName(8) + "."
				+ "STOCK_POSITION");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(12));
		// This is a LEFT JOIN, but the WHERE conditions on table 8 columns are not true for a
		// commodity with no table 8 row. Only commodities with stock rows in the given category
		// come back.
		query.append(" LEFT JOIN ");
		query.append(DataTableNames.getTableName(8));
		query.append(" ON ");
		query.append(DataTableNames.getTableName(8)
				+ ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(12)
				+ ".COMMODITY_ID");
		query.append(" WHERE ");
		query.append(DataTableNames.getTableName(8)
				+ ".CATEGORY_ID");
		query.append(" = ");
		// The category id is quoted before it goes into the text, and rows whose stock position is
		// -1 are excluded.
		query.append(ReceiptPrinter.getInstance().quote(categoryId));
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + "."
				+ "STOCK_POSITION");
		query.append(" <> ");
		query.append(" -1 ");
		// Uses the same threshold and stock-position group as the category query, built the same
		// way; unlike that query, there is no promo-item condition here.
		if (!filter.isStockAll()) {
			int j = 0;
			try {
				j = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(
						this, 16649));
			} catch (Exception e) {
			}

			Enumeration positionKeys = filter
					.getStockPositionOptions().keys();
			int k = 0;
			while (positionKeys.hasMoreElements()) {
				if (k == 0)
					query.append(" AND (");
				switch (((Integer) positionKeys.nextElement()).intValue()) {
				case FilterData.StockAboveMinimumIndex:
					if (k > 0)
						query.append(" OR ");
					query.append(DataTableNames.getTableName(8)
							+ "." + "STOCK_POSITION");
					query.append(" >= ");
					query.append(j);
					break;

				case FilterData.StockBelowMinimumIndex:
					if (k > 0)
						query.append(" OR ");
					query.append(DataTableNames.getTableName(8)
							+ "." + "STOCK_POSITION");
					query.append(" > ");
					query.append(" 0 ");
					query.append(" AND ");
					query.append(DataTableNames.getTableName(8)
							+ "." + "STOCK_POSITION");
					query.append(" < ");
					query.append(j);
					break;

				case FilterData.StockZeroIndex:
					if (k > 0)
						query.append(" OR ");
					query.append(DataTableNames.getTableName(8)
							+ "." + "STOCK_POSITION");
					query.append(" = ");
					query.append(" 0 ");
					break;
				}
				k++;
			}
			query.append(" ) ");
		}
		if (!filter.isCommodityAll()) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(8)
					+ ".COMMODITY_ID");
			query.append(" IN ");
			query.append(" ( ");
			Enumeration commodityKeys = filter.getCommodities()
					.keys();
			while (commodityKeys.hasMoreElements()) {
				int n = i + 1;
				if (i > 0)
					query.append(" , ");
				query
						.append(ReceiptPrinter.getInstance().quote((String) commodityKeys
								.nextElement()));
				i = n;
			}
			query.append(" ) ");
		}
		// One row per commodity, with the highest stock position first.
		query.append(" GROUP BY ");
		query.append(DataTableNames.getTableName(12)
				+ ".COMMODITY_ID");
		query.append(" ORDER BY ");
		query.append(DataTableNames.getTableName(8) + "."
				+ "STOCK_POSITION");
		query.append(" DESC ");
		
		return query.toString();
	}

	@Override
	public void onBackPressed() {
		// Reverses the level 0 settings made in onCreate before the screen closes.
		this.filter.setLevelEnabled(0, false);
		this.filter.trackLevel(0, false);
		finish();
	}

}
