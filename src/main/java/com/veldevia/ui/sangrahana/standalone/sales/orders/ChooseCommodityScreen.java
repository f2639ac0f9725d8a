/*
 * Lets the user pick one commodity for a sales order and hands it back to the calling activity.
 * onCreate builds the header, a Cancel bar and a search box whose hint depends on two settings. It
 * then fills a category spinner with an "All" entry (code "-1") ahead of the stored categories.
 * Picking a category or a sort option clears the cached commodities and calls loadCommodities,
 * which rebuilds the list adapter, while the search button filters that cached list in memory.
 * loadCommodities reads the category field, so the category spinner must have made a selection
 * before it runs.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ChooseCommodityScreen extends TycoonListActivity {

	/**
	 * Commodities from the last load, with those matching an order item removed; the search button
	 * filters this list, and it is reset to null whenever either spinner fires.
	 */
	ArrayList commodities;
	CommodityListAdapter commodityAdapter;
	Spinner categorySpinner;
	/**
	 * Search hits built by the search button; a new list is created on each search.
	 */
	ArrayList items;
	private Spinner sortSpinner;
	private Button searchButton;
	/**
	 * Category picked in the category spinner; null until its first selection, which is why the
	 * sort listener checks it before loading.
	 */
	CatagoryItem category;

	private ArrayAdapter sortAdapter;
	String [] sortOptions = {"Name","Stock","Priority" };

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.todos_list);
		// When isSpecialPlan reports true, defaults are set up before any setting is read further
		// down.
		ReceiptPrinter.getInstance();
		
		if (ReceiptPrinter.isSpecialPlan(this)) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
		LinearLayout headerLayout = (LinearLayout) this
				.findViewById(R.id.titleLayout);
		// The layoutFlag resource chooses between a custom header view (value 1) and the system
		// title bar (any other integer); a non-integer value makes parseInt throw.
		if (Integer.parseInt(this.getResources().getString(R.string.layoutFlag)) == 1) {
			ReceiptPrinter.getInstance();
			View messageView = ReceiptPrinter.createIconMessageView(this, R.drawable.ic_sangrahana, "Choose Order Item",
					null);
			LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			headerLayout.addView(messageView, headerLayoutParams);
		} else {
			headerLayout.setVisibility(View.GONE);
			setTitle("Choose Order Item");
		}
		LinearLayout buttonsLayout = (LinearLayout) this
				.findViewById(R.id.buttonsLayout);
		ReceiptPrinter.getInstance();
		// The bar gets the label Cancel and a ButtonBarClickHandler, which closes the screen
		// without calling setResult.
		View buttonsView = ReceiptPrinter.createThreeButtonBar(this, -1, -1, 1, null, null, "Cancel", null, null, new ButtonBarClickHandler());
		LayoutParams buttonsLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		buttonsLayout.addView(buttonsView, buttonsLayoutParams);

		TextView nodatatext = (TextView) this.findViewById(R.id.emptyText);
		nodatatext.setVisibility(View.VISIBLE);

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout layout = (LinearLayout) findViewById(R.id.searchlayout);
		View vs = inflater.inflate(R.layout.title_search_layout, null);
		LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		layout.addView(vs, layoutParams);

		final EditText searchInput = (EditText) findViewById(R.id.searchText);
		// The hint grows with each lookup that is switched on; with settings 12551 and 12552 both
		// true it reads Search Item/Barcode/Shortcode.
		StringBuffer hintedText = new StringBuffer("Search Item");
		ReceiptPrinter.getInstance();
		if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12551))) {
			hintedText.append("/" + "Barcode");
		}
		ReceiptPrinter.getInstance();
		if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12552))) {
			hintedText.append("/" + "Shortcode");
		}
		searchInput.setHint(hintedText);
		ReceiptPrinter.getInstance();
		// While isServiceActive is true the keyboard is limited to digits.
		if (ReceiptPrinter.isServiceActive(this)) {
			searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		searchButton = (Button) findViewById(R.id.searchButton);

		items = new ArrayList();

		ListView view = (ListView) findViewById(android.R.id.list);

		categorySpinner = (Spinner) findViewById(R.id.categorySpinner);
		sortSpinner = (Spinner) findViewById(R.id.sortSpinner);
		ReceiptPrinter.getInstance();
		// When setting 12565 is true, the sort spinner and its label are hidden; the spinner is
		// still wired below and keeps its stored position.
		if (Boolean.parseBoolean(ReceiptPrinter.getSetting(null, 12565))) {
			sortSpinner.setVisibility(View.GONE);
			TextView sortLabel = (TextView) findViewById(R.id.sortBylabel);
			sortLabel.setVisibility(View.GONE);
		}
		ArrayList catlist = new ArrayList();
		ArrayList catspinlist = null;

		// The All entry is added before the query, so it stays at position 0 even if the query
		// throws or returns null.
		try {
			CatagoryItem cat = new CatagoryItem();
			cat.setCode("-1");
			cat.setLabel("All");
			catlist.add(cat);
			catspinlist = DataManager.getInstance().getDatabase()
			.queryRecords(this, 9, null,
					null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (catspinlist != null) {
			for (int i = 0; i < catspinlist.size(); i++) {
				catlist.add(catspinlist.get(i));
			}
		}

		ArrayAdapter catadapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, catlist);
		catadapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(catadapter);
		categorySpinner.setPrompt("Categories");
		// Position 0 is All; the spinner's first onItemSelected call after layout sets category
		// and triggers the first load.
		categorySpinner.setSelection(0);
		categorySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {
				category = (CatagoryItem) arg0
				.getItemAtPosition(position);
				commodities = null;
				// If the box has text, clearing it fires onTextChanged, which reloads quietly;
				// otherwise the list is loaded here with tips enabled.
				if (searchInput.getText().length() > 0) {
					searchInput.setText("");
				} else {
					loadCommodities(false);
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		sortAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, sortOptions);
		sortAdapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortSpinner.setAdapter(sortAdapter);
		sortSpinner.setPrompt("Sort BY");
		ReceiptPrinter.getInstance();
		// The stored setting 16711 must parse as an integer within 0 to 2, the three positions of
		// sortOptions.
		sortSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getSetting(this, 16711)));
		sortSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {
				commodities = null;
				// The pick is stored as setting 16711, which the commodity queries order by.
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16711, Integer.toString(position));
				// Loads only once a category exists, since the sort spinner can fire before the
				// category spinner has.
				if (category != null) {
					loadCommodities(false);
				}
				if (searchInput.getText().length() > 0) {
					searchInput.setText("");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// A long press opens the commodity details.
		view.setOnItemLongClickListener(new CommodityLongClickListener(this));

		searchInput.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable editable) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Acts only when the box becomes empty, reloading with quiet set so no tip dialog
				// appears; typing alone does not filter until the button is pressed.
				if (s == null || s.length() <= 0) {
					loadCommodities(true);
				}
			}

		});

		searchButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String searchKey = searchInput.getText().toString();
				// With a key and a loaded list, the hits are commodities whose getCategoryName
				// contains the key, ignoring case; for example, key "ric" matches "Rice". A blank
				// key or an unloaded list reloads from the data source instead.
				if (searchKey.length() > 0 && commodities != null) {
					items = new ArrayList();
					for (int i = 0; i < commodities.size(); i++) {
						CommoditiesItem item = (CommoditiesItem) commodities
						.get(i);
						if (item.getCategoryName() != null
								&& item.getCategoryName().toLowerCase().contains(searchKey.toLowerCase())) {
							items.add(item);
						}
					}
					commodityAdapter = new CommodityListAdapter(
							ChooseCommodityScreen.this, ChooseCommodityScreen.this,
							R.layout.commodity_list_item, items);
					setListAdapter(commodityAdapter);
				} else {
					loadCommodities(false);
				}
			}
		});

	}

	/**
	 * Loads the commodities of the selected category, leaving out those already in the order.
	 * When quiet is set, an empty result shows no tip and keeps the current list.
	 */
	void loadCommodities(boolean quiet) {
		// The All entry's code "-1" loads every commodity through loadCommodities; any other code
		// queries commodities for that code.
		if (category.getCode().equals("-1")) {
			commodities = ReceiptPrinter.getInstance().loadCommodities(this, true, null);
		} else {
			ReceiptPrinter.getInstance();
			commodities = ReceiptPrinter.getCommoditiesForCategory(category.getCode());
		}
		// A null result becomes an empty list so the order filter and adapter below still run;
		// unlike an empty result, null shows no tip.
		if (commodities == null) {
			commodities = new ArrayList();
		} else if (commodities.size() == 0) {
			// Quiet mode returns before the adapter is replaced, so the rows already on screen
			// stay.
			if (quiet) {
				return;
			}
			if (category.getCode().equals("-1")) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle(getTitle());
				alert.setMessage("Tip: No items to bill.Add your items at app home > Setup > Commodities.");
				alert.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
				alert.show();
			} else {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle(getTitle());
				alert.setMessage("Tip:No items in this category to bill.Add your items at app home > Setup > Commodities.");
				alert.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
				alert.show();
			}
		}
		// Removes each loaded commodity whose getCategoryName equals the getCategory of any item
		// in the current SalesOrder. j is stepped back after each removal so the element shifted
		// into slot j is checked as well; for example, names [A,B,B] with an order item B leave
		// [A].
		for (int i = 0; i < SalesOrder.getInstance().getItems().size(); i++) {
			for (int j = 0; j < commodities.size(); j++) {
				if (((CommoditiesItem) commodities.get(j)).getCategoryName()
						.equals(((SaleItem) SalesOrder.getInstance().getItems().get(i)).getCategory())) {
					commodities.remove(j);
					j--;
				}
			}
		}
		// A new adapter is built on every load, so the list always reflects the last query.
		commodityAdapter = new CommodityListAdapter(this, this, R.layout.commodity_list_item, commodities);
		setListAdapter(commodityAdapter);
	}

	/**
	 * Closes the screen from the Cancel bar; without setResult the caller receives
	 * RESULT_CANCELED.
	 */
	private class ButtonBarClickHandler implements View.OnClickListener {
		public void onClick(View v) {
			finish();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The tapped row's item goes back under COMMODITY_ITEM with RESULT_OK, and the screen
		// closes.
		CommoditiesItem commodityItem = (CommoditiesItem) l
		.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.putExtra("COMMODITY_ITEM", commodityItem);
		setResult(RESULT_OK, intent);
		finish();

	}

}
