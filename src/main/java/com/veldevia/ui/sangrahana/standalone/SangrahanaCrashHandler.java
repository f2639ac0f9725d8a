package com.veldevia.ui.sangrahana.standalone;

import android.bluetooth.BluetoothAdapter;

import com.veldevia.util.printer.PrinterRouter;

/**
 * Default uncaught exception handler: disconnects the printer, turns Bluetooth off
 * and exits the application.
 */
final class SangrahanaCrashHandler implements Thread.UncaughtExceptionHandler {

	final Sangrahana sangrahana;

	SangrahanaCrashHandler(Sangrahana receiptPrinter) {
		sangrahana = receiptPrinter;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		// The printer is released first, before the Bluetooth wait below.
		PrinterRouter.disconnect(sangrahana);

		if (BluetoothAdapter.getDefaultAdapter() != null) {
			if (BluetoothAdapter.getDefaultAdapter().isEnabled())
				BluetoothAdapter.getDefaultAdapter().disable();

			try {
				// disable() only starts the shutdown; this polls every 500 ms until the adapter
				// reports off, for at most 5 s, and an interrupt ends the wait.
				for (int polls = 0; polls < 10 && BluetoothAdapter.getDefaultAdapter().isEnabled(); polls++)
					Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		System.exit(0);
	}
}
