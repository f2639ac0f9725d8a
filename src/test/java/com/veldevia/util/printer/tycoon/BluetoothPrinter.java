package com.veldevia.util.printer.tycoon;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The Bluetooth printer for the tests: a paired device on Robolectric's adapter; what the app sends
 * is read from the socket's far end, replies are fed into it.
 */
public final class BluetoothPrinter {
	private BluetoothPrinter(){
	}

	/** Turns Bluetooth on and pairs one device of the given name. */
	public static BluetoothDevice pair(String name){
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.enable();
		BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(device).setName(name);
		shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
		return device;
	}

	/** Turns Bluetooth off now and on again a second later, as when the user has just allowed it. */
	public static BluetoothAdapter comesOnInASecond(){
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.disable();
		new Thread(() -> {
			try{
				Thread.sleep(1000);
			}catch(InterruptedException e){
				throw new AssertionError(e);
			}
			adapter.enable();
		}).start();
		return adapter;
	}

	/** The socket the app connected, or null. */
	public static BluetoothSocket socket(){
		try{
			if(TycoonPrinterManager.bluetoothService == null){
				return null;
			}
			Field f = BluetoothPrintService.class.getDeclaredField("socket");
			f.setAccessible(true);
			return (BluetoothSocket)f.get(TycoonPrinterManager.bluetoothService);
		}catch(ReflectiveOperationException e){
			throw new AssertionError(e);
		}
	}

	/** The bytes the app has sent to the printer since the last call. */
	public static byte[] received() throws IOException {
		InputStream sink = shadowOf(socket()).getOutputStreamSink();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		while(sink.available() > 0){
			out.write(sink.read());
		}
		return out.toByteArray();
	}

	/** The printer answers with these bytes. */
	public static void reply(byte... bytes) throws IOException {
		shadowOf(socket()).getInputStreamFeeder().write(bytes);
		shadowOf(socket()).getInputStreamFeeder().flush();
	}

	/** Drops the connection and the static printer state kept by the manager. */
	public static void reset(){
		TycoonPrinterManager.disconnect();
		TycoonPrinterManager.bluetoothService = null;
		TycoonPrinterManager.deviceName = null;
		TycoonPrinterManager.forwardHandler = null;
		TycoonPrinterManager.showPrintStatus = false;
	}
}
