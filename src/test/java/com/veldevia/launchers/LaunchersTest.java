/*
 * Runs each of seven launcher activities, one parameter set per launcher, through Device's screen
 * stack under Robolectric. Every test starts from dropped singletons and a running registration
 * server made by FreshApp. tearDown closes the screens, stops the server and resets again. The
 * first test walks the first-run flow until registration is refused, with a sync path instead for
 * TycoonLastMile. The other two seed a finished setup through Fresh.behindGate and check which
 * screen the launcher opens, reading progress from setting 4366 through step().
 */
package com.veldevia.launchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.sun.net.httpserver.HttpServer;
import com.veldevia.backoffice.SyncServer;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import com.veldevia.topupper.TycoonTopUpper;
import com.veldevia.ui.appartment.TycoonAppartment;
import com.veldevia.ui.currency.free.TycoonSMBCurrency;
import com.veldevia.ui.currency.paid.TycoonFSEPro;
import com.veldevia.ui.hawker.free.TycoonHawker;
import com.veldevia.ui.lastmile.TycoonLastMile;
import com.veldevia.ui.pos.TycoonPOS;
import com.veldevia.ui.sangrahana.standalone.applaunch.ActivationCodeValidateScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.CompanyInfoScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.EulaScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.UserInfoScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.WelcomeScreen;
import com.veldevia.ui.sangrahana.standalone.common.OptionsScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.settings.housekeeping.HouseKeeper;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;

/** The seven other launchers: each one's first-run flow stops at its gate; behind it, it reaches home. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LaunchersTest {
	/**
	 * {0} labels each run with the first array element, the launcher's name.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> launchers(){
		return Arrays.asList(new Object[][]{{"TycoonPOS", TycoonPOS.class}, {"TycoonHawker", TycoonHawker.class},
				{"TycoonLastMile", TycoonLastMile.class}, {"TycoonSMBCurrency", TycoonSMBCurrency.class},
				{"TycoonFSEPro", TycoonFSEPro.class}, {"TycoonAppartment", TycoonAppartment.class},
				{"TycoonTopUpper", TycoonTopUpper.class}});
	}

	private final Class<? extends Activity> launcher;
	/**
	 * JUnit builds a new instance for each test, so each test gets its own screen stack, which
	 * tearDown closes.
	 */
	private final Device device = new Device();
	private HttpServer server;

	/**
	 * name is used only by the runner's {0} label; the constructor keeps just the class.
	 */
	public LaunchersTest(String name, Class<? extends Activity> launcher){
		this.launcher = launcher;
	}

	@Before
	public void setUp() throws Exception {
		Fresh.reset();
		// The server is kept so tearDown can stop it; stop(0) stops it without waiting for open
		// exchanges.
		server = FreshApp.startRegistrationServer();
	}

	@After
	public void tearDown(){
		device.close();
		server.stop(0);
		// Resetting again after the screens close leaves no singleton behind for the next test.
		Fresh.reset();
	}

	/**
	 * Recursively sets every EditText under view. The field with id et_2 gets an email address and
	 * every other field gets "Kumar Stores", so a form with three fields, one of them et_2, ends
	 * with two names and one address.
	 */
	private static void fill(View view){
		if(view instanceof EditText){
			((EditText)view).setText(view.getId() == com.veldevia.R.id.et_2 ? "shop@shop.test" : "Kumar Stores");
		}else if(view instanceof ViewGroup){
			for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++){
				fill(((ViewGroup)view).getChildAt(i));
			}
		}
	}

	/**
	 * Robolectric's shadow keeps the dialog's message, which the real AlertDialog does not expose.
	 */
	private static String message(AlertDialog dialog){
		return ((ShadowAlertDialog)Shadow.extract(dialog)).getMessage().toString();
	}

	/**
	 * Reads setting 4366 from the top screen, the value Fresh.behindGate seeds as the step; the
	 * tests check that it does not move when a server refuses.
	 */
	private String step(){
		return ReceiptPrinter.getSetting(device.top(), 4366);
	}

	@Test
	public void firstRunStopsAtTheGate() throws Exception {
		// start settles the app before returning, so the screen checked is the one left after any
		// redirects.
		assertSame(EulaScreen.class, device.start(launcher).getClass());
		device.click("Accept");
		assertSame(WelcomeScreen.class, device.top().getClass());
		device.click("Next");
		if(launcher == TycoonLastMile.class){
			// the last-mile edition sets up by sync/import; leaving that screen ends the app
			assertSame(HouseKeeper.class, device.top().getClass());
			assertEquals("-1", ReceiptPrinter.getSetting(device.top(), 16667));
			// Sync, aimed at the back-office stand-in, keeps its address and port but sends nothing: a first run has no
			// organisation or agent to sync as (README, Stand-ins)
			File store = Files.createTempDirectory("backoffice").toFile();
			SyncServer backOffice = SyncServer.start(store);
			View page = device.top().getWindow().getDecorView();
			((EditText)Device.find(page, "0.0.0.0")).setText("127.0.0.1");
			((EditText)Device.find(page, "0")).setText(String.valueOf(backOffice.port()));
			ArrayList<View> sync = new ArrayList<>();
			// findViewsWithText matches any view whose text contains Sync, ignoring case, so
			// several views can match; the last in traversal order is clicked.
			page.findViewsWithText(sync, "Sync", View.FIND_VIEWS_WITH_TEXT);
			sync.get(sync.size() - 1).performClick();
			device.settle();
			// The server is stopped before the checks, so a failing assertion cannot leave it
			// listening.
			backOffice.stop();
			// Setting 16657 must hold the port typed above.
			assertEquals(String.valueOf(backOffice.port()), ReceiptPrinter.getSetting(device.top(), 16657));
			// File.delete removes a directory only when it is empty, so this passes only if the
			// server stored nothing; the message is shown on failure.
			assertTrue("the stand-in got a request", store.delete());
			device.top().onBackPressed();
			device.settle();
			// Back finishes the screen and settle pops it, so an empty stack makes top() return
			// null.
			assertNull(device.top());
			return;
		}
		assertSame(CompanyInfoScreen.class, device.top().getClass());
		// Every field is filled before Next, so the flow moves on to UserInfoScreen.
		fill(device.top().getWindow().getDecorView());
		device.click("Next");
		assertSame(UserInfoScreen.class, device.top().getClass());
		// The user form leaves step 5, the value that must survive the failed registration below.
		assertEquals("5", step());
		fill(device.top().getWindow().getDecorView());
		device.click("Register");
		// the registration server refuses: the user stays on the form, the step is not advanced
		assertSame(UserInfoScreen.class, device.top().getClass());
		// This is the latest dialog the app built, and it must still be showing after settle.
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(refused.isShowing());
		assertEquals("Unbale to register, please check your Internet and Retry.", message(refused));
		assertEquals("5", step());
	}

	@Test
	public void registeredButNotActivatedTheLauncherOwnGateRefuses(){
		// as a registration leaves it: the code sent by mail (4367) and the server's registration id (16669)
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "6");
		ReceiptPrinter.updateItemName(4367, "14821");
		ReceiptPrinter.updateItemName(16669, "77");
		// Step 6, with the mailed code and registration id stored, is the state checked against
		// the launcher's gate.
		device.start(launcher);
		// the launcher's own gate string (REGISTER_WITH_ACTIVATION_CODE, isPaid, needActivation, apk_full) is "true"
		assertSame(ActivationCodeValidateScreen.class, device.top().getClass());
		((EditText)device.top().findViewById(com.veldevia.R.id.activation_code_input)).setText("14821");
		// The typed code equals the one stored in setting 4367.
		device.click("Activate");
		// the activation server refuses: no step forward, no home
		assertSame(ActivationCodeValidateScreen.class, device.top().getClass());
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(refused.isShowing());
		// contains allows the dialog to carry more text around Refused.
		assertTrue(message(refused).contains("Refused."));
		assertEquals("6", step());
	}

	@Test
	public void behindTheGateReachesHome(){
		// TycoonLastMile is seeded at step 11 and every other launcher at 10; in both cases home
		// is OptionsScreen.
		Fresh.behindGate(RuntimeEnvironment.getApplication(), launcher == TycoonLastMile.class ? "11" : "10");
		device.start(launcher);
		assertSame(OptionsScreen.class, device.top().getClass());
	}
}
