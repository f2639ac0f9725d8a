/*
 * Drives the Routes screen and the per-route ClientsByRoute screen, and checks Routes_Data and
 * Clients_Data. Routes are added through addRoute, and longHold opens a route's long-press menu
 * and picks an entry by index: 0 opens the details and 1 deletes. The route "0|All Routes" in the
 * shipped database sorts first, so the routes added by the tests sit at list positions 1 and up.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import static com.veldevia.ui.sangrahana.standalone.setup.SetupTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.setup.clients.ClientsByRoute;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Routes and clients by route, routes XLS import/export, through the Routes screen (routes on by default). */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
	/**
	 * Routes list that setUp starts for each test.
	 */
	Routes routes;

	@Before
	public void setUp() throws Exception {
		behindGate();
		routes = start(Routes.class);
	}

	/**
	 * Adds one route through More's first entry, filling the add screen's name field and save
	 * button by raw ids.
	 */
	private void addRoute(String name) throws Exception {
		more(routes);
		pick(0);
		Activity add = answer(routes);
		type(add, 2131492997, name);
		click(add, 2131492978);
		answer(add);
		assertTrue(add.isFinishing());
		back(routes, add);
	}

	/**
	 * Idle lets the long-press menu show before an entry is picked.
	 */
	private void longHold(int position, int item){
		routes.getListView().getOnItemLongClickListener().onItemLongClick(routes.getListView(), null, position, 0);
		idle();
		pick(item);
	}

	@Test
	public void routesAndClientsByRoute() throws Exception {
		addRoute("South");
		addRoute("North");
		// the shipped database holds the route "0|All Routes"; the list is sorted by name
		List<String> ids = sql("SELECT ROUTE_ID FROM Routes_Data ORDER BY ROUTE_NAME");
		// Because the ids are read in the same name order, index 1 is North and index 2 is South.
		assertEquals(Arrays.asList("0|All Routes", ids.get(1) + "|North", ids.get(2) + "|South"), sql("SELECT ROUTE_ID, ROUTE_NAME FROM Routes_Data ORDER BY ROUTE_NAME"));
		assertEquals(3, routes.getListAdapter().getCount());

		// Details > Edit renames North
		longHold(1, 0);
		RouteDetails details = start(RouteDetails.class, shadowOf(routes).getNextStartedActivity());
		click(details, R.id.black_btn1);
		Activity edit = start(RouteEditScreen.class, shadowOf(details).getNextStartedActivity());
		type(edit, 2131492997, "North Ring");
		click(edit, 2131492978);
		answer(edit);
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList(ids.get(1) + "|North Ring"), sql("SELECT ROUTE_ID, ROUTE_NAME FROM Routes_Data WHERE ROUTE_ID=?", ids.get(1)));

		// tap the route > its clients > More > Add: the client is stored under the route
		refront(routes);
		// Refront reloads the list, so position 1 is the renamed "North Ring".
		shadowOf(routes.getListView()).performItemClick(1);
		ClientsByRoute byRoute = start(ClientsByRoute.class, shadowOf(routes).getNextStartedActivity());
		more(byRoute);
		pick(0);
		Activity add = answer(byRoute);
		type(add, R.id.name_input, "Ring Stores");
		type(add, R.id.phone_input, "9833333333");
		click(add, R.id.photo_button);
		answer(add);
		back(byRoute, add);
		// A client added from the route's screen stores the route's id in ROUTE_ID_STRING.
		assertEquals(Arrays.asList("Ring Stores|" + ids.get(1)), sql("SELECT NAME, ROUTE_ID_STRING FROM Clients_Data"));
		assertEquals(1, byRoute.getListAdapter().getCount());

		// a route with clients can't be deleted; an empty one can
		longHold(1, 1);
		// North Ring has a client, so delete shows this refusal instead of a confirmation.
		assertEquals("Can not delete route until clients exist under it.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Position 2 is South, which has no clients, so the delete goes ahead once confirmed and
		// answered.
		longHold(2, 1);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(routes);
		assertEquals(Arrays.asList("All Routes", "North Ring"), sql("SELECT ROUTE_NAME FROM Routes_Data ORDER BY ROUTE_NAME"));
	}

	@Test
	public void importAndExportRoutesXls() throws Exception {
		// Row 3 repeats id R1, so it is refused with its index while the first two rows are
		// stored.
		File xls = writeXls(store(routes, "Imports", "routes.xls"), 6, new String[] {"Index", "Route ID", "Route Name"},
				new String[] {"1", "R1", "East"}, new String[] {"2", "R2", "West"}, new String[] {"3", "R1", "Again"});
		more(routes);
		pick(1);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(routes);
		pickFile(routes, xls);
		// The shipped route with id 0 is left out so only imported rows are compared.
		assertEquals(Arrays.asList("R1|East", "R2|West"), sql("SELECT ROUTE_ID, ROUTE_NAME FROM Routes_Data WHERE ROUTE_ID<>'0' ORDER BY ROUTE_ID"));
		String summary = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(summary, summary.contains("Index : 3 Route already exists.") && summary.contains("Successful : 2"));

		press(DialogInterface.BUTTON_NEUTRAL);
		more(routes);
		pick(2);
		answer(routes);
		List<String> cells = readXls(store(routes, "Exports", "Routes", "routes.xls"));
		// Each exported route row ends in 0 after its id and name.
		assertTrue(cells.toString(), cells.containsAll(Arrays.asList("R1|East|0", "R2|West|0")));
		more(routes); // Mail XLS goes to the user's mail address
		pick(3);
		answer(routes);
		Intent mail = shadowOf(routes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"owner@shop.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	/** Clients XLS on the default (routes on) path: a route's More > Import reads its clients from XLS, Export writes them. */
	@Test
	public void importAndExportClientsOfARoute() throws Exception {
		// The raw insert is reloaded by refront; "East" sorts after "All Routes", so it is
		// position 1.
		exec("INSERT INTO Routes_Data (ROUTE_ID, ROUTE_NAME) VALUES ('R1', 'East')");
		refront(routes);
		shadowOf(routes.getListView()).performItemClick(1);
		ClientsByRoute east = start(ClientsByRoute.class, shadowOf(routes).getNextStartedActivity());
		File xls = writeXls(store(routes, "Imports", "clients.xls"), 6,
				new String[] {"Index", "Client ID", "Client Name", "Phone", "Route ID", "E Mail", "Adress Line1", "Adress Line2", "City", "State", "Country", "Postal/Zip Code"},
				new String[] {"1", "K1", "Kiran Mart", "9811111111", "R1"},
				new String[] {"2", "K2", "Lata Foods", "9822222222", "R9"});
		more(east);
		pick(1);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(east);
		pickFile(east, xls);
		assertEquals(Arrays.asList("K1|Kiran Mart|R1"), sql("SELECT TYCOON_ID, NAME, ROUTE_ID_STRING FROM Clients_Data"));
		String summary = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(summary, summary.contains("Successful : 1"));

		press(DialogInterface.BUTTON_NEGATIVE);
		more(east);
		pick(2);
		answer(east);
		// The export is named after the route and contains a "Route : East" row above the client
		// rows.
		List<String> cells = readXls(store(routes, "Exports", "Client", "East_clients.xls"));
		assertTrue(cells.toString(), cells.contains("Route : East") && cells.stream().anyMatch(r -> r.startsWith("K1|Kiran Mart")));
	}
}
