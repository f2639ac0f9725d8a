package com.veldevia.ui.currency.free;

import android.bluetooth.BluetoothAdapter;

import com.veldevia.util.printer.PrinterRouter;

/**
 * Last-resort handler. It releases the printer and Bluetooth, then ends the process with exit
 * status 0.
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {

    final TycoonSMBCurrency activity;

    CrashHandler(TycoonSMBCurrency activity) {
        this.activity = activity;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {//Terminal Exception Handler
        throwable.printStackTrace();
        PrinterRouter.disconnect(activity);
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                BluetoothAdapter.getDefaultAdapter().disable();
            }
            try {
                // Polls every 500 ms, for at most 5 s, until the adapter reports off. An
                // interrupt stops the wait and the process exits.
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
