/*
 * Lets the user pick one commodity for the current sales bill and hands it back to the calling
 * screen. onCreate builds the header, a Cancel bar and a search field whose hint grows with the
 * enabled search modes. It also builds a category spinner that always starts with a synthetic
 * "All" entry and a sort spinner seeded from a saved setting, then wires listeners to all of them.
 * loadCommodities fills the list for selectedCategory, which must be set before it runs. A row
 * click returns the commodity in the "COMMODITY_ITEM" extra with RESULT_OK, or shows a toast when
 * billing is not allowed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * The list, its adapter and selectedCategory are package-visible fields that the static
 * loadCommodities reads and replaces on every load.
 */
public class ChooseCommodityScreen extends TycoonListActivity {

	Spinner categorySpinner;

	ArrayList commodities;
	ArrayList searchResults;
	CommodityListAdapter2 commodityAdapter;

	/**
	 * Order matters: the saved sort setting is used as an index into this array, so 0 is Name, 1
	 * is Stock and 2 is Priority.
	 */
	String[] sortOptions = { "Name", "Stock", "Priority" };
	private ArrayAdapter sortAdapter;
	private Spinner sortSpinner;
	private Button searchButton;
	/**
	 * Category whose commodities loadCommodities shows, where code "-1" means the synthetic All
	 * entry. onCreate never assigns it, so it must be set before loadCommodities runs or that
	 * method's first line throws NullPointerException.
	 */
	CatagoryItem selectedCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_list);
		if (ReceiptPrinter.getInstance().isSpecialPlan(ChooseCommodityScreen.this)) {
			ReceiptPrinter.getInstance().setupDefaults();

		}
		LinearLayout messageLayout = (LinearLayout) findViewById(R.id.messageLayout);
		// The action-bar flag is a string resource parsed as an integer. A value of 1 puts an icon
		// header into messageLayout; any other number hides that layout and uses the window title
		// instead. A non-numeric resource makes parseInt throw.
		if (Integer.parseInt(getResources().getString(R.string.is_actionbar_enabled_key)) == 1) {
			messageLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(ChooseCommodityScreen.this,
					R.drawable.ic_launcher_tycoon, "Choose Bill Item", null), new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		} else {
			messageLayout.setVisibility(View.GONE);
			setTitle("Choose Bill Item");
		}

		LinearLayout controlButtonLayout = (LinearLayout) findViewById(R.id.controlButtonLayout);
		// Only the Cancel label and its listener are supplied; the other label and listener
		// arguments are null.
		controlButtonLayout.addView(ReceiptPrinter.getInstance().createThreeButtonBar(ChooseCommodityScreen.this, -1,
				-1, 1, null, null, "Cancel", null, null, new CancelClickListener(this)),
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		((TextView) findViewById(R.id.categoryTextView)).setVisibility(View.VISIBLE);
		LinearLayout searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
		// The shared search_client layout is inflated into searchLayout, which is what lets
		// R.id.editer and R.id.searchbutton be found below.
		searchLayout.addView(((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.search_client, null), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		EditText searchEdit = (EditText) findViewById(R.id.editer);
		// The hint grows with each enabled mode; with both enabled it reads "Search
		// Item/Barcode/Shortcode".
		StringBuffer hintb = new StringBuffer("Search Item");
		// barcode search enabled
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(ChooseCommodityScreen.this, 12551))) {
			hintb.append("/Barcode");
		}
		// shortcode search enabled
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(ChooseCommodityScreen.this, 12552))) {
			hintb.append("/Shortcode");
		}
		searchEdit.setHint(hintb);
		// When the service is active, the keyboard is limited to digits.
		if (ReceiptPrinter.getInstance().isServiceActive(ChooseCommodityScreen.this)) {
			searchEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		searchButton = (Button) findViewById(R.id.searchbutton);

		searchResults = new ArrayList();

		ListView l = (ListView) findViewById(android.R.id.list);

		categorySpinner = (Spinner) findViewById(R.id.categoryspinner);
		sortSpinner = (Spinner) findViewById(R.id.filtertypespinner);
		// hides the sort options when set
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(null, 12565))) {
			sortSpinner.setVisibility(View.GONE);
			((TextView) findViewById(R.id.sorttextview)).setVisibility(View.GONE);
		}
		ArrayList categories = new ArrayList();
		ArrayList dbCategories = null;

		// All is added before the query, so the spinner still offers it if the query throws and
		// dbCategories stays null.
		try {
			CatagoryItem aitem = new CatagoryItem();
			aitem.setCode("-1");
			aitem.setLabel("All");
			categories.add(aitem);

			dbCategories = DataManager.getInstance().getDatabase()
					.queryRecords(ChooseCommodityScreen.this, 9, null, null, null, null);

		} catch (Exception e) {

			e.printStackTrace();
		}
		// Database categories are appended after All, so position 0 is always All and
		// setSelection(0) below picks it.
		if (dbCategories != null) {
			for (int i = 0; i < dbCategories.size(); i++) {
				categories.add(dbCategories.get(i));
			}
		}
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categories);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		categorySpinner.setAdapter(adapter);
		categorySpinner.setPrompt("Categories");
		categorySpinner.setSelection(0);
		categorySpinner.setOnItemSelectedListener(new CategorySelectListener(this, searchEdit));

		sortAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sortOptions);

		sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		sortSpinner.setAdapter(sortAdapter);
		sortSpinner.setPrompt("Sort BY");
		// saved sort mode
		sortSpinner
				.setSelection(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(ChooseCommodityScreen.this,
						16711)));
		sortSpinner.setOnItemSelectedListener(new FilterModeSelectListener(this, searchEdit));

		// Long clicks, typing and the search button are each handled by a separate listener class
		// that is given this screen.
		l.setOnItemLongClickListener(new CommodityLongClickListener(this));

		searchEdit.addTextChangedListener(new CommodityFilterWatcher(this));
		searchButton.setOnClickListener(new ClearSearchClickListener(this, searchEdit));
	}

	// Loads the commodities of the selected category, leaving out those already on the bill.
	// When quiet is set, no tip is shown for an empty list.
	static void loadCommodities(ChooseCommodityScreen screen, boolean quiet) {
		// For the All entry (code "-1"), the full list is loaded using the bill customer's party
		// name; otherwise only the selected category's commodities are fetched.
		if (screen.selectedCategory.getCode().equals("-1")) {
			screen.commodities = ReceiptPrinter.getInstance().loadCommodities(screen, true,
					SalesBill.getInstance().getCustomer().partyName);
		} else {
			screen.commodities = ReceiptPrinter.getInstance().getCommoditiesForCategory(
					screen.selectedCategory.getCode());
		}
		// A null result becomes an empty list and shows no tip. Only a non-null empty result shows
		// a tip. In quiet mode that case returns before any adapter is built, so the list keeps
		// its current adapter.
		if (screen.commodities == null) {
			screen.commodities = new ArrayList();
		} else if (screen.commodities.size() == 0) {
			if (quiet) {
				return;
			}
			// The tip wording depends on whether it was All or a single category that came back
			// empty.
			if (screen.selectedCategory.getCode().equals("-1")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(screen);
				builder.setTitle(screen.getTitle());
				builder.setMessage("Tip: No items to bill.Add your items at app home > Setup > Commodities.");
				builder.setNeutralButton("OK", new NoopDialogClickListener(screen));
				builder.show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(screen);
				builder.setTitle(screen.getTitle());
				builder.setMessage("Tip:No items in this category to bill.Add your items at app home > Setup > Commodities.");
				builder.setNeutralButton("OK", new NoopDialogCancelListener(screen));
				builder.show();
			}
		}
		// For each bill item, every commodity whose category name equals that item's category is
		// dropped. equals is called on getCategoryName, so that value must not be null.
		for (int i = 0; i < SalesBill.getInstance().getItems().size(); i++) {
			for (int j = 0; j < screen.commodities.size(); j++) {
				if (((CommoditiesItem) screen.commodities.get(j)).getCategoryName().equals(
						((SaleItem) SalesBill.getInstance().getItems().get(i)).getCategory())) {
					// j-- steps back after a removal because the next element shifts into index j.
					// With [A,B,C] and A removed at j=0, j becomes -1, the loop raises it to 0,
					// and B is checked next.
					screen.commodities.remove(j--);
				}
			}
		}
		// A new adapter is built on every load and stored in commodityAdapter before being set on
		// the list.
		screen.commodityAdapter = new CommodityListAdapter2(screen, screen, 2130903154, screen.commodities);
		screen.setListAdapter(screen.commodityAdapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// getItemAtPosition reads from the list's current adapter, so this is the commodity as
		// that adapter presents it.
		CommoditiesItem commodity = (CommoditiesItem) l.getItemAtPosition(position);

		// 8475: billing without stock allowed
		if (commodity.getVolume() > 0 || commodity.getSortIndex() != 0
				|| Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(ChooseCommodityScreen.this, 8475))) {
			// A commodity passes if its volume is positive, its sort index is non-zero, or the
			// setting parses as true. For example, volume 0 with sort index 0 passes only through
			// that setting.
			Intent intent = new Intent();
			intent.putExtra("COMMODITY_ITEM", commodity);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			// Otherwise the screen stays open and only a short toast appears.
			ReceiptPrinter.getInstance().showShortToast(ChooseCommodityScreen.this, "No stock.");

		}

	}

}
