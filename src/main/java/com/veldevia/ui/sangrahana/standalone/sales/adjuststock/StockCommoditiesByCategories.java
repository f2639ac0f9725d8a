/*
 * Lists the items of one category, given by the CATEGORY_ID extra, as either promo or regular
 * items depending on the IS_PROMO_ITEM extra, and opens the single-item stock adjustment screen on
 * tap. onCreate builds the search bar, the category labels, the header and the footer bar, then
 * loads the list; onRestart and results from child screens reload it. Back finishes with RESULT_OK
 * and the current promo flag, which the category list uses to reload the matching totals. Result
 * code 2 prints a stock report of the loaded items, and codes 1024 to 1026 start a
 * CommodityExportTask with that code and the store path.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;

public class StockCommoditiesByCategories extends TycoonListActivity {
	private CommoditySearchWatcher searchWatcher;
	ListView listView;
	ArrayList items;
	ArrayList pendingItems;
	CommodityAdapter adapter;
	EditText searchField;

	private Button filterButton;
	private final int FIRST_OPTION = 1;
	private final int SECOND_OPTION = 2;
	private final int THIRD_OPTION = 3;
	private final int FOURTH_OPTION = 4;
	private final int FIFTH_OPTION = 5;
	String categoryId;
	String isPromoItem;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The GridRFIDScreen resource must parse as an integer. requestWindowFeature has to run
		// before setContentView, which is why this check comes first.
		if (Integer.parseInt(this.getResources().getString(
				R.string.GridRFIDScreen)) == 1)
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.main_with_search_bar);

		boolean specialPlan = ReceiptPrinter.getInstance()
				.isSpecialPlan(this);
		if (specialPlan)
			ReceiptPrinter.getInstance()
					.setupDefaults();

		// Both extras are read without defaults. A missing CATEGORY_ID passes null to the lookups
		// below, and a missing IS_PROMO_ITEM parses as false, so the regular list loads.
		Bundle intentBundle = getIntent().getExtras();
		categoryId = intentBundle.getString("CATEGORY_ID");
		isPromoItem = intentBundle.getString("IS_PROMO_ITEM");
		listView = (ListView) this.findViewById(android.R.id.list);

		LinearLayout mainLayout = (LinearLayout) this
				.findViewById(R.id.inner_container);

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View searchView = inflater.inflate(R.layout.search_bar, null);
		mainLayout.addView(searchView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		searchField = (EditText) this.findViewById(R.id.search_field);
		// Hint lists the search modes that are switched on in the settings
		StringBuffer defaultIndex = new StringBuffer("Search Commodity");
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(
				this, 12551)))
			defaultIndex.append("/Barcode");

		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(
				this, 12552)))
			defaultIndex.append("/Shortcode");
		// For example, with both settings true the hint reads "Search
		// Commodity/Barcode/Shortcode"; with only the second true it reads "Search
		// Commodity/Shortcode".
		searchField.setHint(defaultIndex);

		searchWatcher = new CommoditySearchWatcher(this, (byte) 0);
		searchField.addTextChangedListener(searchWatcher);

		filterButton = (Button) this.findViewById(R.id.filter_button);
		filterButton.setOnClickListener(new ClearSearchClickListener3(this));

		handler = new ProgressHandler(this);
		pendingItems = new ArrayList();

		// The category name is shown here, in a view made visible for it, and again in
		// label_commodities_category_name further down.
		TextView categoryLabel = (TextView) this
				.findViewById(R.id.label_printer_failure_message);
		categoryLabel.setVisibility(View.VISIBLE);
		categoryLabel.setText(ReceiptPrinter.getInstance()
				.getCategoryName(this, categoryId));
		LinearLayout bannerLayout = (LinearLayout) this
				.findViewById(R.id.error_message_layout);

		// With GridRFIDScreen set to 1 the title bar was removed above, so the title appears as an
		// icon banner instead; otherwise the banner area is hidden and the window title is used.
		if (Integer.parseInt(this.getResources().getString(
				R.string.GridRFIDScreen)) == 1) {
			View bannerView = ReceiptPrinter.getInstance()
					.createIconMessageView(this, -1,
							"Manage Stock", null);

			bannerLayout.addView(bannerView,
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			bannerLayout.setVisibility(View.GONE);
			this.setTitle("Manage Stock");
		}

		LinearLayout footerLayout = (LinearLayout) this
				.findViewById(R.id.button_layout);

		View linearLayout;

		// Both branches wire the same labels and listeners; only the size arguments differ.
		if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
			linearLayout = ReceiptPrinter.getInstance().createThreeButtonBar(
					this,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT,
					1,
					getString(R.string.ListCommoditiesScreenInfo),
					"Filter",
					"Back",
					new CommodityFilterClickListener(this, (byte) 0),
					new StockModeClickListener(this, (byte) 0),
					new CategoriesRefreshClickListener(this, (byte) 0));
		} else {

			linearLayout = ReceiptPrinter.getInstance().createThreeButtonBar(
					this,
					1,
					1,
					1,
					getString(R.string.ListCommoditiesScreenInfo),
					"Filter",
					"Back",
					new CommodityFilterClickListener(this, (byte) 0),
					new StockModeClickListener(this, (byte) 0),
					new CategoriesRefreshClickListener(this, (byte) 0));
		}
		footerLayout.addView(linearLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		TextView footerLabel = (TextView) this
				.findViewById(R.id.label_commodities_category_name);
		footerLabel.setText(ReceiptPrinter.getInstance().getCategoryName(this,
				categoryId));

		if (Boolean.parseBoolean(isPromoItem))
			loadPromoItems();
		else
			loadItems();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Taps are ignored while option one is enabled. Otherwise the item's getName() value is
		// sent as COMMODITY_ID along with the promo flag. The screen is started without a request
		// code, so returning from it is handled by onRestart rather than onActivityResult.
		CommoditiesItem item = (CommoditiesItem) l
				.getItemAtPosition(position);
		if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
			Intent intent = new Intent(StockCommoditiesByCategories.this,
					EachCommodityStockAdjust.class);
			intent.putExtra("COMMODITY_ID", item.getName());
			intent.putExtra("IS_PROMO_ITEM", isPromoItem);
			this.startActivity(intent);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		if (Boolean.parseBoolean(isPromoItem))
			loadPromoItems();
		else
			loadItems();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Bundle extras = intent.getExtras();
				isPromoItem = extras.getString("IS_PROMO_ITEM");

				if (Boolean.parseBoolean(isPromoItem))
					loadPromoItems();
				else
					loadItems();
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				// Prints from whatever list the last load left in items, under the current
				// category's name.
				ReceiptPrinter.getInstance().printStockReport(this, items,
						"Sale Item",
						ReceiptPrinter.getInstance().getCategoryName(this, categoryId),
						"All");
			}
			break;
		case 1024:
			if (resultCode == RESULT_OK) {
				CommodityExportTask fileTask = new CommodityExportTask(this, 1024, (byte) 0);
				fileTask.execute("1024",
						DocumentHelper.getStorePath(this));
			}
			break;
		case 1025:
			if (resultCode == RESULT_OK) {
				CommodityExportTask fileTask = new CommodityExportTask(this, 1025, (byte) 0);
				fileTask.execute("1025",
						DocumentHelper.getStorePath(this));
			}
			break;
		case 1026:
			if (resultCode == RESULT_OK) {
				CommodityExportTask fileTask = new CommodityExportTask(this, 1026, (byte) 0);
				fileTask.execute("1026",
						DocumentHelper.getStorePath(this));
			}
			break;
		}

	}

	/**
	 * A null result shows a short toast and keeps any adapter already set; an empty list still
	 * replaces the adapter, which leaves the screen blank.
	 */
	final void loadItems() {

		items = ReceiptPrinter.getInstance()
				.getCommoditiesForCategory(categoryId);

		if (items == null) {
			ReceiptPrinter.getInstance().showShortToast(this,
					"No elements to show.");
		} else {
			adapter = new CommodityAdapter(this, this,
					R.layout.commodity_cell_gridrfid, items);

			this.setListAdapter(adapter);
		}
	}

	/**
	 * Mirrors loadItems with the promo lookup. The two must stay in step, because every reload
	 * path chooses between them by the same flag.
	 */
	final void loadPromoItems() {

		items = ReceiptPrinter.getInstance().getPromoCommoditiesForCategory(
				categoryId);

		if (items == null) {
			ReceiptPrinter.getInstance().showShortToast(this,
					"No elements to show.");
		} else {
			adapter = new CommodityAdapter(this, this,
					R.layout.commodity_cell_gridrfid, items);

			this.setListAdapter(adapter);
		}
	}

	/**
	 * Back goes through finishWithResult so the caller gets RESULT_OK. The default back would
	 * return RESULT_CANCELED, and the category screen's case 2 would skip its reload.
	 */
	@Override
	public void onBackPressed() {
		this.finishWithResult();
	}

	final void finishWithResult() {
		Intent output = new Intent();
		output.putExtra("IS_PROMO_ITEM", isPromoItem);
		this.setResult(RESULT_OK, output);
		this.finish();
	}
}
