/*
 * Tests PrinterRouter's connect, print, isConnected and disconnect against three printer types.
 * The first type is the stub built-in service, whose log lines record each call. The second is a
 * Bluetooth printer paired through Robolectric, whose socket bytes are compared with EscPosEncoder
 * output. The third is type "2", which gets no connection. The printer manager keeps its
 * connection in static fields, so each test starts and ends with Fresh and BluetoothPrinter reset.
 * Printer settings are read and written through ReceiptPrinter by numeric key.
 */
package com.veldevia.util.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.veldevia.R;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import com.veldevia.ui.printing.escpos.EscPosEncoder;
import com.veldevia.ui.sangrahana.standalone.common.OptionsScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.settings.TycoonPrinterSettings;
import com.veldevia.util.printer.tycoon.BluetoothPrinter;
import com.veldevia.util.printer.tycoon.TycoonPrinterManager;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The print router sends a receipt to the printer type of setting 16696; the built-in printer service client. */
@RunWith(RobolectricTestRunner.class)
public class PrinterRouterTest {
	private final Device device = new Device();

	@Before
	public void setUp(){
		// Both resets also run in tearDown, because the manager's connection, device name and
		// handler live in static fields that would otherwise outlive one test.
		Fresh.reset();
		BluetoothPrinter.reset();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		// Named in full because the imported ReceiptPrinter is the settings class of another
		// package; this is the receipt printer of the receipt package, disconnected here as well.
		com.veldevia.util.printer.receipt.ReceiptPrinter.disconnect();
		BluetoothPrinter.reset();
		device.close();
		Fresh.reset();
	}

	@Test
	public void builtInPrinterServiceConnectedFromSettingsPrintsTheReceipt() throws Exception {
		// The test expects printer type "3" under setting 16696 to reach the built-in printer
		// service, whose stub logs under PrinterService.
		ReceiptPrinter.updateItemName(16696, "3");
		TycoonPrinterSettings settings = (TycoonPrinterSettings)device.start(TycoonPrinterSettings.class);
		settings.findViewById(R.id.ConfigureButton).performClick();
		// Lets the connect started by the click finish before its toast and settings are checked.
		device.settle();
		assertEquals("Printer Connected", ShadowToast.getTextOfLatestToast());
		// Connecting writes "1" under 8452 and the printer's name under 16641; disconnect later
		// puts "0" back.
		assertEquals("1", ReceiptPrinter.getSetting(settings, 8452));
		assertEquals("NGX-NIX", ReceiptPrinter.getSetting(settings, 16641));
		assertEquals(View.VISIBLE, settings.findViewById(R.id.ClearButton).getVisibility());
		assertTrue(PrinterRouter.isConnected(settings));

		// Cleared so the list below holds only what printReceipt sends, not the calls made while
		// connecting.
		ShadowLog.clear();
		PrinterRouter.printReceipt(settings, "Bill 12  Rs 240.00", "07/11/16 10:30", null, null);
		// The stub logs each printText as its text and each sendRawData as its byte count, so the
		// expected list fixes the order of calls: six one-byte raw writes around three texts, the
		// first argument printed twice.
		List<String> printed = ShadowLog.getLogsForTag("PrinterService").stream().map(l -> l.msg).collect(Collectors.toList());
		assertEquals(List.of("1 raw bytes", "Bill 12  Rs 240.00", "1 raw bytes", "07/11/16 10:30", "1 raw bytes",
				"Bill 12  Rs 240.00", "1 raw bytes", "1 raw bytes", "1 raw bytes"), printed);
		// the screens print a receipt only while the router reports the printer connected
		assertTrue(PrinterRouter.isConnected(settings));

		// Disconnect must drop the router's connection and write "0" back under 8452.
		PrinterRouter.disconnect(settings);
		assertFalse(PrinterRouter.isConnected(settings));
		assertEquals("0", ReceiptPrinter.getSetting(settings, 8452));
	}

	@Test
	public void bluetoothPrinterGetsTheReceiptBytes() throws Exception {
		// Pairs a bonded device so the router has a Bluetooth printer to find.
		BluetoothPrinter.pair("BTP-R580");
		Activity home = Robolectric.buildActivity(OptionsScreen.class).setup().get();
		// every caller hands in a handler for the connection events
		PrinterRouter.connect(home, new Handler(Looper.getMainLooper()));
		device.settle();
		// Connecting is not done when connect returns, so this polls up to 100 times, 20 ms apart
		// (about two seconds), settling between tries, before asserting.
		for(int i = 0; i < 100 && !PrinterRouter.isConnected(home); i++){
			Thread.sleep(20);
			device.settle();
		}
		assertTrue(PrinterRouter.isConnected(home));
		// Drains the bytes sent while connecting, so the comparison below sees only the receipt.
		BluetoothPrinter.received();

		// Expected bytes are the init command, the first argument as a header, then each text as
		// normal text; the null last argument must add no bytes.
		PrinterRouter.printReceipt(home, "KUMAR STORES", "Bill 12  Rs 240.00\n", "Thank you\n", null);
		EscPosEncoder commands = EscPosEncoder.getInstance();
		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		expected.write(commands.getInitCommand());
		expected.write(commands.getHeaderCommand("KUMAR STORES"));
		expected.write(commands.getNormalTextCommand("Bill 12  Rs 240.00\n"));
		expected.write(commands.getNormalTextCommand("Thank you\n"));
		org.junit.Assert.assertArrayEquals(expected.toByteArray(), BluetoothPrinter.received());
		// Printing must leave the Bluetooth link open.
		assertTrue(TycoonPrinterManager.isConnected());
	}

	@Test
	public void serialTypeHasNoConnection(){
		// With type "2" and 8452 already "1", the router must still report no connection, accept a
		// null handler, and write "0" on disconnect.
		ReceiptPrinter.updateItemName(16696, "2");
		ReceiptPrinter.updateItemName(8452, "1");
		Activity home = Robolectric.buildActivity(OptionsScreen.class).setup().get();
		PrinterRouter.connect(home, null);
		assertFalse(PrinterRouter.isConnected(home));
		PrinterRouter.disconnect(home);
		assertEquals("0", ReceiptPrinter.getSetting(home, 8452));
	}
}
