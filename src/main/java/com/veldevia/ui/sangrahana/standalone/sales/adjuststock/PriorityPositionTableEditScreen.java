/*
 * Lists commodities so the user can change each one's sales priority: all of them, or those of the
 * category in the CATEGORY_ID extra. Tapping a row opens PriorityEditDialog. Its answer updates
 * the in-memory item and is kept in priorityUpdates, keyed by commodity id. The entries stay there
 * until request 1 returns RESULT_OK, when each one is written to the SALES_PRIORITY column. The
 * other request codes start background tasks to add, clear, import or export priorities, and the
 * back key asks for confirmation before leaving.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class PriorityPositionTableEditScreen extends TycoonListActivity
{
	PriorityRowAdapter adapter;
	ArrayList<CommoditiesItem> items;
	ArrayList<CommoditiesItem> pendingItems;
	EditText searchField;
	private SearchTextWatcher2 searchWatcher;
	private Button searchButton;
	Handler handler;
	ListView listView;
	int selectedIndex = 0;
	private LinearLayout searchContainer;
	/**
	 * Lists keyed by search text. reloadItems stores the full list under the empty string, and a
	 * dialog answer redraws the entry for the current search text.
	 */
	Hashtable itemsByQuery;
	/**
	 * Must be set before request 0 returns cancelled, because that result calls setClickable on
	 * it.
	 */
	View actionView;
	/**
	 * Pending priorities, mapping commodity id to Integer. Editing the same commodity again
	 * overwrites its entry, so only the last value is written.
	 */
	Hashtable priorityUpdates;
	String categoryId = null;
	/**
	 * Scroll state of the list, saved when a row is tapped and restored when the dialog answers.
	 */
	Parcelable listState;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (Integer.parseInt(getResources().getString(R.string.turnOffTitleBar)) == 1)
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.layout_common_2);
		
		if (ReceiptPrinter.getInstance().isSpecialPlan(this))
		{
			ReceiptPrinter.getInstance().setupDefaults();
		}
		getIntent().getExtras();
		listView = (ListView) findViewById(android.R.id.list);
		// Children of a row get focus first; the list itself takes focus only when none of them
		// wants it.
		listView.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
		searchContainer = (LinearLayout) findViewById(R.id.searchContainer);
		priorityUpdates = new Hashtable();

		LinearLayout addCommoditiesTable = (LinearLayout) findViewById(R.id.common_table);
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View addCommoditiesView = mInflater.inflate(
				R.layout.tycoon_prioritypositiontable_editscreen, null);
		addCommoditiesTable.addView(addCommoditiesView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		searchField = (EditText) this.findViewById(R.id.tycoon_prioritypositiontable_searchfield);
		StringBuffer buffer = new StringBuffer();
		buffer.append("Search Commodity");
		// Each search type enabled in settings extends the hint, so with both on it reads "Search
		// Commodity/Barcode/Shortcode". A setting that is not "true" leaves its part out.
		boolean isBarcodeEnabled =  Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,
				12551));
		if (isBarcodeEnabled)
		{
			buffer.append("/Barcode");
		}
		boolean isShorcodeEnabled = Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this,
				12552));

		if (isShorcodeEnabled)
		{
			buffer.append("/Shortcode");
		}
		searchField.setHint(buffer);
		searchWatcher = new SearchTextWatcher2(this, (byte) 0);
		searchField.addTextChangedListener(searchWatcher);

		searchButton = (Button) this.findViewById(R.id.tycoon_prioritypositiontable_cleartext);
		searchButton.setOnClickListener(new ClearTextClickListener2(this));

		handler = new ProgressHandler(this);

		pendingItems = new ArrayList<CommoditiesItem>();
		TextView categoryNameText = (TextView) findViewById(R.id.categoryNameText);

		LinearLayout tabNavigationBar = (LinearLayout) findViewById(R.id.tabNavigationBar);
		tabNavigationBar.addView(ReceiptPrinter.getInstance()
				.createThreeButtonBar(PriorityPositionTableEditScreen.this, 1, 1, 1,
						this.getString(R.string.done), "Set", "Back",
						new AdjustPriorityClickListener(this, (byte) 0), new AuthorizeClickListener(this, (byte) 0),
						new DoneClickListener(this, (byte) 0)),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));
		// A missing CATEGORY_ID gives null, which leaves the category label unset and makes
		// reloadItems load every commodity.
		categoryId = getIntent().getStringExtra("CATEGORY_ID");
		itemsByQuery = new Hashtable();
		itemsByQuery.clear();
		if (categoryId != null)
		{
			categoryNameText.setText(ReceiptPrinter.getInstance().getCategoryName(this,
					categoryId));
		}
		reloadItems();

	}

	final void reloadItems()
	{
		if (categoryId == null)
		{

			items = ReceiptPrinter.getInstance().loadCommodities(this, true, null);
		}
		else
		{
			items = ReceiptPrinter.getInstance().getCommoditiesForCategory(categoryId);
		}
		// A null result becomes an empty list, so the adapter and the loop that applies dialog
		// answers always have a list.
		if (items == null)
		{
			items = new ArrayList<CommoditiesItem>();
		}
		// The empty key matches the search text when the field is blank.
		itemsByQuery.put("", items);
		adapter = new PriorityRowAdapter(this, this, items);
		setListAdapter(adapter);

	}
	
	/**
	 * Tapping a row opens the priority dialog for it; its answer comes back as request 2.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		CommoditiesItem item = (CommoditiesItem) l.getItemAtPosition(position);
		// Saved here so the scroll position survives the adapter being replaced when the answer
		// arrives.
		listState = l.onSaveInstanceState();
		startActivityForResult(new Intent(this, PriorityEditDialog.class).putExtra("COMMODITY_ID", item.getName())
				.putExtra("COMMODITY_NAME", item.getCategoryName()).putExtra("PRIORITY", item.getTaxGroup()), 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Results without an intent are ignored for every request code, including a cancel of
		// request 0 or a confirmation of request 1 that carries no data.
		if (data != null)
		{
			switch (requestCode)
			{
			case 0:
				if (resultCode == Activity.RESULT_OK)
				{
					new AddPrioritiesTask(this, (byte) 0).execute((Void)null);
				}
				if (resultCode == Activity.RESULT_CANCELED)
				{
					actionView.setClickable(true);
				}
				break;
			case 1:
				if (resultCode == Activity.RESULT_OK)
				{
					// Each pending priority is written on its own. A failed write is printed and
					// the loop goes on; the map is cleared only when every write succeeds.
					boolean updateFailed = false;
					Enumeration keynames = priorityUpdates.keys();

					while (keynames.hasMoreElements())
					{

						String shortcode = (String) keynames.nextElement();
						int priority = (Integer) priorityUpdates.get(shortcode);
						CommoditiesItem commoditiesItem = new CommoditiesItem();
						commoditiesItem.setName(shortcode);
						commoditiesItem.setTaxGroup(priority);

						try
						{
							CursorItemReader database = CursorItemReader.getInstance();
							String[] columns = new String[1];
							columns[0] = "SALES_PRIORITY";
							String whereCondition = "COMMODITY_ID" + "="
									+ ReceiptPrinter.getInstance().quote(shortcode);
							// Only SALES_PRIORITY is updated, taken from the item's tax group and
							// matched on COMMODITY_ID.
							database.updateRecord(12, columns,
									commoditiesItem, whereCondition, false);

						}
						catch (Exception e2)
						{
							e2.printStackTrace();
							updateFailed = true;
						}

					}
					if (updateFailed)
					{
						ReceiptPrinter.getInstance().showShortToast(this,
								"Priorities could not be updated.");
						// On failure the screen stays open with the map intact, so the same
						// changes can be sent again.
						break;
					}
					priorityUpdates.clear();
					ReceiptPrinter.getInstance().showShortToast(this,
							"Priorities are updated successfully.");
					finish();
				}
				break;

			// Request 2 does not check resultCode; any answer that carries data is applied.
			case 2:
				// The position is restored here and again after setListAdapter, because installing
				// a new adapter resets the list's position.
				listView.onRestoreInstanceState(listState);
				
				// getInt gives 0 if PRIORITYNUMBER is absent.
				int priorityNumber = data.getExtras().getInt("PRIORITYNUMBER");
				String shortcode = data.getExtras().getString("COMMODITY_ID");

				// Every item in the full list whose name equals the returned id gets the new
				// number through setStock.
				for (int index = 0; index < items.size(); index++)
				{
					if (((CommoditiesItem) items.get(index)).getName().equals(shortcode))
					{
						items.get(index).setStock(priorityNumber);
					}
				}
				ArrayList listData = new ArrayList();

				// The new adapter uses the list stored under the current search text.
				listData = (ArrayList) itemsByQuery.get(searchField.getText().toString());
				adapter = new PriorityRowAdapter(this, this, listData);
				setListAdapter(adapter);
				selectedIndex = 0;
				listView.onRestoreInstanceState(listState);
				// Nothing reaches the database here; the value waits in the map until request 1
				// returns RESULT_OK.
				priorityUpdates.put(shortcode, priorityNumber);

				break;
			case 3:
				if (resultCode == Activity.RESULT_OK)
				{
					new ClearPrioritiesTask(this, (byte) 0).execute((Void)null);
				}
				break;

			case 4:
				if (resultCode == Activity.RESULT_OK)
				{
					// Request 4 opens a file browser with EXPLORER_TYPE 4 and REQUEST 4. The PATH
					// it returns comes back as request 6 and is imported.
					Intent intent = new Intent(this, AndroidExplorer.class);

					intent.putExtra("EXPLORER_TYPE", 4);
					intent.putExtra("REQUEST", requestCode);
					startActivityForResult(intent, 6);
				}
				break;

			case 1024:
				if (resultCode == Activity.RESULT_OK)
				{
					// Requests 1024, 1025 and 1026 run the same export task. The task receives the
					// request code as text, such as "1025", together with the store path, so the
					// code is the only thing that differs between them.
					new ExportPrioritiesTask(this, (byte) 0).execute(requestCode + "",
							DocumentHelper.getStorePath(this));
				}
				break;
			case 1025:
				if (resultCode == Activity.RESULT_OK)
				{
					new ExportPrioritiesTask(this, (byte) 0).execute(requestCode + "",
							DocumentHelper.getStorePath(this));
				}
				break;
			case 1026:
				if (resultCode == Activity.RESULT_OK)
				{
					new ExportPrioritiesTask(this, (byte) 0).execute(requestCode + "",
							DocumentHelper.getStorePath(this));
				}
				break;
			case 6:
				if (resultCode == Activity.RESULT_OK)
				{
					// The result must carry PATH; the import task receives it as its only
					// argument.
					String path = data.getExtras().getString("PATH");
					new ImportPrioritiesTask(this, (byte) 0).execute(path);
				}

				break;

			default:
				break;
			}
		}
	}
	@Override
	public void onBackPressed()
	{
		// Back shows a confirmation dialog instead of calling super, so leaving goes through the
		// Yes listener, and No is the neutral button.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Adjust Priority");
		builder.setMessage("Done with Priority adjust (Not saved changes will be discarded) .? ");
		builder.setPositiveButton("Yes", new FinishDialogClickListener(this));
		builder.setNeutralButton("No", new CancelDialogClickListener(this));
		builder.show();

	}
	

}
