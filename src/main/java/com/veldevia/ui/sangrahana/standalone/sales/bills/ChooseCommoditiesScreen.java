/*
 * Screen for choosing commodities to add to the current sales bill. onCreate builds the header, a
 * three-button bar, a search box whose hint follows settings, a category spinner led by an "All"
 * entry with code "-1", and a sort spinner, then wires a listener to each. The static
 * loadCommodities fills the list for selectedCategory and drops items already on SalesBill. The
 * four static query builders join the same four tables into SQL that keeps non-promo commodities,
 * adds a stock condition and narrows to the spinner's category unless "All" is chosen. These
 * helpers read and write this screen's package-private fields, so selectedCategory must be set
 * before loadCommodities runs and categorySpinner must have its adapter before any query builder
 * is called.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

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
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Suppresses the warnings raised by the raw Hashtable, ArrayList and ArrayAdapter types used
 * throughout; their elements are cast wherever they are read.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ChooseCommoditiesScreen extends TycoonListActivity {

	// Adapter currently bound to the list; loadCommodities replaces it with a new one built over
	// the commodities field.
	CommodityListAdapter commodityAdapter;

	// Created empty in onCreate.
	Hashtable selectedItems;

	// Commodities last loaded for the selected category, minus those already on the bill;
	// loadCommodities never leaves it null, since a null load result becomes an empty list.
	ArrayList commodities;

	// Created empty in onCreate.
	ArrayList resultList;

	Spinner categorySpinner;

	private Spinner sortSpinner;

	private Button doneButton;

	EditText searchInput;

	// Sort spinner labels; the stored setting read in onCreate is parsed as an index into this
	// array, so it must lie between 0 and 2.
	String[] sortOptions = new String[] { "Name", "Stock", "Priority" };

	private ArrayAdapter sortAdapter;

	// Category whose code drives loadCommodities, where code "-1" is the "All" entry. onCreate
	// does not assign it, so it must be set before loadCommodities is called.
	CatagoryItem selectedCategory;

	// True only when the setting read in onCreate is the text "true" ignoring case; any other
	// value, null included, gives false.
	boolean quickEntry;

	ListView itemList;

	// Builds the screen in a fixed order: the layout comes first because every findViewById below
	// depends on setContentView, then the header, button bar, list, search box and the two
	// spinners with their listeners.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903047);

		ReceiptPrinter.getInstance();
		// When the plan check passes, defaults are applied before any setting is read below.
		if (ReceiptPrinter.isSpecialPlan(this)){
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}

		// Integer.parseInt throws NumberFormatException if the resource text is not a whole
		// number, so the resource must hold digits.
		int versionType = Integer.parseInt(getResources().getString(2131099676));
		LinearLayout headerContainer = (LinearLayout) findViewById(R.id.header);
		// Value 1 shows an icon header inside the container; any other value hides the container
		// and puts the text in the window title instead.
		if (versionType==1){
			ReceiptPrinter.getInstance();
			headerContainer.addView(ReceiptPrinter.createIconMessageView(this,2130837540, "Bill Items", null),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			headerContainer.setVisibility(View.GONE);
			setTitle("Add Bill Items");
		}

		LinearLayout buttonContainer = (LinearLayout) findViewById(R.id.action_buttons);
		
		ReceiptPrinter.getInstance();
		// Buttons left to right are More, Done and Back, paired with their listeners in the same
		// order; Back uses ActivityFinishListener2.
		buttonContainer.addView(
				ReceiptPrinter.createThreeButtonBar(
						this, 1, 1, 1, "More", "Done", "Back",
						new FilterMenuClickListener(this),
						new SaveBillItemsClickListener(this),
						new ActivityFinishListener2(this)
						),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

		TextView selectedFilter = (TextView) findViewById(R.id.selected_category);
		selectedFilter.setVisibility(View.GONE);
		itemList = (ListView) findViewById(android.R.id.list);
		// The list takes focus only when no child view in its rows wants it, so focusable views
		// inside rows can receive focus.
		itemList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		ReceiptPrinter.getInstance();
		quickEntry = Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8475));
		selectedItems = new Hashtable();

		// Load list view header
		LinearLayout header = (LinearLayout) findViewById(R.id.list_header);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		header.addView(inflater.inflate(2130903214, null),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

		searchInput = (EditText) findViewById(R.id.search_input);
		// The hint grows with each enabled setting; with both enabled it reads "Search
		// Item/Barcode/Shortcode", with neither just "Search Item".
		StringBuffer hint = new StringBuffer("Search Item");
		
		ReceiptPrinter.getInstance();
		if(Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12551))){
			hint.append("/Barcode");
		}
		ReceiptPrinter.getInstance();
		if(Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12552))){
			hint.append("/Shortcode");
		}
		searchInput.setHint(hint);
		doneButton = (Button) findViewById(R.id.btchooseitemdone);
		resultList = new ArrayList();

		findViewById(android.R.id.list);


		categorySpinner = (Spinner) findViewById(R.id.categories_spinner);
		sortSpinner = (Spinner) findViewById(R.id.sort_spinner);
		ReceiptPrinter.getInstance();
		// When this setting parses as true, both the sort spinner and its label are hidden; the
		// spinner is still given its adapter and listener below.
		if (Boolean.parseBoolean(ReceiptPrinter.getSetting(null, 12565))){
			sortSpinner.setVisibility(View.GONE);
			findViewById(R.id.sort_text).setVisibility(View.GONE); 
		}

		// category spinner
		List spinnerArray = new ArrayList();
		// Stays null if the query throws, in which case the spinner holds only the "All" entry.
		ArrayList categories = null;
		try {
			// The "All" entry is added before the query runs, so it stays first in the spinner
			// even when the query fails.
			CatagoryItem item = new CatagoryItem();
			item.setCode("-1");
			item.setLabel("All");
			spinnerArray.add(item);
			categories = DataManager.getInstance().getDatabase().queryRecords(this, 9, null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		} if (categories != null) {
			for (int i = 0; i < categories.size(); i++) {
				spinnerArray.add(categories.get(i));
			}
		} 
		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, spinnerArray);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(spinnerArrayAdapter);
		categorySpinner.setPrompt("Categories");
		// Position 0 is the "All" entry.
		categorySpinner.setSelection(0);
		categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));

		// Sort By spinner
		sortAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, sortOptions);
		sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortSpinner.setAdapter(sortAdapter);
		sortSpinner.setPrompt("Sort BY");
		ReceiptPrinter.getInstance();
		// The stored setting is parsed as an int index into sortOptions: 0 is Name, 1 is Stock, 2
		// is Priority. A non-numeric value throws NumberFormatException.
		sortSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getSetting(this, 16711)));
		sortSpinner.setOnItemSelectedListener(new QuantitySpinnerListener(this));

		/**
		 * Code to search for item as user types
		 */
		searchInput.addTextChangedListener(new CommoditySearchWatcher(this));

		doneButton.setOnClickListener(new ClearSearchListener(this));
	}

	/**
	 * Loads the commodities of the selected category, leaves out those already on the bill
	 * and shows them in the list. When nothing is found a tip is shown unless suppressTip is set.
	 */
	static void loadCommodities(ChooseCommoditiesScreen screen, boolean suppressTip) {
		// Code "-1" loads every commodity through ReceiptPrinter using the bill customer's party
		// name; any other code loads only that category. selectedCategory must be non-null, and
		// for "All" so must SalesBill's customer, since both are dereferenced here.
		if (screen.selectedCategory.getCode().equals("-1")) {
			screen.commodities = ReceiptPrinter.getInstance().loadCommodities(screen, true, SalesBill.getInstance().getCustomer().partyName);
		} else {
			ReceiptPrinter.getInstance();
			screen.commodities = ReceiptPrinter.getCommoditiesForCategory(screen.selectedCategory.getCode());
		}
		// A null result becomes an empty list with no tip, whereas an empty non-null result shows
		// the tip.
		if (screen.commodities == null) {
			screen.commodities = new ArrayList();
		} else if (screen.commodities.size() == 0) {
			// Returning here skips the adapter step below, so the list keeps whatever it showed
			// before.
			if (suppressTip) {
				return;
			}
			// The tip text depends on whether "All" or a single category was searched; each
			// dialog's OK button gets its own listener.
			if (screen.selectedCategory.getCode().equals("-1")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(screen);
				builder.setTitle(screen.getTitle());
				builder.setMessage("Tip: No items to bill.Add items at app home > Setup > Commodities.");
				builder.setNeutralButton("OK", new NoOpDialogListenerOne(screen));
				builder.show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(screen);
				builder.setTitle(screen.getTitle());
				builder.setMessage("Tip:No items in this category to bill.Add items at app home > Setup > Commodities.");
				builder.setNeutralButton("OK", new NoOpDialogListenerTwo(screen));
				builder.show();
			}
		}
		// Remove commodities that are already on the bill
		for (int i = 0; i < SalesBill.getInstance().getItems().size(); i++) {
			// For each bill item, every commodity whose name equals that item's unit is removed; j
			// is stepped back after a removal so the element that shifts into slot j is checked
			// next. With names A, B, B and a bill unit B, both B entries go, leaving A.
			for (int j = 0; j < screen.commodities.size(); j++) {
				if (((CommoditiesItem) screen.commodities.get(j)).getName()
						.equals(((SaleItem) SalesBill.getInstance().getItems().get(i)).getUnit())) {
					screen.commodities.remove(j--);
				}
			}
		}
		// A fresh adapter is built on every load and bound to the list, so the list shows the
		// filtered commodities.
		screen.commodityAdapter = new CommodityListAdapter(screen, screen, screen.commodities);
		screen.setListAdapter(screen.commodityAdapter);
	}

	/**
	 * All non-promo commodities of the selected category, highest stock first.
	 */
	static ArrayList queryCommoditiesByStock(ChooseCommoditiesScreen screen) {
		// These names are passed to readCommodities together with the query, and their order
		// matches the SELECT list built below.
		String[] columns = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "AMOUNT_PER_UNIT",
				"STOCK_POSITION" };
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		// Category id and name come from table 9, commodity id and name from table 12, amount per
		// unit from table 13 and stock position from table 8, each name looked up through
		// DataTableNames.getTableName.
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
		// The four tables are listed in FROM and linked in WHERE: table 12 to table 9 on
		// CATEGORY_ID, and to tables 13 and 8 on COMMODITY_ID, so only commodities with matching
		// rows in all four appear.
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
		// Promo items are left out by comparing IS_PROMO_ITEM with the quoted text false.
		query.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
		query.append(" = ");
		ReceiptPrinter.getInstance();
		query.append(ReceiptPrinter.quote("false"));
		// The category is read from the spinner's current selection rather than from
		// selectedCategory, so the spinner must have an adapter and a selected item.
		CatagoryItem category = (CatagoryItem) screen.categorySpinner.getItemAtPosition(screen.categorySpinner.getSelectedItemPosition());
		// Code "-1" is the "All" entry and adds no category filter; any other code restricts rows
		// to that category id.
		if (!category.getCode().equals("-1")) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
			query.append(" = ");
			ReceiptPrinter.getInstance();
			query.append(ReceiptPrinter.quote(category.getCode()));
		}
		// Highest stock comes first; rows with equal stock follow whatever order the database
		// returns.
		query.append(" ORDER BY ").append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
		// The finished SQL text and the column names go to readCommodities, whose list is returned
		// as is.
		return DataManager.getInstance().getDatabase().readCommodities(query.toString(), columns);
	}

	/**
	 * Non-promo commodities of the selected category that are in stock.
	 */
	static ArrayList queryInStockCommodities(ChooseCommoditiesScreen screen) {
		// Uses the same SELECT, FROM and join conditions as queryCommoditiesByStock; only the
		// stock condition added below differs.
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
		ReceiptPrinter.getInstance();
		query.append(ReceiptPrinter.quote("false"));
		query.append(" AND ");
		// Only rows with stock above zero are kept, so a commodity at 0 or below is left out.
		query.append(DataTableNames.getTableName(8) + ".STOCK_POSITION");
		query.append(" > ");
		query.append("0");
		// Same category rule as the other builders: "-1" means no category filter.
		CatagoryItem category = (CatagoryItem) screen.categorySpinner.getItemAtPosition(screen.categorySpinner.getSelectedItemPosition());
		if (!category.getCode().equals("-1")) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
			query.append(" = ");
			ReceiptPrinter.getInstance();
			query.append(ReceiptPrinter.quote(category.getCode()));
		}
		query.append(" ORDER BY ").append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
		return DataManager.getInstance().getDatabase().readCommodities(query.toString(), columns);
	}

	/**
	 * Non-promo commodities of the selected category that are out of stock.
	 */
	static ArrayList queryOutOfStockCommodities(ChooseCommoditiesScreen screen) {
		// Builds the same joined query with an equality stock test, so every returned row has
		// stock exactly 0 and negative stock is left out.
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
		ReceiptPrinter.getInstance();
		query.append(ReceiptPrinter.quote("false"));
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".STOCK_POSITION");
		query.append(" = ");
		query.append("0");
		CatagoryItem category = (CatagoryItem) screen.categorySpinner.getItemAtPosition(screen.categorySpinner.getSelectedItemPosition());
		if (!category.getCode().equals("-1")) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
			query.append(" = ");
			ReceiptPrinter.getInstance();
			query.append(ReceiptPrinter.quote(category.getCode()));
		}
		query.append(" ORDER BY ").append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
		return DataManager.getInstance().getDatabase().readCommodities(query.toString(), columns);
	}

	/**
	 * Non-promo commodities of the selected category whose stock is above zero
	 * but below the configured limit.
	 */
	static ArrayList queryLowStockCommodities(ChooseCommoditiesScreen screen) {
		// Uses the same joins as the other builders, with two stock bounds instead of one.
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
		ReceiptPrinter.getInstance();
		query.append(ReceiptPrinter.quote("false"));
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".STOCK_POSITION");
		query.append(" > ");
		query.append("0");
		// The upper bound is exclusive: with the setting at 5, rows with stock 1 to 4 are returned
		// and stock 5 is not.
		query.append(" AND ");
		query.append(DataTableNames.getTableName(8) + ".STOCK_POSITION");
		query.append(" < ");
		ReceiptPrinter.getInstance();
		// The setting is parsed with Integer.parseInt and appended as a bare number, so a
		// non-numeric value throws NumberFormatException before the query runs. If the setting is
		// 0 or less, no row can satisfy both bounds.
		query.append(Integer.parseInt(ReceiptPrinter.getSetting(screen, 16649)));
		CatagoryItem category = (CatagoryItem) screen.categorySpinner.getItemAtPosition(screen.categorySpinner.getSelectedItemPosition());
		if (!category.getCode().equals("-1")) {
			query.append(" AND ");
			query.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
			query.append(" = ");
			ReceiptPrinter.getInstance();
			query.append(ReceiptPrinter.quote(category.getCode()));
		}
		// Rows closest to the limit come first.
		query.append(" ORDER BY ").append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
		return DataManager.getInstance().getDatabase().readCommodities(query.toString(), columns);
	}
}
