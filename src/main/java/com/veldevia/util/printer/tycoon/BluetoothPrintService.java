package com.veldevia.util.printer.tycoon;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Serial-port (RFCOMM) link to one Bluetooth printer. Reports to its handler: what 1 with arg1 the
 * new state (0 none, 1 connecting, 2 connected), what 2 with the bytes the printer sent back,
 * what 4 with the device name under "device_name", what 5 with a message under "toast".
 */
final class BluetoothPrintService {
	private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final Handler handler;
	private int state;
	private BluetoothSocket socket;
	private OutputStream output;

	BluetoothPrintService(Handler handler) {
		this.handler = handler;
	}

	synchronized int getState() {
		return state;
	}

	private synchronized void setState(int newState) {
		state = newState;
		handler.obtainMessage(1, newState, -1).sendToTarget();
	}

	/** Connects on a background thread, which then keeps reading the printer's replies. */
	synchronized void connect(final BluetoothDevice device) {
		close();
		setState(1);
		new Thread("BluetoothPrintService") {
			{
				// the reader blocks on the printer; it must not keep the process alive
				setDaemon(true);
			}

			@Override
			public void run() {
				BluetoothSocket connected = null;
				InputStream input;
				try {
					connected = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
					connected.connect();
					input = connected.getInputStream();
					synchronized (BluetoothPrintService.this) {
						socket = connected;
						output = connected.getOutputStream();
					}
				} catch (IOException e) {
					if (connected != null) {
						try {
							connected.close();
						} catch (IOException ignored) {
						}
					}
					fail("Unable to connect device");
					return;
				}
				Message name = handler.obtainMessage(4);
				Bundle bundle = new Bundle();
				bundle.putString("device_name", device.getName());
				name.setData(bundle);
				handler.sendMessage(name);
				setState(2);
				byte[] buffer = new byte[1024];
				try {
					int count;
					while ((count = input.read(buffer)) != -1) {
						byte[] reply = new byte[count];
						System.arraycopy(buffer, 0, reply, 0, count);
						handler.obtainMessage(2, count, -1, reply).sendToTarget();
					}
				} catch (IOException e) {
					// the link dropped or stop() closed the socket
				}
				synchronized (BluetoothPrintService.this) {
					if (socket == connected) {
						close();
						fail("Device connection was lost");
					}
				}
			}
		}.start();
	}

	synchronized void write(byte[] data) throws IOException {
		if (state != 2) {
			throw new IOException("Printer not connected.");
		}
		output.write(data);
		output.flush();
	}

	synchronized void stop() {
		close();
		setState(0);
	}

	/** Reports a failed or lost connection: a message (what 5), then state none. */
	void fail(String text) {
		Message toast = handler.obtainMessage(5);
		Bundle bundle = new Bundle();
		bundle.putString("toast", text);
		toast.setData(bundle);
		handler.sendMessage(toast);
		setState(0);
	}

	private void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		socket = null;
		output = null;
	}
}
