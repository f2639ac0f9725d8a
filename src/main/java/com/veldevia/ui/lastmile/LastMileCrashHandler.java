/*
 * TycoonLastMile installs this as the default uncaught-exception handler. It prints the trace,
 * disconnects the printer for that activity, turns Bluetooth off and gives it time to go off, then
 * ends the process.
 */
package com.veldevia.ui.lastmile;

import android.bluetooth.BluetoothAdapter;

import com.veldevia.util.printer.PrinterRouter;

final class LastMileCrashHandler implements Thread.UncaughtExceptionHandler {
	final TycoonLastMile lastMile;

	LastMileCrashHandler(TycoonLastMile lastMile) {
		this.lastMile = lastMile;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		throwable.printStackTrace();
		PrinterRouter.disconnect(lastMile);
		// If the device has no default adapter, the Bluetooth steps are skipped and the process
		// exits immediately.
		if (BluetoothAdapter.getDefaultAdapter() != null) {
			if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
				BluetoothAdapter.getDefaultAdapter().disable();
			}
			try {
				// Polls every 500 ms for at most 5 s; an interrupt skips straight to exit.
				for (int polls = 0; polls < 10 && BluetoothAdapter.getDefaultAdapter().isEnabled(); polls++) {
					Thread.sleep(500);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		System.exit(0);
	}
}
