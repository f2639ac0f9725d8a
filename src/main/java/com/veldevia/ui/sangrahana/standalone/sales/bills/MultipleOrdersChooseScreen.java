/*
 * Lists a client's pending orders, newest first, and lets the user select several of them. The
 * selected order numbers live in shownIds, which the static helpers fill or clear and which
 * isOrderSelected checks by order number. The list shows either all pending orders or the current
 * search results. Search results are chosen only when the search box and the result list are both
 * non-empty. After every selection change the adapter is rebuilt so rows redraw, and the count
 * label is updated. Tapping a row opens OrderDetailScreen, and coming back to this screen reloads
 * the orders from the database.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class MultipleOrdersChooseScreen extends TycoonListActivity {
	MultipleOrdersAdapter adapter;
	/**
	 * Filled by loadPendingOrders. A null result is replaced by an empty list, so it is non-null
	 * after the first load.
	 */
	ArrayList pendingOrders;
	String clientId = null;
	TextView hiddenLabel;
	TextView countLabel;
	ListView ordersList;

	/**
	 * Orders shown by showSearchResults. This list is used instead of pendingOrders only while the
	 * search box has text and the list is non-empty.
	 */
	ArrayList searchResults;
	EditText searchBox;
	private Button searchButton;
	private CheckBox filterCheckBox;

	int filterMode = 3;

	/**
	 * Order numbers of the selected orders, compared with equals in isOrderSelected. The
	 * select-all and clear helpers both empty it before rebuilding it.
	 */
	ArrayList shownIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires the no-title feature to be requested before setContentView, which is
		// why this check comes first. The same resource flag later chooses between the icon title
		// view and the plain window title.
		if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(2130903168);
		
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		ordersList = (ListView) findViewById(android.R.id.list);
		countLabel = (TextView) findViewById(2131493976);
		
		LinearLayout bodyLayout = (LinearLayout) findViewById(2131492884);
		if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
			View titleView = ReceiptPrinter.getInstance()
					.createIconMessageView(this, 2130837540, "Orders", new ActivityFinishListener2(this));
			bodyLayout.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			bodyLayout.setVisibility(View.GONE);
			setTitle("Orders");
		}

		View buttonBarView = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				-1, -1, 1, null, null, "Done", null, null, new OrderConfirmClickListener(this));
		LinearLayout buttonLayout = (LinearLayout) findViewById(2131492864);
		buttonLayout.addView(buttonBarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		Bundle bundle = getIntent().getExtras();

		clientId = bundle.getString("CLIENT_ID");
		hiddenLabel = (TextView) findViewById(2131493312);
		hiddenLabel.setVisibility(View.GONE);

		LinearLayout searchLayout = (LinearLayout) findViewById(2131492971);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(2130903214, null);
		searchLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		view = findViewById(2130903156);

		shownIds = new ArrayList();

		searchBox = (EditText) findViewById(2131494363);
		searchBox.setHint("Search Order");
		
		searchButton = (Button) findViewById(2131494364);
		
		// set filter check box
		filterCheckBox = (CheckBox) findViewById(2131493975);
		// Boolean.parseBoolean returns true only for the text true, in any case. A missing or
		// different setting therefore leaves the box unchecked.
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8489))) {
			filterCheckBox.setChecked(true);
		} else {
			filterCheckBox.setChecked(false);
		}
		// The listener is attached after the initial setChecked, so setting the saved state does
		// not fire it.
		filterCheckBox.setOnCheckedChangeListener(new SelectAllToggleListener(this));

		searchResults = new ArrayList();

		searchButton.setOnClickListener(new ClearSearchClickListener2(this));
		searchBox.addTextChangedListener(new OrderSearchWatcher(this));

		
		// This must run last, because loadPendingOrders reads clientId, countLabel and shownIds,
		// all of which are set above.
		loadPendingOrders();
	}

	final void loadPendingOrders() {
		try {
			CursorItemReader database = DataManager.getInstance().getDatabase();
			// Record type 39 is filtered on STATUS equal to Pending and TO_TYCOON equal to the
			// quoted client ID. Results are sorted by DATE_TIME descending, so the newest order
			// comes first.
			pendingOrders = database.queryRecords(
					this, 
					39, 
					null, 
					"STATUS = " + ReceiptPrinter.getInstance().quote("Pending") + " AND TO_TYCOON = " + ReceiptPrinter.getInstance().quote(this.clientId), 
					null, 
					"DATE_TIME DESC"
			);
		} catch (Exception e) {
		}
		// If the query throws, pendingOrders keeps whatever it held before. Only a null value is
		// replaced, with a toast, by an empty list, so the adapter and the select-all loop never
		// receive null.
		if (pendingOrders == null) {
			ReceiptPrinter.getInstance().showShortToast(this, "No orders to show..");
			pendingOrders = new ArrayList();
		}
		countLabel.setText("Orders: " + shownIds.size());
		// A new adapter is built on every call instead of updating the old one. The selection
		// helpers call this method after changing shownIds so that the rows redraw.
		adapter = new MultipleOrdersAdapter(this, this, 2130903150, pendingOrders);
		setListAdapter(adapter);

	}

	
	final void showSearchResults() {
		adapter = new MultipleOrdersAdapter(this, this, 2130903150, searchResults);
		setListAdapter(adapter);
	};

	// selects every order in the visible list (search results while searching, else all pending orders)
	static void selectAllOrders(MultipleOrdersChooseScreen screen) {
		screen.shownIds.clear();
		// Both conditions are needed. Text in the box with no results, or results with an empty
		// box, both fall back to the pending list.
		if (screen.searchResults.size() != 0 && screen.searchBox.getText().length() != 0) {
			for (int i = 0; i < screen.searchResults.size(); i++) {
				Order order = (Order) screen.searchResults.get(i);
				screen.shownIds.add(order.getOrderNo());
			}
			screen.showSearchResults();
		} else {
			for (int i = 0; i < screen.pendingOrders.size(); i++) {
				Order order = (Order) screen.pendingOrders.get(i);
				screen.shownIds.add(order.getOrderNo());
			}
			// This re-queries the database before rebuilding the adapter, so the list can differ
			// from the one the selection was just built from.
			screen.loadPendingOrders();
		}
		screen.countLabel.setText("Orders: " + screen.shownIds.size());
	}

	/**
	 * Empties the selection and redraws whichever list is visible, using the same
	 * search-or-pending rule as selectAllOrders, so the count becomes 0.
	 */
	static void clearSelectedOrders(MultipleOrdersChooseScreen screen) {
		screen.shownIds.clear();
		if (screen.searchResults.size() != 0 && screen.searchBox.getText().length() != 0) {
			screen.showSearchResults();
		} else {
			screen.loadPendingOrders();
		}
		screen.countLabel.setText("Orders: " + screen.shownIds.size());
	}

	/**
	 * A linear scan that compares with equals on the order number. orderId must be non-null,
	 * because equals is called on it.
	 */
	static boolean isOrderSelected(MultipleOrdersChooseScreen screen, String orderId) {
		boolean found = false;
		for (int i = 0; i < screen.shownIds.size(); i++) {
			if (orderId.equals(screen.shownIds.get(i))) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		l.getItemAtPosition(position);
		
		Order order = (Order) l.getItemAtPosition(position);
		Intent intent = new Intent(this, OrderDetailScreen.class);
		// The ORDER_NUMBER extra carries the tapped order's route code.
		intent.putExtra("ORDER_NUMBER", order.getRouteCode());
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads whenever the user returns from another activity, such as OrderDetailScreen.
		// shownIds is not cleared here, so the selection survives the reload.
		loadPendingOrders();
	}
}
