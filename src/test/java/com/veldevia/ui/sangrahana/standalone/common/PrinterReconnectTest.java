/*
 * Drives the home screen through a printer reconnect. A printer is paired and setting 8452 is
 * written before OptionsScreen starts. The test accepts the disconnect prompt, plays the system's
 * Bluetooth enable request and its result by hand, and then checks three things: the printer is
 * connected, the toast is shown and the setting is unchanged. setUp and tearDown reset the static
 * state held by Fresh and BluetoothPrinter, so no paired printer or setting leaks between tests.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import com.veldevia.util.printer.PrinterRouter;
import com.veldevia.util.printer.tycoon.BluetoothPrinter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Home finds the printer of the last session disconnected and reconnects it once Bluetooth is back on. */
@RunWith(RobolectricTestRunner.class)
public class PrinterReconnectTest {
	/**
	 * Captures the intents sent to the system (toSystem), and is closed in tearDown.
	 */
	private final Device device = new Device();

	@Before
	public void setUp(){
		Fresh.reset();
		BluetoothPrinter.reset();
		// Puts the app past its gate before any screen starts, because the home screen is only
		// reached from there.
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		// Resets in the reverse order of setUp, so the device closes while Fresh still holds the
		// test's state.
		BluetoothPrinter.reset();
		device.close();
		Fresh.reset();
	}

	@Test
	public void reconnectFromHome(){
		// Pairing is what makes the home screen find a printer from an earlier session that is now
		// disconnected.
		BluetoothPrinter.pair("BTP-R580");
		// The value "1" is checked again after the reconnect, which proves the reconnect keeps
		// settings intact.
		ReceiptPrinter.updateItemName(8452, "1");
		Activity home = device.start(OptionsScreen.class);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Printer Disconnected,Want to Connect ?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		device.settle();
		// Bluetooth is turned off, and the user is asked to turn it on again
		assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
		// poll takes the oldest queued intent, which must be the enable request raised by the
		// positive click.
		Intent request = device.toSystem.poll();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
		BluetoothAdapter.getDefaultAdapter().enable();
		// Bluetooth is enabled first, so when the result arrives the screen sees the adapter on
		// and connects.
		shadowOf(home).callOnActivityResult(99, Activity.RESULT_OK, null);
		device.settle();
		assertTrue(PrinterRouter.isConnected(home));
		assertEquals("Printer Connected", ShadowToast.getTextOfLatestToast());
		assertEquals("1", ReceiptPrinter.getSetting(home, 8452));
	}
}
