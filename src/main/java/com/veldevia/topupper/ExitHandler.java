package com.veldevia.topupper;

import android.bluetooth.BluetoothAdapter;

import com.veldevia.util.printer.PrinterRouter;

/**
 * @see Thread.UncaughtExceptionHandler
 */
final class ExitHandler implements Thread.UncaughtExceptionHandler {
	
	final TycoonTopUpper activity;
	
	ExitHandler(TycoonTopUpper activity) {
		this.activity = activity;
	}
	
	/**
	 * On any uncaught exception this disconnects the printer, switches Bluetooth off and waits for
	 * it, then ends the process.
	 */
	@Override
	public final void uncaughtException(Thread t, Throwable ex) {
		ex.printStackTrace();
		PrinterRouter.disconnect(activity);
		if (BluetoothAdapter.getDefaultAdapter() != null) {
			if (BluetoothAdapter.getDefaultAdapter().isEnabled())
				BluetoothAdapter.getDefaultAdapter().disable();
			try {
				// Polls every 500 ms for at most 5 s. An interrupt stops the wait, but the process still
				// exits.
				for (int polls = 0; polls < 10 && BluetoothAdapter.getDefaultAdapter().isEnabled(); polls++)
					Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		System.exit(0);
	}
}
