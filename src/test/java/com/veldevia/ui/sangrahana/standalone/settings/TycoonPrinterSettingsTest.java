/*
 * Tests the portable printer settings screen with the Device and Fresh helpers instead of
 * SettingsTestCase. One test sets paper, fonts, logo, header, auto print, cut and drawer, saves,
 * and checks the stored values and the reopened screen. Another checks that Set with printer type
 * 1 starts EPSONPrintManager and nothing else. The last returns the Bluetooth enable result while
 * the adapter is still off, then waits for the printer to connect.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import com.veldevia.ui.sangrahana.standalone.common.OptionsScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;
import com.veldevia.util.printer.tycoon.BluetoothPrinter;
import com.veldevia.util.printer.epson.EPSONPrintManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The portable printer settings (paper, fonts, logo, header, auto print, cut, drawer) are saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class TycoonPrinterSettingsTest {
	/**
	 * A new Device for each test instance; tearDown closes it after BluetoothPrinter is reset.
	 */
	private final Device device = new Device();

	@Before
	public void setUp(){
		// Fresh is reset before and after each test, so state from one run does not carry into the
		// next; behindGate is given the application and "10".
		Fresh.reset();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		BluetoothPrinter.reset();
		device.close();
		Fresh.reset();
	}

	@Test
	public void savedAndReadBack(){
		Activity home = device.start(OptionsScreen.class);
		home.findViewById(com.veldevia.R.id.options_button7).performClick();
		device.settle();
		device.click("Portable Printer");
		TycoonPrinterSettings screen = (TycoonPrinterSettings)device.top();
		screen.pageSizeSpinner.setSelection(1);
		screen.titleFontSpinner.setSelection(1);
		screen.regularFontSpinner.setSelection(1);
		screen.showLogoCheck.setChecked(true);
		screen.showHeaderCheck.setChecked(true);
		screen.autoPrintCheck.setChecked(true);
		screen.cutPaperCheck.setChecked(true);
		screen.findViewById(com.veldevia.R.id.OpenDrawerCheck).performClick();
		device.click("Save");
		assertEquals("Changes Saved Successfully.", ShadowToast.getTextOfLatestToast());
		// Saving returns the user to the settings list, which must be on top afterwards.
		assertSame(SettingsOptionScreen.class, device.top().getClass());
		// The store keeps values as strings, so spinner positions read back as "1" and ticked
		// boxes as "true".
		assertEquals("1", ReceiptPrinter.getSetting(home, 16675));
		assertEquals("1", ReceiptPrinter.getSetting(home, 16693));
		assertEquals("true", ReceiptPrinter.getSetting(home, 8509));
		assertEquals("true", ReceiptPrinter.getSetting(home, 12561));

		device.click("Portable Printer");
		TycoonPrinterSettings again = (TycoonPrinterSettings)device.top();
		assertEquals(1, again.pageSizeSpinner.getSelectedItemPosition());
		assertEquals(1, again.titleFontSpinner.getSelectedItemPosition());
		assertEquals(1, again.regularFontSpinner.getSelectedItemPosition());
		assertTrue(again.showLogoCheck.isChecked());
		assertTrue(again.showHeaderCheck.isChecked());
		assertTrue(again.autoPrintCheck.isChecked());
		assertTrue(again.cutPaperCheck.isChecked());
		assertTrue(((android.widget.CheckBox)again.findViewById(com.veldevia.R.id.OpenDrawerCheck)).isChecked());
	}

	@Test
	public void setOpensTheEpsonManagerAlone(){
		Activity home = device.start(OptionsScreen.class);
		home.findViewById(com.veldevia.R.id.options_button7).performClick();
		device.settle();
		device.click("Portable Printer");
		TycoonPrinterSettings screen = (TycoonPrinterSettings)device.top();
		screen.printerTypeSpinner.setSelection(1);
		Device.find(screen.getWindow().getDecorView(), "Set").performClick();
		assertEquals(EPSONPrintManager.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity removes each intent it returns, so the null here proves that Set
		// started exactly one screen.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/** Bluetooth comes on a moment after the user allowed it: the screen is not held meanwhile, and the printer connects. */
	@Test
	public void enableResultWaitsForBluetoothOffTheScreen() throws Exception {
		BluetoothPrinter.pair("BTP-R580");
		TycoonPrinterSettings screen = (TycoonPrinterSettings)device.start(TycoonPrinterSettings.class);
		BluetoothAdapter adapter = BluetoothPrinter.comesOnInASecond();
		// Request code 1 with RESULT_OK stands for the user allowing Bluetooth; the adapter was
		// just set to come on about a second later.
		shadowOf(screen).callOnActivityResult(1, Activity.RESULT_OK, null);
		// Right after the result the adapter is still off, so the result handler returned without
		// waiting on the main thread for it.
		assertFalse(adapter.isEnabled());
		// At most 200 rounds of 20 ms, about four seconds, for the connection toast, running
		// queued main-thread work each round.
		for(int i = 0; i < 200 && !"Printer Connected".equals(ShadowToast.getTextOfLatestToast()); i++){
			Thread.sleep(20);
			device.settle();
		}
		assertTrue(PrinterRouter.isConnected(screen));
		assertEquals("Printer Connected", ShadowToast.getTextOfLatestToast());
	}
}
