/*
 * Reloads ClientChooseScreen's clients when a route is picked. It clears the search field, saves
 * the position as setting 16709 and reads the route back at that stored position. It then queries
 * ROLE=2 clients ordered by NAME, all of them or those of that route, shows a tip dialog when none
 * come back and installs a new ClientListAdapter over the result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.RoutesData;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class RouteSelectListener implements AdapterView.OnItemSelectedListener {
	final ClientChooseScreen screen;

	RouteSelectListener(ClientChooseScreen owner) {
		screen = owner;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		screen.searchEdit.setText("");
		ReceiptPrinter.getInstance().updateItemName(16709, position + "");
		// The route is read at the position parsed back from setting 16709, which was just set to
		// this same position.
		RoutesData route = (RoutesData) screen.routeSpinner
				.getItemAtPosition(Integer.parseInt(ReceiptPrinter.getInstance()
						.getSetting(screen, 16709)));
		// route "-1" lists the clients of all routes
		if (route.getStartPoint().equals("-1")) {
			try {
				screen.clients = DataManager
						.getInstance()
						.getDatabase()
						.queryRecords(screen,
								3, null,
								"ROLE=2", null,
								"NAME");
			} catch (DbException e1) {
				// On a query failure clients keeps its previous value, which is then shown again.
				e1.printStackTrace();
			}
		} else {
			try {
				screen.clients = DataManager
						.getInstance()
						.getDatabase()
						.queryRecords(
								screen,
								3,
								null,
								"ROLE=2 AND ROUTE_ID_STRING = "
										+ ReceiptPrinter.getInstance().quote(route.getStartPoint()),
								null, "NAME");
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		// A null result becomes an empty list so the adapter below always gets a list.
		if (screen.clients == null)
			screen.clients = new ArrayList<Tycoon>();
		else if (screen.clients.size() == 0) {
			// Position 0 gets the general no-clients tip and any other position the route-specific
			// one; the list is still replaced either way.
			if (position == 0) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						screen);

				alertDialog.setTitle(screen.getTitle());
				alertDialog
						.setMessage("Tip: No Clients to bill."
								+ "Add Clients at app home > Setup > Clients.");
				alertDialog.setNeutralButton("OK",
						new NoClientsDialogListener(RouteSelectListener.this));
				alertDialog.show();
			} else {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						screen);

				alertDialog.setTitle(screen.getTitle());
				alertDialog
						.setMessage("Tip:No Clients in this route to bill."
								+ "Add Clients at app home > Setup > Clients.");
				alertDialog.setNeutralButton("OK",
						new NoRouteClientsDialogListener(RouteSelectListener.this));
				alertDialog.show();
			}
		}
		screen.clientAdapter = new ClientListAdapter(screen, 
				screen, screen.clients);
		screen.setListAdapter(screen.clientAdapter);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
