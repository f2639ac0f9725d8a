/*
 * Dialog button handler that shuts down printing and Bluetooth and then closes the sales options
 * screen, first recording "Closed" under key 4359 through ReceiptPrinter.updateItemName.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

final class BluetoothDisableExitListener implements DialogInterface.OnClickListener {
    final SalesOptionsScreen screen;

    BluetoothDisableExitListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // On a device with no Bluetooth adapter, the disconnect and disable steps are skipped, but
        // the state update and finish still run.
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            PrinterRouter.disconnect(screen);
            // The printer link is dropped through PrinterRouter before the radio is turned off.
            BluetoothAdapter.getDefaultAdapter().disable();
        }
        ReceiptPrinter.getInstance();
        ReceiptPrinter.updateItemName(4359, "Closed");
        screen.finish();
    }
}
