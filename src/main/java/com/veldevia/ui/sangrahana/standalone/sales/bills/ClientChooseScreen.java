/*
 * Lists clients for the user to bill and returns the chosen one to the caller in the "TYCOON"
 * extra with RESULT_OK. onCreate queries client records with ROLE=2 ordered by name and shows a
 * tip when that query yields null. It separately loads the customer column of today's bills, which
 * hasBillToday scans to tell whether a client was already billed today. When the route setting is
 * on, it also fills a route spinner that starts with a synthetic All entry. Typing and the clear
 * button are handled by listener classes that are given this screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.veldevia.R;
import com.veldevia.db.RoutesData;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;

/**
 * bills stays null if its query throws, and hasBillToday then reports false for every client.
 */
public class ClientChooseScreen extends TycoonListActivity {
	EditText searchEdit;
	Handler handler;
	ArrayList clients;
	private Button searchButton;
	ArrayList selectedClients;
	Spinner routeSpinner;
	ArrayList bills = null;
	ClientListAdapter clientAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.client_list);
		if (ReceiptPrinter.getInstance().isSpecialPlan(ClientChooseScreen.this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		setTitle("Choose Client");
		LinearLayout messageLayout = (LinearLayout) findViewById(R.id.messageLayout);
		if (Integer.parseInt(getResources().getString(R.string.is_actionbar_enabled_key)) == 1) {
			messageLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this,
					R.drawable.ic_launcher_tycoon, " Clients ", null), new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		} else {
			messageLayout.setVisibility(View.GONE);
			setTitle(" Clients ");
		}
		LinearLayout dateLayout = (LinearLayout) findViewById(R.id.dateLayout);
		dateLayout.setVisibility(View.GONE);

		LinearLayout controlButtonLayout = (LinearLayout) findViewById(R.id.controlButtonLayout);
		// Only the Back label and its listener are supplied; the other label and listener
		// arguments are null.
		controlButtonLayout.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null,
				"Back", null, null, new CloseClickListener(this)), new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		handler = new ProgressHandler(ClientChooseScreen.this);

		selectedClients = new ArrayList();

		LinearLayout searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
		// Inflating search_client into searchLayout is what makes R.id.editer and
		// R.id.searchbutton findable below.
		searchLayout.addView(((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.search_client, null), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		searchEdit = (EditText) findViewById(R.id.editer);
		searchEdit.setHint(" Search Client By Name/Id");

		searchButton = (Button) findViewById(R.id.searchbutton);

		// Only these columns are read for the list rows; ROLE=2 limits which rows are returned,
		// and NAME orders them.
		String[] columnsToPick = { "TYCOON_ID", "NAME", "TYCOON_IMAGE", "IS_LIVE", "BILLING_MOBILE",
				"BILLING_CITY" };
		// A DbException is only printed, which leaves clients null so the tip below appears.
		try {
			clients = DataManager.getInstance().getDatabase().queryRecords(ClientChooseScreen.this, 3,
					columnsToPick, "ROLE=2", null, "NAME");
		} catch (DbException e3) {

			e3.printStackTrace();
		}
		// Only a null result shows the tip, not an empty list. clients is then set to an empty
		// list, so the adapter is never given null.
		if (clients == null) {
			AlertDialog.Builder alert = new AlertDialog.Builder(ClientChooseScreen.this);
			alert.setTitle(this.getTitle());
			alert.setMessage("Tip: No clients/customers to bill."
					+ "Add your customers at app home > Setup > Clients.");
			alert.setNeutralButton("OK", new FinishScreenDialogListener(this));
			alert.show();
			clients = new ArrayList();
		}

		clientAdapter = new ClientListAdapter(ClientChooseScreen.this, ClientChooseScreen.this, clients);
		setListAdapter(clientAdapter);

		try {
			String[] billColumnsToPick = { "TO_TYCOON" };
			// The window is half-open: it includes the start of today and excludes the end, so a
			// bill stamped exactly at getTodayEnd is not counted.
			bills = DataManager.getInstance().getDatabase().queryRecords(ClientChooseScreen.this, 15,
					billColumnsToPick,
					"DATE_TIME >= " + ReceiptPrinter.getInstance().getTodayStart() + " AND DATE_TIME < "
							+ ReceiptPrinter.getInstance().getTodayEnd(), null, null);

		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// route selection enabled
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(ClientChooseScreen.this, 12599))) {

			((LinearLayout) findViewById(R.id.routeSelectLayout)).setVisibility(View.VISIBLE);
			routeSpinner = (Spinner) findViewById(R.id.routespinner);
			ArrayList mRoutesList = new ArrayList();
			ArrayList dbRoutes = null;

			try {
				RoutesData aitem = new RoutesData();

				aitem.setStartPoint("-1");
				aitem.setName("All");
				mRoutesList.add(aitem);
				dbRoutes = DataManager.getInstance().getDatabase()
						.queryRecords(ClientChooseScreen.this, 50, null, null, null, null);

			} catch (Exception e1) {

				e1.printStackTrace();
			}
			// Database routes are added only when there are two or more. With exactly one,
			// mRoutesList holds just All, the size check below fails, and the spinner gets no
			// adapter.
			if (dbRoutes != null && dbRoutes.size() > 1) {
				for (int i = 0; i < dbRoutes.size(); i++) {
					mRoutesList.add(dbRoutes.get(i));
				}
			}
			if (mRoutesList.size() > 1) {
				ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mRoutesList);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				routeSpinner.setAdapter(adapter);
				routeSpinner.setPrompt("Routes");

				// saved route selection
				routeSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getInstance().getSetting(
						ClientChooseScreen.this, 16709)));
				routeSpinner.setOnItemSelectedListener(new RouteSelectListener(this));
			}
		} else {

			((LinearLayout) findViewById(R.id.routeSelectLayout)).setVisibility(View.GONE);
		}
		searchEdit.addTextChangedListener(new ClientFilterWatcher(this));

		searchButton.setOnClickListener(new ClearClientSearchClickListener(this));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The cast requires every adapter row to be a Tycoon.
		Tycoon client = (Tycoon) l.getItemAtPosition(position);
		setResult(RESULT_OK, new Intent().putExtra("TYCOON", (Tycoon) client));
		finish();

	}

	// Whether the client already has a bill dated today.
	static boolean hasBillToday(ClientChooseScreen screen, Tycoon client) {
		// A linear scan that stops at the first of today's bills whose customer id equals the
		// client's id. The client's id is the receiver of equals, so it must not be null; a null
		// customer id on a bill simply does not match.
		if (screen.bills != null) {
			for (int i = 0; i < screen.bills.size(); i++) {
				Bill bill = (Bill) screen.bills.get(i);
				if (client.getTycoonId().equals(bill.getCustomerId())) {
					return true;
				}
			}
		}
		return false;
	}

}
