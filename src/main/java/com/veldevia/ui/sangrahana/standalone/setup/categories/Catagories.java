/*
 * Lists stored categories sorted by CATEGORY_NAME and reloads them on create, restart, resume and
 * after some returned results; tapping a row opens CommoditiesByCatagories with that row's code as
 * CATEGORY_ID. onCreate wires a search field with a text watcher, a clear button, a long-click
 * listener on rows and a bottom button bar, which has a menu listener only when isOptionOneEnabled
 * is false. Results from other activities drive a delete-all, a single delete by the categoryId
 * field, a path pick through AndroidExplorer followed by an import task, and three export tasks
 * keyed by codes 1024 to 1026. The categories list, the adapter, categoryId and emptyHintView are
 * package-visible, shared state for those steps.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.commodities.CommoditiesByCatagories;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;

public class Catagories extends TycoonListActivity {
	/**
	 * The case labels in onActivityResult use these values as literals; only pathRequest is
	 * referenced by name, when the explorer is launched.
	 */
	private final int refreshRequest = 1;
	private final int deleteAllRequest = 2;
	private final int importRequest = 3;
	private final int pathRequest = 4;
	private final int deleteRequest = 5;
	/**
	 * Replaced by each loadCategories call; when the query throws it keeps its previous value.
	 */
	ArrayList categories;
	ArrayList filteredCategories;
	CatagoryListAdapter adapter;

	EditText searchField;
	String categoryId;
	TextView emptyHintView;
	private CatagorySearchWatcher searchWatcher;
	private Button searchButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
		// A value of 1 drops the title bar, which must happen before setContentView.
		int cell = Integer.parseInt(res.getString(2131099676));
		if (1 == cell) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(2130903104);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		ListView lv = (ListView) findViewById(android.R.id.list);
		LinearLayout mainLayout = (LinearLayout) findViewById(2131492971);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(2130903214, null);
		// An extra layout is inflated into this container and given full width and height before
		// the search views are looked up.
		mainLayout.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		searchField = (EditText) findViewById(2131494363);
		searchField.setHint("Search Category");
		searchButton = (Button) findViewById(2131494364);
		searchButton.setOnClickListener(new ClearSearchListener(this));
		searchWatcher = new CatagorySearchWatcher(this);
		searchField.addTextChangedListener(searchWatcher);
		// mainLayout is reused for the header container; the first container keeps the inflated
		// view.
		mainLayout = (LinearLayout) findViewById(2131492884);

		LinearLayout dualButtonLayout = (LinearLayout) findViewById(2131493012);
		if (1 == Integer.parseInt(res.getString(2131099676))) {
			mainLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Categories", null),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			mainLayout.setVisibility(View.GONE);
			setTitle("Categories");
		}
		LinearLayout button_layout = (LinearLayout) findViewById(2131492864);

		View view = null;

		// With the option enabled the bar carries only a Back button that finishes the activity
		// and the dual-button container is hidden; otherwise a menu button labelled from a string
		// resource and wired to CatagoryMenuClickListener is added, and the container is shown.
		if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {

			view = ReceiptPrinter.getInstance().createThreeButtonBar(this, 0xFFFFFFFF, 0xFFFFFFFF, 0x01, null, null, "Back", null,
					null, new ActivityFinishListener2(this));
			dualButtonLayout.setVisibility(View.GONE);
		} else {
			view = ReceiptPrinter.getInstance().createThreeButtonBar(this, 0x01, 0xFFFFFFFF, 0x01,
					getString(2131099990), null, "Back", new CatagoryMenuClickListener(this), null,
					new ActivityFinishListener2(this));
			dualButtonLayout.setVisibility(View.VISIBLE);
		}

		button_layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		emptyHintView = (TextView) findViewById(2131493529);
		emptyHintView.setText("Long hold on a Category for more options.");

		// Starts empty here, before the first load.
		filteredCategories = new ArrayList();
		lv.setOnItemLongClickListener(new CatagoryLongClickListener(this));

		// Only this call passes true, so the tip dialog can appear only on creation; Android calls
		// onResume right after, so a first launch queries the list twice.
		loadCategories(true);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The item comes from the current list adapter by position, so it matches whichever list
		// is on screen; its code, not its label, is sent as CATEGORY_ID.
		CatagoryItem item = (CatagoryItem) getListAdapter().getItem(position);
		Intent intent = new Intent(this, CommoditiesByCatagories.class);
		intent.putExtra("CATEGORY_ID", item.getCode());
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1: {
			// A returned RESULT_OK reloads the list without the tip dialog.
			if (resultCode == RESULT_OK) {
				loadCategories(false);
			}
			break;
		}
		// Delete-all clears tables 9 and 10 with no filter. Exceptions are printed, and the toast
		// and list reset are skipped.
		case 2: {
			if (resultCode == RESULT_OK) {

				try {
					CursorItemReader database = CursorItemReader.getInstance();
					database.deleteRecords(9, null);
					database = CursorItemReader.getInstance();
					database.deleteRecords(10, null);
				} catch (DbException e) {
					e.printStackTrace();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}

				ReceiptPrinter.getInstance().showShortToast(this, "All Categories are deleted Successfully.");
				categories.clear();
				// A new adapter over the now-empty list replaces the old one.
				adapter = new CatagoryListAdapter(this, this, 2130903099, categories);
				setListAdapter(adapter);
			}
			break;
		}
		case 3: {
			// A confirmed import first opens the file explorer with EXPLORER_TYPE 4 under
			// pathRequest; the chosen file then arrives as case 4.
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(this, AndroidExplorer.class);
				intent.putExtra("EXPLORER_TYPE", 4);
				startActivityForResult(intent, pathRequest);
			}
			break;
		}
		case 4: {
			if (resultCode == RESULT_OK) {
				// The selected path comes back in the PATH extra and goes to
				// ImportCatagoriesTask.execute; this case does not reload the list itself.
				String dest = data.getExtras().getString("PATH");
				ImportCatagoriesTask itemAdder = new ImportCatagoriesTask(this);
				itemAdder.execute(dest);
			}
			break;
		}
		case 5: {
			if (resultCode == RESULT_OK) {
				// Rows with this categoryId are removed from tables 9 and 10; a failure is only
				// printed, and unlike case 2 the success toast and reload still run.
				try {
					CursorItemReader database = CursorItemReader.getInstance();
					database.deleteRecords(9, "CATEGORY_ID="
							+ ReceiptPrinter.getInstance().quote(categoryId));
					database = CursorItemReader.getInstance();
					database.deleteRecords(10, "CATEGORY_ID="
							+ ReceiptPrinter.getInstance().quote(categoryId));
				} catch (Exception e) {
					e.printStackTrace();
				}

				ReceiptPrinter.getInstance().showShortToast(this, "Category deleted Successfully.");
				adapter.clear();
				loadCategories(false);
			}
			break;
		}
		// Codes 1024, 1025 and 1026 each start an ExportCatagoriesTask with the code as both
		// constructor argument and first execute argument, plus the folder Exports/Categories
		// under DocumentHelper's store path, e.g. "<store>/Exports/Categories".
		case 1024: {
			if (resultCode == RESULT_OK) {
				ExportCatagoriesTask itemAdder = new ExportCatagoriesTask(this, 1024);
				itemAdder.execute("1024", DocumentHelper.getStorePath(this)
						+ File.separator + "Exports" + File.separator + "Categories");

			}
			break;
		}
		case 1025: {
			if (resultCode == RESULT_OK) {
				ExportCatagoriesTask itemAdder = new ExportCatagoriesTask(this, 1025);
				itemAdder.execute("1025", DocumentHelper.getStorePath(this)
						+ File.separator + "Exports" + File.separator + "Categories");
			}
			break;
		}
		case 1026: {
			if (resultCode == RESULT_OK) {
				ExportCatagoriesTask itemAdder = new ExportCatagoriesTask(this, 1026);
				itemAdder.execute("1026", DocumentHelper.getStorePath(this)
						+ File.separator + "Exports" + File.separator + "Categories");
			}
			break;
		}
		}

	}

	@Override
	protected void onRestart() {
		// After onRestart Android also calls onResume, so a return to this screen queries the list
		// twice.
		super.onRestart();
		loadCategories(false);
	} 

	@Override
	protected void onResume() {
		super.onResume();
		loadCategories(false);
	}

	/**
	 * Queries all table-9 records ordered by CATEGORY_NAME. A null result sets the empty hint and,
	 * when show is true, opens a tip dialog whose text depends on whether a string resource equals
	 * "1". A non-null result, even an empty list, installs a new adapter. A DbException is printed
	 * and categories keeps its old value, so the previous list is shown again.
	 */
	final void loadCategories(boolean show) {
		try {
			categories = DataManager.getInstance().getDatabase().queryRecords(this, 9, null, null, null,
					"CATEGORY_NAME");
		} catch (DbException e) {

			e.printStackTrace();
		}
		if (null == categories) {
			emptyHintView.setText("Use \"More\" option below to add new.");
			if (show) {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getTitle());

				if (getString(2131099694).equals("1")) {
					builder.setMessage("Tip: Sync with desktop to get the commodities ");
				} else {
					builder.setMessage("Tip: No Categories &Items Exist."
							+ "You need to add categories first and then items under it. Use \"More\" option below to add new."
							+ "Refer Help at \"More\" for quick guide."
							+ "You can import categories as XLS. Sample XLS is there at App Folder > Imports > Sample Imports of your device memory.");
				}
				builder.setNeutralButton("OK", new NoOpDialogListener(this));
				builder.show();
			}
		} else {
			emptyHintView.setText("Long hold on a Category for more options.");
			adapter = new CatagoryListAdapter(this, this, 2130903099, categories);
			setListAdapter(adapter);
		}
	}
}
