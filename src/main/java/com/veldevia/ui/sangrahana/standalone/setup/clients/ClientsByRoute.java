/*
 * Lists the clients of one route, or of all routes, from table 3 where ROLE=2, sorted by NAME, and
 * labels them "Flats" instead of "Clients" whenever ReceiptPrinter.isFlagThreeSet is true.
 * onCreate builds the header, route label, button bar and search box, then does the first load
 * through loadClients. onResume and onRestart re-query into the same adapter field. Long-press,
 * search typing and the clear button are handed to listener classes that receive this activity.
 * onActivityResult then acts on the outcome of the add, delete, import and export flows, using the
 * shared routeId, adapter and selectedId.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ClientsByRoute extends TycoonListActivity {

	/**
	 * The ListView with the android.R.id.list id, so ListActivity calls such as setListAdapter and
	 * onListItemClick act on it.
	 */
	private ListView listView;

	/**
	 * Info bar text, switched between the long-hold hint and the "use More to add" hint by
	 * loadClients.
	 */
	TextView infoText;

	/**
	 * Divider height and drawable are saved from the list in onCreate.
	 */
	private int dividerHeight;

	private Drawable dividerDrawable;

	/**
	 * Route read from the ROUTE_ID extra; "0" and "Default" both mean all routes, with no route
	 * filter in the queries.
	 */
	String routeId;

	/**
	 * TYCOON_ID deleted when request code 5 returns RESULT_OK, so it must hold the target row's id
	 * before that result arrives.
	 */
	String selectedId;

	public HashMap cache = new HashMap();
	EditText searchBox;

	/**
	 * Rows from the last loadClients call; a null query result is replaced with an empty list.
	 */
	ArrayList clients;

	/**
	 * Rows from the last onResume or onRestart query, copied one by one into adapter.
	 */
	ArrayList queryResults;

	/**
	 * The adapter backing the listView widget.
	 */
	TycoonListAdapter adapter;

	/**
	 * ProgressHandler bound to this activity.
	 */
	Handler handler;

	String routeName;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fullScreen string resource must parse as an integer, or parseInt throws
		// NumberFormatException; 1 means draw a custom header instead of the window title.
		int fullScreen = Integer.parseInt(getResources().getString(
				R.string.fullScreen));
		if (fullScreen == 1) {
			// requestWindowFeature must come before setContentView, or Android throws, so this
			// stays above it.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.ly_general_list);
		LinearLayout viewHeader = (LinearLayout) findViewById(R.id.titlebar);

		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		if (Integer.parseInt(getResources().getString(R.string.fullScreen)) == 1) {
			// With fullScreen 1 the header view carries the " Flats " or " Clients " label;
			// otherwise the header is hidden and the same label becomes the window title.
			viewHeader.addView(ReceiptPrinter.getInstance()
					.createIconMessageView(this, R.drawable.icon_customers,
							ReceiptPrinter.getInstance().isFlagThreeSet(this) ? " Flats " : " Clients ",
							new ActivityFinishListener2(this)),
					new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		} else {
			viewHeader.setVisibility(View.GONE);
			if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
				setTitle(" Flats ");
			} else {
				setTitle(" Clients ");
			}
			
		}

		// The launching intent must carry ROUTE_ID: with no extras, getExtras returns null, and
		// with the key absent routeId is null, so this line or the equals calls below throw
		// NullPointerException.
		routeId = getIntent().getExtras().getString("ROUTE_ID");
		routeName = ReceiptPrinter.getInstance().getRouteName(this, routeId);

		if (routeId.equals("0") || routeId.equals("Default")) {
			routeName = "All Routes";
		}

		TextView routeView = (TextView) findViewById(R.id.ly_cl_rt_name_lable);

		routeView.setText(routeName);
		routeView.setVisibility(View.VISIBLE);

		LinearLayout buttonHolder = (LinearLayout) findViewById(R.id.textlayout);
		LinearLayout searchLayout = (LinearLayout) findViewById(R.id.searchholder);

		View buttons;
		// In all-routes mode or when option one is enabled, the bar gets only a Back button and
		// the search row is hidden; otherwise it also gets a R.string.more button wired to
		// ShowOptionsListener.
		if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)
				|| routeId.equals("0") || routeId.equals("Default")) {
			buttons = ReceiptPrinter.getInstance()
					.createThreeButtonBar(this, -1, -1, 1,
							null, null, "Back", null, null,
							new ActivityFinishListener2(this));
			searchLayout.setVisibility(View.GONE);
		} else {
			buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1,
					-1, 1, getString(R.string.more), null,
					"Back", new ShowOptionsListener(this), null,
					new ActivityFinishListener2(this));
			searchLayout.setVisibility(View.VISIBLE);
		}

		buttonHolder.addView(buttons, new LayoutParams(LayoutParams.FILL_PARENT,

		LayoutParams.FILL_PARENT));

		listView = (ListView) this.findViewById(android.R.id.list);

		handler = new ProgressHandler(this);
		queryResults = new ArrayList();

		infoText = (TextView) this.findViewById(R.id.infobartext);
		
		if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			infoText.setText("Long hold on a Flat for more options.");
		} else {
			infoText.setText("Long hold on a Client for more options.");
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		LinearLayout panelHolder = (LinearLayout) this
				.findViewById(R.id.main_panel_layout);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View panelOne = inflater.inflate(R.layout.ly_clients, null);
		panelHolder.addView(panelOne, params);

		Button clear = (Button) this.findViewById(R.id.ly_cl_button);

		if (dividerDrawable == null) {
			dividerDrawable = listView.getDivider();
			dividerHeight = listView.getDividerHeight();
		} else {
			listView.setDivider(dividerDrawable);
			listView.setDividerHeight(dividerHeight);
		}

		// Loaded with isFirstTime true so the "no clients" tip dialog can appear, and before the
		// search box and listeners are attached.
		loadClients(true);

		searchBox = (EditText) this.findViewById(R.id.ly_cl_edit);
		
		if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			searchBox.setHint("Search Flat By Name/Id");
		} else {
			searchBox.setHint("Search Client By Name/Id");
		}

		listView.setOnItemLongClickListener(new RouteClientLongClickListener(
				this));

		searchBox.addTextChangedListener(new ClientFilterWatcher(this));
		clear.setOnClickListener(new ClearSearchListener(this));
	}

	/**
	 * Opens the details screen of the tapped client.
	 */
	@Override
	protected void onListItemClick(final ListView list, final View view, final int position,
			final long id) {
		super.onListItemClick(list, view, position, id);

		// Get a reference to the selected row.
		final Tycoon tycoon = (Tycoon) getListAdapter()
				.getItem(position);
		Intent addDishScreen = new Intent(ClientsByRoute.this,
				ClientDetailsScreen.class);
		// ClientDetailsScreen gets both the client id and this route id.
		addDishScreen.putExtra("TYCOON_ID", tycoon.getTycoonId());
		addDishScreen.putExtra("ROUTE_ID_STRING", routeId);
		startActivity(addDishScreen);
		

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// After onRestart Android also calls onResume, which runs the same query again, so a
		// returning user is queried twice.
		adapter.clear();
		queryResults.clear();

		try {
			String[] columns = { "TYCOON_ID",
					"NAME",
					"ROUTE_ID_STRING",
					"TYCOON_IMAGE",
					"CREDIT_AMOUNT",
					"BILLING_MOBILE",
					"BILLING_CITY" };

			if (routeId.equals("0") || routeId.equals("Default")) {
				queryResults = DataManager.getInstance().getDatabase()
						.queryRecords(this, 3,
								columns, "ROLE=2",
								null, "NAME");
			} else {
				queryResults = DataManager.getInstance().getDatabase()
						.queryRecords(this, 3,
								columns,
								"ROLE=2 AND ROUTE_ID_STRING = " + ReceiptPrinter.getInstance().quote(routeId),
								null, "NAME");
			}
			// A null result becomes an empty list so the clear() calls in onResume and onRestart
			// never meet null.
			if (queryResults == null) {
				queryResults = new ArrayList();
			}
			for (int i = 0; i < queryResults.size(); i++) {
				adapter.add(queryResults.get(i));
			}
			// If the query throws, the adapter was already cleared, so the list shows empty until
			// the next reload.
			setListAdapter(adapter);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Also runs right after onCreate, so the list filled by loadClients is refilled here into
		// the same adapter with this seven-column query.
		adapter.clear();
		queryResults.clear();
		int i = 0;
		try {
			String[] columns = { "TYCOON_ID",
					"NAME",
					"ROUTE_ID_STRING",
					"TYCOON_IMAGE",
					"CREDIT_AMOUNT",
					"BILLING_MOBILE",
					"BILLING_CITY" };

			if (routeId.equals("0") || routeId.equals("Default")) {
				queryResults = DataManager.getInstance().getDatabase()
						.queryRecords(this, 3,
								columns, "ROLE=2",
								null, "NAME");
			} else {
				queryResults = DataManager.getInstance().getDatabase()
						.queryRecords(this, 3,
								columns,
								"ROLE=2 AND ROUTE_ID_STRING = " + ReceiptPrinter.getInstance().quote(routeId),
								null, "NAME");
			}
			if (queryResults == null) {
				queryResults = new ArrayList();
			}
			for (i = 0; i < queryResults.size(); i++) {
				adapter.add(queryResults.get(i));
			}
			setListAdapter(adapter);
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Menu.FIRST is 1, so these constants are 1 to 5 and double as request codes; case 5 below
	 * matches optionFive's value.
	 */
	final private int optionOne = Menu.FIRST;

	final private int optionTwo = Menu.FIRST + 1;

	final private int optionThree = Menu.FIRST + 2;

	final private int optionFour = Menu.FIRST + 3;
	
	final private int optionFive = Menu.FIRST + 4;

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		// Request 1: after an add, a toast shows only on RESULT_OK, but the list is reloaded
		// either way.
		case optionOne:
			if (resultCode == RESULT_OK) {
				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
					ReceiptPrinter.getInstance().showLongToast(this, "Flat Added Successfully.. .");
				} else {
					ReceiptPrinter.getInstance().showLongToast(this, "Client Added Successfully.. .");
				}
				
			}
			loadClients(false);
			break;

		// Request 2 deletes every user of routeId. No reload here, but onResume runs after
		// onActivityResult and re-queries.
		case optionTwo:
			if (resultCode == RESULT_OK) {
				ReceiptPrinter.getInstance().deleteRouteUsers(routeId);
				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
					ReceiptPrinter.getInstance().showShortToast(this, "All flats under this block deleted successfully.");
				} else {
					ReceiptPrinter.getInstance().showShortToast(this, "All clients under this route deleted successfully.");
				}

			}
			break;

		// Request 3 chains to the file explorer with EXPLORER_TYPE 4 and request code 4, so its
		// answer comes back as optionFour.
		case optionThree:
			if (resultCode == RESULT_OK) {
				Intent expLoader = new Intent(ClientsByRoute.this, AndroidExplorer.class);
				expLoader.putExtra("EXPLORER_TYPE", 4);
				startActivityForResult(expLoader, 4);
			}

			break;

		case optionFour:
			if (resultCode == RESULT_OK) {
				// Only read on RESULT_OK; the explorer must return a PATH extra, which ImportTask
				// receives as its only argument.
				String filePath = data.getExtras().getString("PATH");
				new ImportTask(this).execute(new String[] {filePath });
					
				
			}
		    

			break;

		case 5:
			if (resultCode == RESULT_OK) {
				try {
					// Removes only the row whose TYCOON_ID equals the quoted selectedId; a
					// DbException is printed and the list is still reloaded.
					DataManager.getInstance().getDatabase().deleteRecords(3,
							"TYCOON_ID = "
									+ ReceiptPrinter.getInstance().quote(selectedId));
					if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
						ReceiptPrinter.getInstance().showShortToast(this, "Flat deleted successfully.");
					} else {
						ReceiptPrinter.getInstance().showShortToast(this, "Client deleted successfully.");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			loadClients(false);
			break;

		// Codes 1024 to 1026 start an ExportTask with the same code as first argument and a folder
		// under the store path; for example, with store path S and the flag unset the target is
		// S/Exports/Client.
		case 1024:
			if (resultCode == RESULT_OK) {
				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
					
				
				String target = DocumentHelper
					.getStorePath(this) + File.separator + "Exports" + File.separator + "Flat";
				new ExportTask(ClientsByRoute.this, 1024).execute(new String[] {"1024", target});
				} else {
					String target = DocumentHelper
						.getStorePath(this) + File.separator + "Exports" + File.separator + "Client";
					new ExportTask(ClientsByRoute.this, 1024).execute(new String[] {"1024", target});
				}
		}
		break;
		
		case 1025:
			if (resultCode == RESULT_OK) {
				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
					
				
				String target = DocumentHelper
					.getStorePath(this) + File.separator + "Exports" + File.separator + "Flat";
				new ExportTask(ClientsByRoute.this, 1025).execute(new String[] {"1025", target});
				} else {
					String target = DocumentHelper
						.getStorePath(this) + File.separator + "Exports" + File.separator + "Client";
					new ExportTask(ClientsByRoute.this, 1025).execute(new String[] {"1025", target});
				}
		}
			break;
			
		case 1026:
			if (resultCode == RESULT_OK) {
				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
					
				
				String target = DocumentHelper
					.getStorePath(this) + File.separator + "Exports" + File.separator + "Flat";
				new ExportTask(ClientsByRoute.this, 1026).execute(new String[] {"1026", target});
				} else {
					String target = DocumentHelper
						.getStorePath(this) + File.separator + "Exports" + File.separator + "Client";
					new ExportTask(ClientsByRoute.this, 1026).execute(new String[] {"1026", target});
				}
		}
			break;
			
		}
	}

	/**
	 * Loads the clients of the current route into the list; when none exist
	 * on the first load, a tip dialog is shown.
	 */
	final void loadClients(final boolean isFirstTime) {

		// TYCOON_IMAGE is listed twice.
		String[] columns = { "TYCOON_ID",
				"NAME",
				"ROUTE_ID_STRING",
				"TYCOON_IMAGE",
				"TYCOON_IMAGE",
				"CREDIT_AMOUNT",
				"BILLING_MOBILE",
				"BILLING_CITY" };

		try {
			// Same route rule as in onResume, plus TYCOON_ID IS NOT NULL, so rows without an id
			// are never listed.
			if (routeId.equals("0")
					|| routeId.equals("Default")) {
				clients = DataManager.getInstance().getDatabase()
						.queryRecords(this, 3,
								columns, "ROLE=2 AND TYCOON_ID Is NOT NULL",
								null, "NAME");
			} else {
				clients = DataManager.getInstance().getDatabase()
						.queryRecords(
								this,
								3,
								columns,

								"ROLE=2 AND ROUTE_ID_STRING = "
										+ ReceiptPrinter.getInstance().quote(routeId)
										+ " AND TYCOON_ID Is NOT NULL", null, "NAME");
			}

		} catch (DbException e) {
			// Only DbException is caught; on failure clients keeps its previous value, which is
			// null on the first call and so counts as no clients.
			e.printStackTrace();
		}

		// Only a null result counts as empty; a non-null empty list takes the else branch and
		// shows the long-hold hint.
		if (clients == null) {
			infoText.setText("Use \"More\" option below to add new.");
			// The tip dialog appears only on the first load from onCreate, not on reloads after
			// add or delete results.
			if (isFirstTime) {
				final AlertDialog.Builder dialog = new AlertDialog.Builder(
						this);

				dialog.setTitle(getTitle());
				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
					dialog.setMessage("Tip: No Flats/Apartments Exist."
							+ "Use \"More\" option below to add new."
							+ "You can import flats as XLS. Sample XLS is there at App Folder > Imports > Sample Imports of your device memory.");

				} else {
					dialog.setMessage("Tip: No Clients/Customers Exist."
						+ "Use \"More\" option below to add new."
						+ "You can import clients as XLS. Sample XLS is there at App Folder > Imports > Sample Imports of your device memory.");

				}
				
				dialog.setNeutralButton("OK", new NoOpClickListener(this));

				dialog.show();
			}
			clients = new ArrayList();
		} else {
			if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
				infoText.setText("Long hold on a Flat for more options.");
			} else {
				infoText.setText("Long hold on a Client for more options.");
			}
			
		}

		// Each load makes a new adapter and stores it in the adapter field, which onResume and
		// onRestart then clear and refill.
		adapter = new TycoonListAdapter(this,

				this, clients);

		setListAdapter(adapter);

	}
}
