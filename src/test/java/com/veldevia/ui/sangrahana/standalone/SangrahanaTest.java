/*
 * Plays the launcher's first-run flow under Robolectric. The launcher starts each setup screen,
 * and the tests step through the screens with FreshApp's next, click and back helpers while
 * checking the setup step stored as setting 4366. Each test begins and ends with FreshApp.reset,
 * and most tests seed the database first so the launcher resumes at a chosen step. The
 * crash-handler test also replaces the security manager to catch the process exit the handler
 * requests.
 */
package com.veldevia.ui.sangrahana.standalone;

import static com.veldevia.ui.sangrahana.standalone.common.FreshApp.back;
import static com.veldevia.ui.sangrahana.standalone.common.FreshApp.click;
import static com.veldevia.ui.sangrahana.standalone.common.FreshApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Handler;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import com.veldevia.R;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.applaunch.ActivationCodeValidateScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.CompanyInfoScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.EulaScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.LaunchAllSettingScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.SplashScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.UserInfoScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.VitarahanaRetailScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.WelcomeScreen;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import com.veldevia.ui.sangrahana.standalone.common.OptionsScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;
import java.io.File;
import java.security.Permission;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's first run and the steps behind the activation gate up to home. */
@RunWith(RobolectricTestRunner.class)
public class SangrahanaTest {
	private Sangrahana launcher;
	/**
	 * Crash handler the launcher installed, kept so a test can check its type after the default
	 * handler is cleared.
	 */
	private Thread.UncaughtExceptionHandler installed;

	@Before
	public void fresh() {
		FreshApp.reset();
	}

	@After
	public void clear() {
		FreshApp.reset();
	}

	/** Starts the launcher, takes back the crash handler it installs, and plays the splash to its end. */
	private void launch() throws Exception {
		launcher = Robolectric.buildActivity(Sangrahana.class).setup().get();
		installed = Thread.getDefaultUncaughtExceptionHandler();
		// Clearing the default handler keeps a failure in the test from reaching the app's
		// handler, which ends the process with System.exit.
		Thread.setDefaultUncaughtExceptionHandler(null);
		SplashScreen splash = next(launcher, SplashScreen.class, 1);
		// Advancing the main looper 3 s must be enough for the splash to finish with RESULT_OK.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
		back(launcher, splash, 1);
		// exportAll copies the sample files on a background task on the first run
		FreshApp.waitFor(() -> shadowOf(launcher).peekNextStartedActivityForResult() != null || launcher.isFinishing());
	}

	private String step() {
		// Reads setting 4366, the setup step the launcher stores as each screen is passed; the
		// tests compare it as text.
		return ReceiptPrinter.getSetting(launcher, 4366);
	}

	@Test
	public void firstRunShowsSplashThenTheEulaWithItsTextAndWaits() throws Exception {
		launch();
		assertEquals("SangrahanaCrashHandler", installed.getClass().getSimpleName());
		EulaScreen eula = next(launcher, EulaScreen.class, 2);
		// The step stays 0 while the EULA waits for an answer.
		assertEquals("0", step());
		assertTrue(((TextView) eula.findViewById(R.id.eulaTextArea)).getText().toString()
				.contains("End-User Licence Agreement"));
		assertFalse(eula.isFinishing());
		// exportAll: sample import files written, schema version kept at 25
		File samples = new File(Environment.getExternalStorageDirectory(), "Sangrahana/Imports/Sample Imports");
		assertTrue(new File(samples, "dummyoutlets.xls").length() > 0);
		assertTrue(new File(samples, "receipt.png").length() > 0);
		assertEquals("25", ReceiptPrinter.getSetting(launcher, 16671));
	}

	@Test
	public void rejectingTheEulaEndsTheApp() throws Exception {
		launch();
		EulaScreen eula = next(launcher, EulaScreen.class, 2);
		click(eula, R.id.black_btn3);
		back(launcher, eula, 2);
		// Rejecting finishes the EULA, and the launcher then finishes too, without moving the step
		// off 0.
		assertTrue(launcher.isFinishing());
		assertEquals("0", step());
	}

	@Test
	public void acceptedEulaLeadsThroughWelcomeAndCompanyToRegistration() throws Exception {
		launch();
		EulaScreen eula = next(launcher, EulaScreen.class, 2);
		click(eula, R.id.black_btn2);
		back(launcher, eula, 2);
		// Each accepted screen moves the stored step: 2 after the EULA, 3 after welcome, 5 after
		// company info; step 4 is not seen on this path.
		assertEquals("2", step());
		WelcomeScreen welcome = next(launcher, WelcomeScreen.class, 3);
		click(welcome, R.id.black_btn2);
		back(launcher, welcome, 3);
		assertEquals("3", step());
		CompanyInfoScreen company = next(launcher, CompanyInfoScreen.class, 5);
		// Fields are filled in order with the values below; et_4 is left unset, and the screen
		// still accepts the form.
		int[] fields = {R.id.et_0, R.id.et_1, R.id.et_2, R.id.et_3, R.id.et_5, R.id.et_6, R.id.et_7, R.id.et_8};
		String[] values = {"Corner Shop", "9800000000", "shop@shop.example", "1 Main St", "Pune", "MH", "India", "411001"};
		for (int i = 0; i < fields.length; i++) {
			((EditText) company.findViewById(fields[i])).setText(values[i]);
		}
		click(company, R.id.black_btn2);
		back(launcher, company, 5);
		assertEquals("5", step());
		UserInfoScreen user = next(launcher, UserInfoScreen.class, 6);
		// The company details reach the user screen in the Intent as a parcelable Tycoon, and its
		// e-mail field is prefilled with the company e-mail.
		Tycoon org = user.getIntent().getParcelableExtra("ORG_TYCOON");
		assertEquals("Corner Shop", org.getDisplayName());
		assertEquals("shop@shop.example", ((EditText) user.findViewById(R.id.et_2)).getText().toString());
	}

	@Test
	public void restartDuringCompanyOrUserInfoResumesAtWelcome() throws Exception {
		FreshApp.open();
		// Step 5 is stored as if the app had stopped during user info; the launcher goes back to
		// welcome and rewrites the step as 2.
		ReceiptPrinter.updateItemName(4366, "5");
		launch();
		next(launcher, WelcomeScreen.class, 3);
		assertEquals("2", step());
	}

	@Test
	public void activationRequestIsRefusedAndRegisterAgainReturnsToCompanyInfo() throws Exception {
		FreshApp.open();
		// A finished setup plus step 6 puts the launcher at the activation screen.
		FreshApp.finishedSetup();
		ReceiptPrinter.updateItemName(4366, "6");
		// The server started here answers the activation request with a refusal, which the dialog
		// must report with the word Refused.
		HttpServer server = FreshApp.startRegistrationServer();
		try {
			launch();
			ActivationCodeValidateScreen activation = next(launcher, ActivationCodeValidateScreen.class, 7);
			assertEquals("shop@shop.example", ((TextView) activation.findViewById(R.id.registered_email_label)).getText().toString());
			((EditText) activation.findViewById(R.id.activation_code_input)).setText("14821");
			click(activation, R.id.black_btn2);
			// The request runs in the background, so the test waits until an alert dialog's
			// message contains Refused.
			FreshApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
					&& String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("Refused"));
			assertTrue(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("Refused"));
			// A refused code leaves the activation screen open and the step at 6.
			assertFalse(activation.isFinishing());
			assertEquals("6", step());

			// More > Register Again > Yes
			click(activation, R.id.black_btn1);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			shadowOf(Looper.getMainLooper()).idle();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			back(launcher, activation, 7);
			assertEquals("3", step());
			// Registering again resets the step to 3 and setting 4367 to 0, so the launcher
			// reopens company info.
			assertEquals("0", ReceiptPrinter.getSetting(launcher, 4367));
			next(launcher, CompanyInfoScreen.class, 5);
		} finally {
			// Stopping the server in finally frees its port even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void afterActivationTheLastStepsLeadToHome() throws Exception {
		FreshApp.open();
		FreshApp.finishedSetup();
		// From step 7, the settings and retail screens move the step to 8 and 9 and the code
		// screen moves it to 10; home then shows the owner's name, Asha.
		ReceiptPrinter.updateItemName(4366, "7");
		launch();
		LaunchAllSettingScreen settings = next(launcher, LaunchAllSettingScreen.class, 8);
		click(settings, R.id.black_btn2);
		back(launcher, settings, 8);
		assertEquals("8", step());
		VitarahanaRetailScreen retail = next(launcher, VitarahanaRetailScreen.class, 9);
		click(retail, R.id.black_btn2);
		back(launcher, retail, 9);
		assertEquals("9", step());
		// no app lock set: the code screen lets the user through at once
		AgentOrOrgCodeAskScreen lock = next(launcher, AgentOrOrgCodeAskScreen.class, 10);
		back(launcher, lock, 10);
		assertEquals("10", step());
		OptionsScreen home = next(launcher, OptionsScreen.class, 11);
		assertEquals("Asha", ((TextView) home.findViewById(R.id.options_username)).getText().toString());
	}

	@Test
	public void laterLaunchAsksTheAppLockCodeBeforeHome() throws Exception {
		FreshApp.open();
		FreshApp.finishedSetup();
		// With these two settings stored, the code screen stays open until 2468 is entered instead
		// of letting the user through at once.
		ReceiptPrinter.updateItemName(8462, "true");
		ReceiptPrinter.updateItemName(4355, "2468");
		launch();
		AgentOrOrgCodeAskScreen lock = next(launcher, AgentOrOrgCodeAskScreen.class, 10);
		// On a later launch the step stays at 9 until the code is accepted, then becomes 10.
		assertEquals("9", step());
		assertFalse(lock.isFinishing());
		((EditText) lock.findViewById(R.id.code_text)).setText("2468");
		click(lock, R.id.id_action_btn);
		back(launcher, lock, 10);
		assertNotNull(next(launcher, OptionsScreen.class, 11));
		assertEquals("10", step());
	}

	@Test
	public void crashDisconnectsThePrinterTurnsBluetoothOffAndExits() throws Exception {
		FreshApp.open();
		FreshApp.finishedSetup();
		// Binding the printer service's component to a plain Binder lets PrinterRouter connect
		// without a real device.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), new Binder());
		ReceiptPrinter.updateItemName(16696, "3");
		launcher = Robolectric.buildActivity(Sangrahana.class).setup().get();
		// The handler is taken before the default is cleared so it can be called directly below.
		Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(null);
		PrinterRouter.connect(launcher, new Handler(Looper.getMainLooper()));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PrinterRouter.isConnected(launcher));
		BluetoothAdapter.getDefaultAdapter().enable();

		// the handler ends the process with System.exit: stopped here so the test JVM goes on
		int[] exit = {-1};
		SecurityManager previous = System.getSecurityManager();
		// Empty permission checks let every other action through, while checkExit records the
		// status and throws, so System.exit returns control to the test as a SecurityException.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkPermission(Permission permission, Object context) {
			}

			@Override
			public void checkExit(int status) {
				exit[0] = status;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			crash.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
		} catch (SecurityException expected) {
		} finally {
			// The previous manager is restored in finally so that later tests run without the exit
			// block.
			System.setSecurityManager(previous);
		}
		// The handler must exit with status 0 after disconnecting the printer, setting 8452 to 0
		// and turning Bluetooth off.
		assertEquals(0, exit[0]);
		assertFalse(PrinterRouter.isConnected(launcher));
		assertEquals("0", ReceiptPrinter.getSetting(launcher, 8452));
		assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
	}
}
