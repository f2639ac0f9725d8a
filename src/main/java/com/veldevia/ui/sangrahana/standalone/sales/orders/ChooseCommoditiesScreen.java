/*
 * Lets the user pick commodities for the current sales order from a filterable list. onCreate
 * builds several parts of the screen: the header, the More/Done/Back button bar, the search field,
 * a category spinner headed by an "All" entry with code "-1", and a sort spinner. It hands their
 * events to listener objects. The static helpers take the screen as an argument and work on its
 * fields: loadCommodities fills commodities and itemAdapter, four query builders read commodity
 * rows by stock state, and getPendingOrderQuantity caches open order quantities in
 * cachedStockRows. The query builders read categorySpinner, so onCreate must run first.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ChooseCommoditiesScreen extends TycoonListActivity {

	Hashtable lookupById;
	Hashtable lookupByName;
	ListView itemList;
	ArrayList pendingItems;
	EditText searchField;
	private Button searchButton;
	private ArrayAdapter sortAdapter;
	/**
	 * Spinner index i shows sortOptions[i], so the stored sort setting read in onCreate selects by
	 * this index: 0 is Name, 1 is Stock, 2 is Priority.
	 */
	String[] sortOptions = new String[] { "Name", "Stock", "Priority" };
	/**
	 * List behind itemAdapter; loadCommodities replaces it on every call, turning a null result
	 * into an empty list, and then strips entries already on the order.
	 */
	ArrayList commodities;
	Spinner categorySpinner;
	private Spinner sortSpinner;
	CommoditiesAdapter itemAdapter;

	/**
	 * Category whose items loadCommodities fetches; it must be set before that method runs, since
	 * its code is read at once, and the code "-1" marks the "All" entry.
	 */
	CatagoryItem selectedCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.choose_commodities_layout);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout pageInfoLa = (LinearLayout) findViewById(R.id.page_status);

		// The display_height string resource must parse as an integer. A value of 1 adds an icon
		// header reading "Order Items" to the page_status row. Any other value hides that row and
		// puts "Add Order Items" in the window title instead.
		int displayHeight = Integer.parseInt(this.getResources().getString(
				R.string.display_height));
		if (displayHeight == 1) {
			pageInfoLa
					.addView(
							ReceiptPrinter.getInstance()
									.createIconMessageView(this,
											R.drawable.icon_sod,
											"Order Items", null),
							new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.FILL_PARENT,
									ViewGroup.LayoutParams.FILL_PARENT));
		} else {
			pageInfoLa.setVisibility(View.GONE);
			setTitle("Add Order Items");
		}
		LinearLayout okcancel = (LinearLayout) findViewById(R.id.ok_cancel_button);
		// The three labels pair in order with the three listeners: More goes to
		// FilterButtonListener, Done to SaveOrdersListener and Back to ActivityFinishListener2.
		View mainButtons = ReceiptPrinter.getInstance()
				.createThreeButtonBar(this, 1, 1, 1, "More", "Done", "Back",
						new FilterButtonListener(this, (byte)0),
						new SaveOrdersListener(this, (byte)0),
						new ActivityFinishListener2(this));

		okcancel.addView(mainButtons, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		TextView catagoryLabel = (TextView) findViewById(R.id.catagory_label);
		catagoryLabel.setVisibility(View.GONE);

		itemList = (ListView) findViewById(android.R.id.list);
		// FOCUS_AFTER_DESCENDANTS lets the list take focus only when no child view wants it, so
		// focusable widgets inside rows get focus first.
		itemList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		lookupById = new Hashtable();
		lookupByName = new Hashtable();
		LinearLayout fLay = (LinearLayout) findViewById(R.id.choose_comm_widget);
		// Inflating with a null root drops the layout parameters of the widget's XML root, which
		// is why addView below supplies fill-parent parameters itself.
		View inflatedView = ((LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.commodity_util_widget, null);
		fLay.addView(inflatedView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		searchField = (EditText) findViewById(R.id.search_commodity);
		// The hint grows with two settings. With 12551 and 12552 both true it reads "Search
		// Item/Barcode/Shortcode"; with only 12552 true it reads "Search Item/Shortcode".
		// Boolean.parseBoolean treats null or any text other than "true", in any case, as false.
		StringBuffer placeHolder = new StringBuffer("Search Item");
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,
				12551)))
			placeHolder.append("/Barcode");
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,
				12552)))
			placeHolder.append("/Shortcode");
		searchField.setHint(placeHolder);
		// When isServiceActive holds, the field's input type becomes plain text, replacing
		// whatever the layout declared.
		if (ReceiptPrinter.getInstance()
				.isServiceActive(this)) {
			searchField
					.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
		}
		searchButton = (Button) findViewById(R.id.btn_searchButton);

		pendingItems = new ArrayList();
		findViewById(android.R.id.list);

		categorySpinner = (Spinner) findViewById(R.id.catagory_spinner);
		sortSpinner = (Spinner) findViewById(R.id.spinner2);
		// When setting 12565 parses as true, the sort spinner and its sort_text label are hidden.
		// The spinner is still given its adapter, selection and listener below.
		if (Boolean
				.parseBoolean(ReceiptPrinter.getInstance().getSetting(null,
						12565))) {
			sortSpinner.setVisibility(View.GONE);
			((TextView) findViewById(R.id.sort_text)).setVisibility(View.GONE);
		}

		// The "All" entry is added before the query runs, so it sits at position 0 even when the
		// query throws. In that case the list holds only "All", and the exception is printed and
		// otherwise ignored.
		List categories = new ArrayList();
		List data = null;
		try {
			CatagoryItem dummy = new CatagoryItem();
			dummy.setCode("-1");
			dummy.setLabel("All");
			categories.add(dummy);
			data = DataManager.getInstance().getDatabase().queryRecords(this, 9, null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null result leaves "All" alone; otherwise the records follow it in the order the query
		// returned them.
		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
				categories.add(data.get(i));
			}
		}

		ArrayAdapter dataAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, categories);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(dataAdapter);
		categorySpinner.setPrompt("Categories");
		// Position 0 is the "All" entry, so the screen starts with no category filter.
		categorySpinner.setSelection(0);
		categorySpinner
				.setOnItemSelectedListener(new CategorySelectListener(this));

		sortAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, sortOptions);
		sortAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortSpinner.setAdapter(sortAdapter);
		sortSpinner.setPrompt("Sort BY");
		// The saved sort choice must be a decimal integer string, or Integer.parseInt throws and
		// onCreate fails; its value is a position in sortOptions.
		sortSpinner
				.setSelection(Integer.parseInt(ReceiptPrinter.getInstance()
						.getSetting(this, 16711)));
		sortSpinner
				.setOnItemSelectedListener(new FilterModeSelectListener(this));

		searchField
				.addTextChangedListener(new CommoditySearchWatcher2(this));
		searchButton
				.setOnClickListener(new ClearSearchListener(this));

	}

	// Loads the commodities of the selected category, leaving out those already on the bill.
	static void loadCommodities(ChooseCommoditiesScreen screen, boolean silent) {
		// For code "-1" ReceiptPrinter.loadCommodities is asked for every commodity; any other
		// code fetches only that category's commodities.
		if (screen.selectedCategory.getCode().equals("-1")) {
			screen.commodities = ReceiptPrinter.getInstance().loadCommodities(screen, true, null);
		} else {
			screen.commodities = ReceiptPrinter.getInstance()
					.getCommoditiesForCategory(screen.selectedCategory.getCode());
		}
		// A null result silently becomes an empty list. An empty result instead shows a tip
		// dialog, whose wording and button listener depend on whether "All" is selected.
		if (screen.commodities == null) {
			screen.commodities = new ArrayList();
		} else if (screen.commodities.size() == 0) {
			// In silent mode an empty result returns here, before the filtering and before the
			// adapter is replaced, so the list keeps whatever adapter it had.
			if (silent) {
				return;
			}
			if (screen.selectedCategory.getCode().equals("-1")) {
				AlertDialog.Builder tipDialog = new AlertDialog.Builder(screen);
				tipDialog.setTitle(screen.getTitle());
				tipDialog.setMessage("Tip: No items to bill.Add items at app home > Setup > Commodities.");
				tipDialog.setNeutralButton("OK", new ConfirmDialogListener(screen));
				tipDialog.show();
			} else {
				AlertDialog.Builder tipDialog = new AlertDialog.Builder(screen);
				tipDialog.setTitle(screen.getTitle());
				tipDialog.setMessage("Tip:No items in this category to bill.Add items at app home > Setup > Commodities.");
				tipDialog.setNeutralButton("OK", new DismissDialogListener2(screen));
				tipDialog.show();
			}
		}
		// Commodities already on the current order are dropped by matching commodity id with
		// equals(), so each commodity in the list needs a non-null id.
		for (int i = 0; i < SalesOrder.getInstance().getItems().size(); i++) {
			for (int j = 0; j < screen.commodities.size(); j++) {
				// The match compares each commodity's getName() with each order line's getBrand(),
				// so every commodity name must be non-null. One order line removes all commodities
				// sharing its name. For example, order brands "Rice" and "Oil" turn commodities
				// [Rice, Salt, Oil] into [Salt].
				if (((CommoditiesItem) screen.commodities.get(j)).getName()
						.equals(((SaleItem) SalesOrder.getInstance().getItems().get(i))
								.getBrand())) {
					// Decrementing j after remove makes the loop re-test index j, which now holds
					// the element that shifted down. Without it, the second of two adjacent
					// commodities named "Rice" would be skipped and stay in the list.
					screen.commodities.remove(j--);
				}
			}
		}
		// A fresh adapter is built on each load, with the screen passed as both of its first two
		// arguments, and is bound through setListAdapter.
		screen.itemAdapter = new CommoditiesAdapter(screen, screen, screen.commodities);
		screen.setListAdapter(screen.itemAdapter);
	}

	// Quantity still open on completed sales orders for a commodity; the rows are queried once and cached.
	static float getPendingOrderQuantity(ChooseCommoditiesScreen screen, String commodityId) {
		String[] columns = { "COMMODITY_ID", "QUANTITY" };
		// Rows are fetched only while cachedStockRows is null. If readCommoditySales returns null,
		// the next call queries again. Once a list is stored, later calls on this screen reuse it.
		if (screen.cachedStockRows == null) {
			// Only lines with STATUS "Complete" and QUANTITY above SOLD count, and they are summed
			// per COMMODITY_ID. For example, a commodity with lines of 10 ordered and 4 sold plus
			// 5 ordered and 5 sold sums to 6, because the second line leaves 0 and is filtered
			// out.
			StringBuffer query = new StringBuffer()
					.append("SELECT SUM(QUANTITY - SOLD) AS QUANTITY, COMMODITY_ID FROM Sales_Order_Line_Items WHERE STATUS=\"Complete\"  AND ((QUANTITY - SOLD)> 0)  GROUP BY Sales_Order_Line_Items.COMMODITY_ID");
			screen.cachedStockRows = DataManager.getInstance().getDatabase().readCommoditySales(query.toString());
		}
		if (screen.cachedStockRows != null && screen.cachedStockRows.size() > 0) {
			for (int i = 0; i < screen.cachedStockRows.size(); i++) {
				ItemCatalogEntry row = (ItemCatalogEntry) screen.cachedStockRows.get(i);
				// The first cached row whose getCategory() equals commodityId supplies the result
				// through getWeight().
				if (row.getCategory().equals(commodityId)) {
					return row.getWeight() + 0.0F;
				}
			}
		}
		// With no cached rows, or no row for commodityId, the result is 0, the same as for a
		// commodity with nothing open.
		return 0.0F;
	}

	/**
	 * Joins the tables given by getTableName codes 9, 12, 13 and 8 on CATEGORY_ID and
	 * COMMODITY_ID. It keeps rows whose IS_PROMO_ITEM equals the quoted text false, returning
	 * category name, AMOUNT_PER_UNIT and STOCK_POSITION. It adds no stock condition, so it alone
	 * among the four builders returns rows with negative STOCK_POSITION.
	 */
	static ArrayList queryAllStock(ChooseCommoditiesScreen screen) {
		// This array names the selected columns in this order and is also passed to
		// readCommodities with the query, so the SELECT and the reader stay in step only while
		// both come from this one array.
		String[] columns = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "AMOUNT_PER_UNIT",
				"STOCK_POSITION" };
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append(DataTableNames.getTableName(9) + "." + columns[0]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(9) + "." + columns[1]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(12) + "." + columns[2]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(12) + "." + columns[3]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(13) + "." + columns[4]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(8) + "." + columns[5]);
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(9));
		query.append(" , ");
		query.append(DataTableNames.getTableName(12));
		query.append(" , ");
		query.append(DataTableNames.getTableName(13));
		query.append(" , ");
		query.append(DataTableNames.getTableName(8));
		query.append(" WHERE ");
		query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
		query.append(" = ");
		query.append(ReceiptPrinter.getInstance().quote("false"));
		// The category comes from the spinner's current position, not from selectedCategory, so
		// these builders follow the spinner even if selectedCategory differs. The "All" code "-1"
		// adds no category filter.
		CatagoryItem category = (CatagoryItem) screen.categorySpinner
				.getItemAtPosition(screen.categorySpinner.getSelectedItemPosition());
		if (!category.getCode().equals("-1")) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
			query.append(" = ");
			query.append(ReceiptPrinter.getInstance().quote(category.getCode()));
		}
		// Highest STOCK_POSITION comes first; rows with equal positions have no defined order.
		query.append(" ORDER BY ").append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
		return DataManager.getInstance().getDatabase().readCommodities(query.toString(), columns);
	}

	/**
	 * Same join and filters as queryAllStock plus STOCK_POSITION > 0, so zero and negative
	 * positions are left out.
	 */
	static ArrayList queryInStock(ChooseCommoditiesScreen screen) {
		String[] columns = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "AMOUNT_PER_UNIT",
				"STOCK_POSITION" };
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append(DataTableNames.getTableName(9) + "." + columns[0]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(9) + "." + columns[1]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(12) + "." + columns[2]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(12) + "." + columns[3]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(13) + "." + columns[4]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(8) + "." + columns[5]);
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(9));
		query.append(" , ");
		query.append(DataTableNames.getTableName(12));
		query.append(" , ");
		query.append(DataTableNames.getTableName(13));
		query.append(" , ");
		query.append(DataTableNames.getTableName(8));
		query.append(" WHERE ");
		query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
		query.append(" = ");
		query.append(ReceiptPrinter.getInstance().quote("false"));
		// This strict lower bound is the only difference from queryAllStock.
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".STOCK_POSITION");
		query.append(" > ");
		query.append("0");
		CatagoryItem category = (CatagoryItem) screen.categorySpinner
				.getItemAtPosition(screen.categorySpinner.getSelectedItemPosition());
		if (!category.getCode().equals("-1")) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
			query.append(" = ");
			query.append(ReceiptPrinter.getInstance().quote(category.getCode()));
		}
		query.append(" ORDER BY ").append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
		return DataManager.getInstance().getDatabase().readCommodities(query.toString(), columns);
	}

	/**
	 * Same join plus STOCK_POSITION = 0. A negative position matches neither this nor
	 * queryInStock. The ORDER BY is kept, though every row it sorts has the same position.
	 */
	static ArrayList queryOutOfStock(ChooseCommoditiesScreen screen) {
		String[] columns = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "AMOUNT_PER_UNIT",
				"STOCK_POSITION" };
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append(DataTableNames.getTableName(9) + "." + columns[0]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(9) + "." + columns[1]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(12) + "." + columns[2]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(12) + "." + columns[3]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(13) + "." + columns[4]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(8) + "." + columns[5]);
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(9));
		query.append(" , ");
		query.append(DataTableNames.getTableName(12));
		query.append(" , ");
		query.append(DataTableNames.getTableName(13));
		query.append(" , ");
		query.append(DataTableNames.getTableName(8));
		query.append(" WHERE ");
		query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
		query.append(" = ");
		query.append(ReceiptPrinter.getInstance().quote("false"));
		// Equality with 0 is the only stock test, so a position of 0.5 stored in the column would
		// not count as out of stock.
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".STOCK_POSITION");
		query.append(" = ");
		query.append("0");
		CatagoryItem category = (CatagoryItem) screen.categorySpinner
				.getItemAtPosition(screen.categorySpinner.getSelectedItemPosition());
		if (!category.getCode().equals("-1")) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
			query.append(" = ");
			query.append(ReceiptPrinter.getInstance().quote(category.getCode()));
		}
		query.append(" ORDER BY ").append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
		return DataManager.getInstance().getDatabase().readCommodities(query.toString(), columns);
	}

	// Items with stock above zero but below the configured low-stock threshold.
	static ArrayList queryLowStock(ChooseCommoditiesScreen screen) {
		String[] columns = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "AMOUNT_PER_UNIT",
				"STOCK_POSITION" };
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append(DataTableNames.getTableName(9) + "." + columns[0]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(9) + "." + columns[1]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(12) + "." + columns[2]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(12) + "." + columns[3]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(13) + "." + columns[4]);
		query.append(" , ");
		query.append(DataTableNames.getTableName(8) + "." + columns[5]);
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(9));
		query.append(" , ");
		query.append(DataTableNames.getTableName(12));
		query.append(" , ");
		query.append(DataTableNames.getTableName(13));
		query.append(" , ");
		query.append(DataTableNames.getTableName(8));
		query.append(" WHERE ");
		query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		query.append(" = ");
		query.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
		query.append(" = ");
		query.append(ReceiptPrinter.getInstance().quote("false"));
		// Both bounds are strict. With setting 16649 at 5, a position of 4 passes while 5 does
		// not, and 0 belongs to queryOutOfStock instead.
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".STOCK_POSITION");
		query.append(" > ");
		query.append("0");
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".STOCK_POSITION");
		query.append(" < ");
		// The threshold setting must parse as an integer, or NumberFormatException is thrown
		// before any query runs.
		query.append(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(screen, 16649)));
		CatagoryItem category = (CatagoryItem) screen.categorySpinner
				.getItemAtPosition(screen.categorySpinner.getSelectedItemPosition());
		if (!category.getCode().equals("-1")) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
			query.append(" = ");
			query.append(ReceiptPrinter.getInstance().quote(category.getCode()));
		}
		query.append(" ORDER BY ").append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
		return DataManager.getInstance().getDatabase().readCommodities(query.toString(), columns);
	}

	/**
	 * Open-quantity rows from the first getPendingOrderQuantity call. Null means either not
	 * fetched yet or the last fetch returned null.
	 */
	ArrayList cachedStockRows = null;

}
