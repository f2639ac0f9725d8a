/*
 * Shows a searchable list of categories with the summed stock of their items, split by a promo
 * flag, and opens the item screen for a category when its row is tapped. onCreate builds the
 * search bar and a footer button bar, reads the screen type from the launching intent, and does
 * the first non-promo load with errors shown. The string field isPromoItem is the shared state:
 * results returned by child screens overwrite it, and each reload in onRestart and in
 * onActivityResult uses it to choose loadPromoCategories or loadCategories. Export results with
 * codes 1024 to 1026 are handed to a background CategoryStockTask.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.util.ArrayList;

public class StockCategories extends TycoonListActivity {

	private CategorySearchWatcher searchWatcher;
	EditText searchField;

	private Button filterButton;
	private int screenType;
	private final int FIRST_OPTION = 1;
	private final int SECOND_OPTION = 2;
	private final int THIRD_OPTION = 3;
	private final int FOURTH_OPTION = 4;
	private final int FIFTH_OPTION = 5;
	private final int SIXTH_OPTION = 5;
	ArrayList categories;
	CategoryAdapter adapter;
	/**
	 * Kept as text because it travels through intent extras as a string; Boolean.parseBoolean
	 * treats null, "false" and any text other than a case-insensitive "true" as false, so a
	 * missing extra falls back to the regular, non-promo list.
	 */
	String isPromoItem = "false";
	ArrayList promoCategories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_with_search_bar);

		boolean specialPlan = ReceiptPrinter.getInstance()
				.isSpecialPlan(this);
		if (specialPlan)
			ReceiptPrinter.getInstance()
					.setupDefaults();

		LinearLayout mainLayout = (LinearLayout) this
				.findViewById(R.id.inner_container);

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View searchView = inflater.inflate(R.layout.search_bar, null);
		mainLayout.addView(searchView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		searchField = (EditText) this.findViewById(R.id.search_field);
		searchField.setHint("Search Category");

		searchWatcher = new CategorySearchWatcher(this, (byte) 0);
		searchField.addTextChangedListener(searchWatcher);

		filterButton = (Button) this.findViewById(R.id.filter_button);

		LinearLayout bottomButtonLayout = (LinearLayout) this
				.findViewById(R.id.error_message_layout);
		bottomButtonLayout.setVisibility(View.GONE);

		LinearLayout footerLayout = (LinearLayout) this
				.findViewById(R.id.button_layout);

		View linearLayout;

		// There are three footer variants. When option one is enabled, or when the ShowNewUserUI
		// string resource is exactly "1", only the Back slot gets a label and a listener.
		// Otherwise the bar also carries the info text and a Filter button, each with its own
		// listener, and is sized with 1 instead of MATCH_PARENT.
		if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {

			linearLayout = ReceiptPrinter.getInstance().createThreeButtonBar(
					this, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1, null, null,
					"Back", null, null, new BackClickListener3(this, (byte) 0));
		} else {
			String mode = this.getString(R.string.ShowNewUserUI);
			if (mode.equals("1"))
				linearLayout = ReceiptPrinter.getInstance()
						.createThreeButtonBar(this,
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT, 1, null,
								null, "Back", null, null, new BackClickListener3(this, (byte) 0));
			else
				linearLayout = ReceiptPrinter.getInstance()
						.createThreeButtonBar(
								this,
								1,
								1,
								1,
								getString(R.string.ListCommoditiesScreenInfo),
								"Filter", "Back", new CategoriesMenuClickListener(this, (byte) 0),
								new ManageStockClickListener(this, (byte) 0), new BackClickListener3(this, (byte) 0));
		}
		footerLayout.addView(linearLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// The launcher must supply extras holding "WHICH SCREEN"; the tab host forwards it, and it
		// is passed on unchanged to the item screen.
		Bundle intentBundle = getIntent().getExtras();
		screenType = intentBundle.getInt("WHICH SCREEN");

		promoCategories = new ArrayList();
		// The first load passes true, so an empty result shows a dialog, or a list shows a tip
		// toast, once; every later reload passes false and stays silent.
		loadCategories(true);

		filterButton.setOnClickListener(new ClearSearchClickListener2(this));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		CommoditiesItem category = (CommoditiesItem) this.getListAdapter()
				.getItem(position);
		// The row's getSku() value is sent as the category id. Request code 2 makes the item
		// screen's back-press result arrive in case 2 of onActivityResult, which then reloads
		// using the flag that screen returns.
		Intent intent = new Intent(StockCategories.this,
				StockCommoditiesByCategories.class);

		intent.putExtra("WHICH SCREEN", screenType);
		intent.putExtra("CATEGORY_ID", category.getSku());
		intent.putExtra("IS_PROMO_ITEM", isPromoItem);

		this.startActivityForResult(intent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Cases 1 and 2 reload the same way: the returned IS_PROMO_ITEM replaces the stored flag.
		// For example, an item screen opened with "true" returns "true" on back, so promo totals
		// are reloaded; a missing extra yields null, which parses as false.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Bundle extras = intent.getExtras();
				isPromoItem = extras.getString("IS_PROMO_ITEM");

				if (Boolean.parseBoolean(isPromoItem))
					loadPromoCategories();
				else
					loadCategories(false);
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				Bundle extras = intent.getExtras();
				isPromoItem = extras.getString("IS_PROMO_ITEM");

				if (Boolean.parseBoolean(isPromoItem))
					loadPromoCategories();
				else
					loadCategories(false);
			}
			break;
		// Codes 1024 to 1026 each start a CategoryStockTask with the same code, passed as text, and
		// the store path.
		case 1024:
			if (resultCode == RESULT_OK) {
				CategoryStockTask fileTask = new CategoryStockTask(this, 1024, (byte) 0);
				fileTask.execute("1024",
						DocumentHelper.getStorePath(this));
			}
			break;
		case 1025:
			if (resultCode == RESULT_OK) {
				CategoryStockTask fileTask = new CategoryStockTask(this, 1025, (byte) 0);
				fileTask.execute("1025",
						DocumentHelper.getStorePath(this));
			}
			break;
		case 1026:
			if (resultCode == RESULT_OK) {
				CategoryStockTask fileTask = new CategoryStockTask(this, 1026, (byte) 0);
				fileTask.execute("1026",
						DocumentHelper.getStorePath(this));
			}
			break;
		}

	}

	/**
	 * Reloads silently each time the activity comes back from being stopped, using the flag stored
	 * at that moment, so stock changed on other screens is shown.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();

		if (Boolean.parseBoolean(isPromoItem))
			loadPromoCategories();
		else
			loadCategories(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Builds a grouped SQL query that joins the category table to the item table on CATEGORY_ID
	 * and sums STOCK_POSITION per category. The WHERE clause filters on the item table's
	 * IS_PROMO_ITEM, so categories with no item rows for that flag drop out of the result.
	 */
	final void loadCategories(boolean showError) {

		// Stock totals per category for non-promo items
		String[] colNames = {"CATEGORY_ID",
				"CATEGORY_NAME",
				"STOCK_POSITION"};
		StringBuffer query = new StringBuffer("SELECT ")
				.append(DataTableNames.getTableName(9) + "." + colNames[0]).append(" , ")
				.append(DataTableNames.getTableName(9) + "." + colNames[1]).append(" , ")
				.append("SUM(" + DataTableNames.getTableName(8)+ "." + colNames[2] + ")").append(" AS ").append(colNames[2])
				.append(" FROM ").append(DataTableNames.getTableName(9))
				.append(" LEFT JOIN ").append(DataTableNames.getTableName(8))
				.append(" ON ").append(DataTableNames.getTableName(8))
				.append(".CATEGORY_ID").append(" = ").append(DataTableNames.getTableName(9))
				.append(".CATEGORY_ID")
				.append(" WHERE ")
				.append(DataTableNames.getTableName(8)).append(".IS_PROMO_ITEM").append(" = ")
				.append(ReceiptPrinter.getInstance().quote("false"))
				.append(" GROUP BY ").append(DataTableNames.getTableName(9) + ".CATEGORY_ID");

		// The rows come back as CommoditiesItem objects; onListItemClick later reads getSku() from
		// them as the category id.
		categories = DataManager.getInstance().getDatabase()
				.readCommoditySummaries(query.toString(), colNames);

		// A null result and an empty list show the same message, with different button listeners.
		// In both cases the adapter is not replaced, so a silent reload that finds nothing leaves
		// the previously shown list on screen.
		if (categories == null) {
			if (showError) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getTitle());
				if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
					builder.setMessage("Tip: No categories & items exist.Please contact your manager.");
				} else {
					builder.setMessage("Tip: No categories & items exist.Add items at app home > Setup > Commodities.");
				}
				builder.setNeutralButton("OK", new CategoriesDialogIgnoreListener(this));
				builder.show();
			}
		} else if (categories.size() == 0) {
			if (showError) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getTitle());
				if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
					builder.setMessage("Tip: No categories & items exist.Please contact your manager.");
				} else {
					builder.setMessage("Tip: No categories & items exist.Add items at app home > Setup > Commodities.");
				}
				builder.setNeutralButton("OK", new CategoriesDialogNoOpListener(this));
				builder.show();
			}
		} else {
			// Only on the first load, and only when option one is off, a long toast points the
			// user to the bulk-adjust options.
			if (showError) {
				if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
					ReceiptPrinter.getInstance().showLongToast(
							this,
							"Tip: Use More > Adjust All options to update stock & price quickly.");
				}
			}

			adapter = new CategoryAdapter(this, this,
					R.layout.manage_stock_cell, categories);

			this.setListAdapter(adapter);
		}
	}

	/**
	 * Runs the same query as loadCategories with the promo flag quoted as "true". It never shows a
	 * dialog or a toast. Unlike loadCategories, it also installs an adapter for an empty list, so
	 * switching to promo when no promo items exist blanks the screen. Only a null result keeps the
	 * old list.
	 */
	final void loadPromoCategories() {

		// Stock totals per category for promo items
		String[] colNames = { "CATEGORY_ID",
				"CATEGORY_NAME",
				"STOCK_POSITION" };
		StringBuffer query = new StringBuffer("SELECT ")
				.append(DataTableNames.getTableName(9) + "." + colNames[0]).append(" , ")
				.append(DataTableNames.getTableName(9) + "." + colNames[1]).append(" , ")
				.append("SUM(" + DataTableNames.getTableName(8)+ "." + colNames[2] + ")").append(" AS ").append(colNames[2])
				.append(" FROM ").append(DataTableNames.getTableName(9))
				.append(" LEFT JOIN ").append(DataTableNames.getTableName(8))
				.append(" ON ").append(DataTableNames.getTableName(8))
				.append(".CATEGORY_ID").append(" = ").append(DataTableNames.getTableName(9))
				.append(".CATEGORY_ID")
				.append(" WHERE ")
				.append(DataTableNames.getTableName(8)).append(".IS_PROMO_ITEM").append(" = ")
				.append(ReceiptPrinter.getInstance().quote("true"))
				.append(" GROUP BY ").append(DataTableNames.getTableName(9) + ".CATEGORY_ID");


		categories = DataManager.getInstance().getDatabase()
				.readCommoditySummaries(query.toString(), colNames);

		if (categories != null) {
			adapter = new CategoryAdapter(this, this,R.layout.manage_stock_cell, categories);

			this.setListAdapter(adapter);
		}
	}
}
