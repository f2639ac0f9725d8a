package com.veldevia.ui.appartment;

import android.bluetooth.BluetoothAdapter;

import com.veldevia.util.printer.PrinterRouter;

/**
 * Process-wide handler. It closes the printer connection, turns Bluetooth off and ends the
 * process.
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {

    final TycoonAppartment activity;

    CrashHandler(final TycoonAppartment userAction) {
        activity = userAction;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        throwable.printStackTrace();
        PrinterRouter.disconnect(activity);

        // switch Bluetooth off and wait until it is down before exiting
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled())
                BluetoothAdapter.getDefaultAdapter().disable();
            try {
                // Polls every 500 ms for at most 5 s. An interrupt ends the wait early, and
                // the process still exits.
                for (int polls = 0; polls < 10 && BluetoothAdapter.getDefaultAdapter().isEnabled(); polls++) {
                    Thread.sleep(500);
                }
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
        // The previous default handler is never called.
        System.exit(0);
    }
}
