/*
 * Loads the clients for the route chosen in the spinner and binds them to the list. The position
 * is stored as a setting and the route is fetched back through that setting. The route's start
 * point picks the query, an empty result raises a tip dialog, and a fresh adapter is bound on
 * every selection.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.RoutesData;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class RouteSpinnerListener implements AdapterView.OnItemSelectedListener {
	final ClientChooseScreen screen;

	RouteSpinnerListener(ClientChooseScreen screen) {
		this.screen = screen;
	}

	public final void onItemSelected(AdapterView parent, View v, int position, long id) {
		// The search text is cleared so it does not carry over to the new route's list.
		screen.searchField.setText("");
		// Remember the selected route position and read it back
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(16710, Integer.toString(position));
		ReceiptPrinter.getInstance();
		RoutesData route = (RoutesData) screen.routeSpinner.getItemAtPosition(Integer.parseInt(ReceiptPrinter.getSetting(screen, 16710)));
		// A start point of "-1" loads every client with ROLE=2; any other value restricts them to
		// that ROUTE_ID_STRING. Both queries are ordered by NAME.
		if (route.getStartPoint().equals("-1")) {
			try {
				screen.clients = DataManager.getInstance().getDatabase().queryRecords(screen, 3, null, "ROLE=2", null, "NAME");
			} catch (DbException e2) {
				e2.printStackTrace();
			}
		} else {
			try {
				ReceiptPrinter.getInstance();
				screen.clients = DataManager.getInstance().getDatabase()
						.queryRecords(screen, 3, null, "ROLE=2 AND ROUTE_ID_STRING = " + ReceiptPrinter.quote(route.getStartPoint()), null, "NAME");
			} catch (DbException e2) {
				e2.printStackTrace();
			}
		}
		
		// A null result becomes an empty list so the adapter never gets null. Only a non-null
		// empty result shows the tip, worded by whether position 0 is selected.
		if(screen.clients == null) {
			screen.clients = new ArrayList<Tycoon>();
		} else if (screen.clients.size() == 0) {
			if (position == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(screen);
				builder.setTitle(screen.getTitle());
				builder.setMessage("Tip: No Clients to bill.Add Clients at app home > Setup > Clients.");
				builder.setNeutralButton("OK", new NoClientsDialogListener(RouteSpinnerListener.this));
				builder.show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(screen);
				builder.setTitle(screen.getTitle());
				builder.setMessage("Tip:No Clients in this route to bill.Add Clients at app home > Setup > Clients.");
				builder.setNeutralButton("OK", new NoClientsInRouteDialogListener(RouteSpinnerListener.this));
				builder.show();
			}

		}
		screen.clientAdapter = new ClientListAdapter(screen, screen, screen.clients);
		screen.setListAdapter(screen.clientAdapter);

	}

	public final void onNothingSelected(AdapterView parent) {
	}
}
