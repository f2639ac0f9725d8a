/*
 * Shows an editable table of commodities, either every commodity or, when an ID extra is given,
 * those of one category, with a promo list selected through the mode spinner. Each row holds
 * stock, average and new purchase price, margin and sale price, and text watchers tie those fields
 * together so editing one recomputes the others. The reload helpers store the chosen list in
 * stockByKey and hand it to a LoadListTask. The two price maps prefill rows by commodity name
 * during the next buildCommodityRows call and are then emptied. Results from the file explorer and
 * the export screens start import or export tasks in onActivityResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;
import java.util.Hashtable;

public class AdjustAllStockAndPrice extends TycoonActivity {

	private LinearLayout container;

	/**
	 * Prices typed for the new-purchase field, keyed by commodity name; values are read back as
	 * Float when rows are rebuilt.
	 */
	Hashtable newPurchasePrices;

	/**
	 * Average purchase prices keyed by commodity name, used the same way as newPurchasePrices to
	 * prefill rows once.
	 */
	Hashtable avgPurchasePrices;

	/**
	 * Holds the list currently shown; the reload methods always store it under the same single
	 * key.
	 */
	Hashtable stockByKey;

	EditText searchBox;

	private SearchTextWatcher searchWatcher;

	TableLayout table;

	private Button searchButton;

	ArrayList items;

	ArrayList commodities;

	private Spinner modeSpinner;

	String isPromoItem;

	boolean saving = false;

	boolean loading = false;

	boolean changed = false;

	Handler workHandler;

	private Handler uiHandler;

	/**
	 * Category ID from the launching intent; null means every commodity is loaded instead of one
	 * category.
	 */
	String itemId = null;

	/**
	 * Called when the activity is first created. This is where you should do
	 * all of your normal static set up: create views, bind data to lists, and
	 * so on. This method is passed a Bundle object containing the activity's
	 * previous state, if that state was captured. Always followed by onStart().
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature has to be requested before setContentView, because Android rejects
		// window feature requests once content has been added.
		if (Integer
				.parseInt(getResources().getString(R.string.hide_title_bar)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.goods_purchases);

		if (ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();

		container = (LinearLayout) findViewById(R.id.buttons);

		LinearLayout bar = (LinearLayout) findViewById(R.id.header_bar);

		newPurchasePrices = new Hashtable();
		avgPurchasePrices = new Hashtable();

		// Both extras stay null when the intent carries no bundle, which selects the full
		// commodity list and the first spinner mode.
		if (getIntent().getExtras() != null) {
			itemId = getIntent().getExtras().getString("ID");
			isPromoItem = getIntent().getExtras().getString("IS_PROMO_ITEM");

		}

		bar.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this,
				1, 1, 1,
				getString(R.string.menu_sangrahana),
				"Save", "Back",
				new ShowOptionsClickListener(this), new SaveClickListener(
						this), new BackClickListener(this)),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));

		table = (TableLayout) findViewById(R.id.table);

		modeSpinner = (Spinner) findViewById(R.id.mode);

		TextView purchaseText = (TextView) findViewById(R.id.title_purchase_heading);

		findViewById(R.id.cursor);

		LinearLayout stage = (LinearLayout) findViewById(R.id.stage);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View searchBar = inflater.inflate(
				R.layout.commodity_search_bar, null);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

		stage.addView(searchBar, layoutParams);

		searchBox = (EditText) findViewById(R.id.search);
		// setup hint based on user settings
		StringBuffer hint = new StringBuffer("Search Commodity");
		// The hint grows with each enabled search option, e.g. both settings true gives "Search
		// Commodity/Barcode/Shortcode".
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12551)))
			hint.append("/Barcode");

		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12552)))
			hint.append("/Shortcode");

		searchBox.setHint(hint);

		searchWatcher = new SearchTextWatcher(this);
		searchBox.addTextChangedListener(searchWatcher);

		searchButton = (Button) findViewById(R.id.clear_search);
		searchButton.setOnClickListener(new ClearTextClickListener(this));

		workHandler = new ProgressHandler(this);

		uiHandler = new Handler();

		items = new ArrayList();

		// When this setting is false the extra average column heading is hidden, matching the
		// per-row fields hidden in buildCommodityRows.
		if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8478)))
			((TextView) findViewById(R.id.heading_average_jp)).setVisibility(View.GONE);

		stockByKey = new Hashtable();
		stockByKey.clear();

		// This local array shadows the items field and only feeds the spinner adapter.
		String[] items = getResources().getStringArray(
				R.array.modify_stock_mode);

		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		modeSpinner.setAdapter(adapter);
		modeSpinner.setPrompt("Manage Stock");

		// promo items start with the second mode selected
		if (Boolean.parseBoolean(isPromoItem)) {
			modeSpinner.setSelection(1);
		} else {
			modeSpinner.setSelection(0);
		}

		if (itemId != null) {
			String categoryName = ReceiptPrinter.getInstance().getCategoryName(this, itemId);
			purchaseText.setText(categoryName);
		}

		modeSpinner.setOnItemSelectedListener(new StockFlagSpinnerListener(this));

		TextView headingAverage = (TextView) findViewById(R.id.heading_average);
		TextView headingRetail = (TextView) findViewById(R.id.heading_retail);
		TextView headingNewPurchasePrice = (TextView) findViewById(R.id.title_list_header_5);

		// Each heading gets the currency suffix from formatStoreSuffix, or nothing when no
		// currency symbol is set.
		headingNewPurchasePrice.setText("New Purchase Price "
				+ formatStoreSuffix(this));
		headingAverage.setText("Avg Purchase Price " + formatStoreSuffix(this));
		headingRetail.setText("Sale Price " + formatStoreSuffix(this));

		if (itemId != null)
			commodities = ReceiptPrinter.getInstance().getCommoditiesForCategory(itemId);
		else
			commodities = ReceiptPrinter.getInstance().loadCommodities(this, true, null);

		// A null result is replaced with an empty list so later code sees a size of zero rather
		// than null.
		if (commodities == null)
			commodities = new ArrayList();
	}

	/**
	 * Reloads the regular list (one category if itemId is set, otherwise all), publishes it in
	 * stockByKey and fills the table through a LoadListTask.
	 */
	static void reloadCommodities(AdjustAllStockAndPrice activity) {
		if (activity.itemId == null)
			activity.commodities = ReceiptPrinter.getInstance().loadCommodities(activity, true, null);
		else
			activity.commodities = ReceiptPrinter.getInstance().getCommoditiesForCategory(activity.itemId);

		if (activity.commodities == null)
			activity.commodities = new ArrayList();

		activity.stockByKey.put("", activity.commodities);
		new LoadListTask(activity).execute(new ArrayList[] { activity.commodities });
	}

	/**
	 * Same flow as reloadCommodities but reads the promo commodity lists.
	 */
	static void reloadPromoCommodities(AdjustAllStockAndPrice activity) {
		if (activity.itemId == null)
			activity.commodities = ReceiptPrinter.getInstance().getPromoCommodities();
		else
			activity.commodities = ReceiptPrinter.getInstance().getPromoCommoditiesForCategory(activity.itemId);

		if (activity.commodities == null)
			activity.commodities = new ArrayList();

		activity.stockByKey.put("", activity.commodities);
		new LoadListTask(activity).execute(new ArrayList[] { activity.commodities });
	}

	// one table row per commodity, prefilled with any prices entered before
	static LinearLayout buildCommodityRows(AdjustAllStockAndPrice activity, ArrayList list) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);

		// Serial numbers run from 1, so row i shows i + 1 and later maps back to index i of
		// activity.commodities.
		for (int i = 0; i < list.size(); i++) {
			TableRow row = (TableRow) ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903057, null);
			CommoditiesItem item = (CommoditiesItem) list.get(i);

			TextView serialView = (TextView) row.findViewById(2131493034);
			TextView nameView = (TextView) row.findViewById(2131492955);
			TextView stockView = (TextView) row.findViewById(2131493035);
			EditText avgPurchasePriceText = (EditText) row.findViewById(2131493038);
			EditText newPurchasePriceText = (EditText) row.findViewById(2131493037);
			TextView averagePriceView = (TextView) row.findViewById(2131493039);
			EditText marginText = (EditText) row.findViewById(2131493040);
			EditText salePriceText = (EditText) row.findViewById(2131493041);
			TextView purchasePriceView = (TextView) row.findViewById(2131493043);
			EditText secondaryStockText = (EditText) row.findViewById(2131493036);
			EditText secondaryPriceText = (EditText) row.findViewById(2131493042);
			LinearLayout extraFieldsLayout = (LinearLayout) row.findViewById(2131493029);

			// Rows hide their extra fields under the same setting that hides the extra heading in
			// onCreate.
			if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8478)))
				extraFieldsLayout.setVisibility(View.GONE);

			serialView.setText(String.valueOf(i + 1));
			nameView.setText(item.getCategoryName());
			stockView.setText(String.valueOf(item.getVolume()));
			// These initial values are set before any watcher is attached, so they do not trigger
			// recalculation.
			avgPurchasePriceText.setText(String.valueOf(item.getPurchasePrice()));
			averagePriceView.setText(String.valueOf(item.getPurchasePrice()));
			purchasePriceView.setText(String.valueOf(item.getDiscount()));
			marginText.setText(String.valueOf(item.getMarkup()));
			salePriceText.setText(String.valueOf(item.getSalePrice()));
			secondaryStockText.setText(item.getNote());
			secondaryPriceText.setText(String.valueOf(item.getSecondaryPrice()));

			layout.addView(row);

			// the new stock field (newPurchasePriceText) takes the quantity watcher, the new purchase price field the price one
			avgPurchasePriceText.addTextChangedListener(new PriceTextWatcher(activity,
					serialView, avgPurchasePriceText, newPurchasePriceText, stockView,
					purchasePriceView, averagePriceView));
			newPurchasePriceText.addTextChangedListener(new QuantityTextWatcher2(activity,
					serialView, newPurchasePriceText, avgPurchasePriceText, stockView,
					purchasePriceView, averagePriceView));
			marginText.addTextChangedListener(new SaleRateTextWatcher(activity, averagePriceView,
					salePriceText));
			averagePriceView.addTextChangedListener(new MarginTextWatcher(activity, marginText,
					salePriceText, averagePriceView));
			salePriceText.addTextChangedListener(new ComputedPriceTextWatcher(activity,
					secondaryPriceText, salePriceText, averagePriceView, marginText));

			// The prefill lookup indexes activity.commodities, not list, so it assumes list holds
			// the same commodities in the same order.
			int position = Integer.parseInt(serialView.getText().toString());
			// Setting the text here happens after the watchers were attached, so a stored price
			// fires the row's watcher as though the user had typed it.
			if (activity.newPurchasePrices.containsKey(((CommoditiesItem) activity.commodities
					.get(position - 1)).getName())) {
				newPurchasePriceText.setText(""
						+ activity.newPurchasePrices.get(((CommoditiesItem) activity.commodities
								.get(position - 1)).getName()));
				System.out.println(newPurchasePriceText.getText());
				((Float) activity.newPurchasePrices.get(((CommoditiesItem) activity.commodities
						.get(position - 1)).getName())).floatValue();
			} else {
				newPurchasePriceText.setText("");
			}

			if (activity.avgPurchasePrices.containsKey(((CommoditiesItem) activity.commodities
					.get(position - 1)).getName())) {
				avgPurchasePriceText.setText(""
						+ activity.avgPurchasePrices.get(((CommoditiesItem) activity.commodities
								.get(position - 1)).getName()));
			} else {
				avgPurchasePriceText.setText("");
			}
		}

		// Clearing both maps after the loop means stored prices prefill only one rebuild of the
		// table.
		activity.newPurchasePrices.clear();
		activity.avgPurchasePrices.clear();
		return layout;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		// Result of the explorer launched for request 1: the chosen file path in the PATH extra is
		// passed to an ImportStockTask.
		case 3:
			if (resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				new ImportStockTask(this).execute(new String[] { extras
						.getString("PATH") });
			}
			break;

		// A successful request 1 opens the file explorer with type 4 and the original request
		// code; its result comes back as request 3.
		case 1:
			if (resultCode == RESULT_OK)
				startActivityForResult(new Intent(this,
						AndroidExplorer.class).putExtra(
						"EXPLORER_TYPE", 4).putExtra(
						"REQUEST", requestCode),
						3);
			break;

		// Requests 1024 to 1026 each start a StockPriceExportTask, passing the request code as a
		// string together with the store path.
		case 1024:
			if (resultCode == RESULT_OK)
				new StockPriceExportTask(this, (byte) 0).execute(new String[] {
						"1024",
						DocumentHelper.getStorePath(this) });
			break;

		case 1025:
			if (resultCode == RESULT_OK)
				new StockPriceExportTask(this, (byte) 0).execute(new String[] {
						"1025",
						DocumentHelper.getStorePath(this) });
			break;

		case 1026: {
			if (resultCode == RESULT_OK)
				new StockPriceExportTask(this, (byte) 0).execute(new String[] {
						"1026",
						DocumentHelper.getStorePath(this) });
		}
		default:
			break;
		}
	}

	/**
	 * Starts a SaveStockTask with the table, the list and the handler; the task does the work off
	 * the calling method.
	 */
	static void buildTable(AdjustAllStockAndPrice activity, TableLayout layout, ArrayList list,
			Handler handler) {
		new SaveStockTask(activity, layout, list, handler).execute();
	}

	// weighted average of two quantity/price pairs
	static float averagePrice(float quantity, float newQuantity, float price, float newPrice) {
		return (float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
				(quantity * price + newQuantity * newPrice) / (quantity + newQuantity));
	}

	/**
	 * A symbol "$" yields " ( $ ) "; a null or empty symbol yields an empty string.
	 */
	private static String formatStoreSuffix(Activity ctx) {
		String currency = ReceiptPrinter.getInstance().getCurrencySymbol(ctx);
		return currency == null || currency.length() <= 0 ? ""
				: (" ( " + currency + " ) ");
	}

	// price raised by the given percentage
	static float priceWithMargin(float price, float marginPercent) {
		return (float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
				(float) (price + price * marginPercent * 0.01));
	}

	// margin in percent of the sale price over the cost
	static float marginPercent(float cost, float salePrice) {
		// E.g. cost 80 and sale 100 gives (100 / 80 - 1) * 100 = 25.
		float margin;
		// A positive sale price on zero cost is reported as 100 percent instead of dividing by
		// zero.
		if (salePrice > 0.0 & cost == 0.0) {
			margin = (float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(100.0);
		} else if (salePrice == 0.0 & cost == 0.0) {
			margin = 0.0F;
		} else {
			margin = (float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
					(salePrice / cost - 1.0F) * 100.0F);
		}
		return margin;
	}

	// confirm in back pressed
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getTitle());
		builder
				.setMessage("Done with adjust stock & price (Not saved changes will be discarded) .? ");
		builder.setPositiveButton("Yes", new ExitClickListener(this));

		builder.setNeutralButton("No", new CancelClickListener(this));
		builder.show();
	}

}
