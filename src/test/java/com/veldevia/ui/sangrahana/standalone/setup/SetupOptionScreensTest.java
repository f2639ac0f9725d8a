/*
 * Drives the clients, categories and routes setup option screens through their XLS import: button,
 * confirmation, org-code screen and file picker. Each import's summary dialog is read and the rows
 * are checked on the database. It also checks that Delete all sees clients added after the screen
 * opened and that the client chooser returns a live client. Every test starts behind the first-run
 * gate on a fresh database.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import static com.veldevia.ui.sangrahana.standalone.setup.SetupTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.setup.categories.CategorySetupOptionScreen;
import com.veldevia.ui.sangrahana.standalone.setup.clients.ChooseClientScreen;
import com.veldevia.ui.sangrahana.standalone.setup.clients.ClientSetupOptionScreen;
import com.veldevia.ui.sangrahana.standalone.setup.routes.RouteSetupOptionScreen;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The clients/categories/routes setup option screens import their XLS; the client chooser returns a live client. */
@RunWith(RobolectricTestRunner.class)
public class SetupOptionScreensTest {
	/**
	 * Fresh singletons and a database holding a finished setup, so each screen opens as after
	 * first-run setup.
	 */
	@Before
	public void setUp() throws Exception { behindGate(); }

	/** Presses the screen's import button, confirms, passes the org code step and picks the file. */
	private static String importWith(Activity screen, int button, File xls) throws Exception {
		// The import button first asks for confirmation.
		click(screen, button);
		press(DialogInterface.BUTTON_POSITIVE);
		// Runs the org code screen started for a result and hands its result back, which opens the
		// file explorer.
		answer(screen);
		pickFile(screen, xls);
		// The summary is the latest alert dialog shown once the import ends.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void optionScreensImport() throws Exception {
		Activity clients = start(ClientSetupOptionScreen.class);
		// Header on row 6 with data below; the second row, K2, has an empty name so it must be
		// refused.
		String summary = importWith(clients, R.id.clientSetupMainMenuBackupButton, writeXls(store(clients, "Imports", "clients.xls"), 6,
				new String[] {"Index", "Client ID", "Client Name", "Phone", "E Mail", "Adress Line1", "Adress Line2", "City", "State", "Country", "Postal/Zip Code"},
				new String[] {"1", "K1", "Kiran Mart", "9811111111"}, new String[] {"2", "K2", "", "9822222222"}));
		// The empty name is reported by its Index value, 2, and only the first row counts as
		// successful.
		assertTrue(summary, summary.contains("Index : 2 Client Name not exists") && summary.contains("Successful : 1"));
		// Only K1 was stored, with its name and its phone as BILLING_MOBILE.
		assertEquals(Arrays.asList("K1|Kiran Mart|9811111111"), sql("SELECT TYCOON_ID, NAME, BILLING_MOBILE FROM Clients_Data"));

		Activity categories = start(CategorySetupOptionScreen.class);
		summary = importWith(categories, 2131494386, writeXls(store(categories, "Imports", "categories.xls"), 6,
				new String[] {"Index", "Category ID", "Category Name"}, new String[] {"1", "C1", "Snacks"}));
		assertTrue(summary, summary.contains("Successful : 1"));
		assertEquals(Arrays.asList("C1|Snacks"), sql("SELECT CATEGORY_ID, CATEGORY_NAME FROM Categories_Data"));

		Activity routes = start(RouteSetupOptionScreen.class);
		summary = importWith(routes, 2131494386, writeXls(store(routes, "Imports", "routes.xls"), 6,
				new String[] {"Index", "Route ID", "Route Name"}, new String[] {"1", "R1", "East"}));
		assertTrue(summary, summary.contains("Successful : 1"));
		// A route with ROUTE_ID '0' is left out, so only the imported route is compared.
		assertEquals(Arrays.asList("R1|East"), sql("SELECT ROUTE_ID, ROUTE_NAME FROM Routes_Data WHERE ROUTE_ID <> '0'"));
	}

	/** Delete all on the clients setup screen takes the clients added after the screen opened. */
	@Test
	public void clientsAddedAfterTheSetupScreenOpenedAreDeletedByDeleteAll() throws Exception {
		Activity clients = start(ClientSetupOptionScreen.class);
		// Inserted after the screen opened, so only a screen that reloads would see it.
		exec("INSERT INTO Clients_Data (TYCOON_ID, NAME, ROLE) VALUES ('K1', 'Kiran Mart', 2)");
		// Pausing, stopping, restarting and resuming the screen lets it reload, as when it returns
		// to the front.
		refront(clients);
		click(clients, R.id.clientSetupMainMenuResetButton);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(clients);
		// No ROLE 2 client is left, including the one added after the screen opened.
		assertEquals(0, sql("SELECT * FROM Clients_Data WHERE ROLE=2").size());
	}

	@Test
	public void chooseClientReturnsALiveClient() throws Exception {
		// K1 is live and K2 is not, so only one live client exists at first.
		exec("INSERT INTO Clients_Data (TYCOON_ID, NAME, ROLE, IS_LIVE) VALUES ('K1', 'Kiran Mart', 2, 'true'), ('K2', 'Lata Foods', 2, 'false')");
		// The same intent, with "WHICH SCREEN" set to 263, is used for both starts below.
		Intent pick = new Intent(RuntimeEnvironment.getApplication(), ChooseClientScreen.class).putExtra("WHICH SCREEN", 263);
		// one live client: it is returned at once
		Activity chooser = start(ChooseClientScreen.class, pick);
		// With a single live client the chooser finishes during startup and shows no list.
		assertTrue(chooser.isFinishing());
		assertEquals("K1", shadowOf(chooser).getResultIntent().getStringExtra("TYCOON_ID"));
		// two live clients: the list shows both, the tapped one is returned
		exec("INSERT INTO Clients_Data (TYCOON_ID, NAME, ROLE, IS_LIVE) VALUES ('K3', 'Anu Traders', 2, 'true')");
		ChooseClientScreen list = start(ChooseClientScreen.class, pick);
		// K1 and K3 are listed; K2, not live, is not.
		assertEquals(2, list.getListAdapter().getCount());
		shadowOf(list.getListView()).performItemClick(0);
		assertTrue(list.isFinishing());
		// The first row, K3, is the one returned.
		assertEquals("K3", shadowOf(list).getResultIntent().getStringExtra("TYCOON_ID"));
	}
}
