/*
 * Drives the TycoonPrinterManager screen through one ordered session on a paired Bluetooth
 * printer. Each later step relies on the connection made by the first click. The bytes that test
 * print and paper feed send are read back from the socket's far end. A status byte fed into the
 * socket must surface as a toast. A logo picked through the explorer must come back as a preview.
 */
package com.veldevia.util.printer.tycoon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import com.veldevia.ui.printing.escpos.EscPosEncoder;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pair, connect, test print, paper feed and the printer's status reply, on a paired Bluetooth printer. */
@RunWith(RobolectricTestRunner.class)
public class TycoonPrinterManagerTest {
	private final Device device = new Device();

	@Before
	public void setUp(){
		// Reset on both sides because the manager keeps its printer state in static fields.
		Fresh.reset();
		BluetoothPrinter.reset();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		BluetoothPrinter.reset();
		device.close();
		Fresh.reset();
	}

	@Test
	public void connectTestPrintFeedAndStatus() throws Exception {
		BluetoothPrinter.pair("BTP-R580");
		// The manager is itself the activity under test; it is cast later to reach logoImage.
		Activity screen = device.start(TycoonPrinterManager.class);
		device.click("Connect");
		assertTrue(TycoonPrinterManager.isConnected());
		// Connecting stores "1" under 8452 and the paired device's name under 16641.
		assertEquals("1", ReceiptPrinter.getSetting(screen, 8452));
		assertEquals("BTP-R580", ReceiptPrinter.getSetting(screen, 16641));
		assertTrue(TycoonPrinterManager.printButton.isEnabled());

		device.click("Test Print");
		// ISO-8859-1 maps each byte to one char, so the startsWith and contains checks compare
		// exact bytes.
		String sent = new String(BluetoothPrinter.received(), StandardCharsets.ISO_8859_1);
		byte[] init = EscPosEncoder.getInstance().getInitCommand();
		assertTrue(sent.startsWith(new String(init, StandardCharsets.ISO_8859_1)));
		assertTrue(sent.contains("TEST PAGE"));
		assertTrue(sent.contains("Printer : BTP-R580\n"));

		device.click("Paper Feed");
		// Paper feed must send exactly three line feeds (byte 10).
		assertArrayEquals(new byte[]{10, 10, 10}, BluetoothPrinter.received());

		// the printer answers "A": out of paper
		BluetoothPrinter.reply((byte)'A');
		// The reply is not handled at once, so the test waits 200 ms and then settles to let the
		// toast appear.
		Thread.sleep(200);
		device.settle();
		assertEquals("No paper Please insert paper.", ShadowToast.getTextOfLatestToast());

		// a logo file picked in the explorer (type 6) is previewed
		device.click("Choose Logo");
		Activity explorer = device.top();
		assertEquals(AndroidExplorer.class, explorer.getClass());
		assertEquals(6, explorer.getIntent().getIntExtra("EXPLORER_TYPE", 0));
		// Writes an 8x8 PNG into the app's files folder so the returned path names a real image.
		File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logo.png");
		try(FileOutputStream out = new FileOutputStream(png)){
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Finishing the explorer with RESULT_OK and the PATH extra hands the choice back to the
		// manager once settled.
		explorer.setResult(Activity.RESULT_OK, new Intent().putExtra("PATH", png.getPath()));
		explorer.finish();
		device.settle();
		assertTrue(((TycoonPrinterManager)screen).logoImage.getDrawable() != null);

		device.click("Disconnect");
		// Disconnect must close the static connection checked by isConnected.
		assertTrue(!TycoonPrinterManager.isConnected());
	}
}
