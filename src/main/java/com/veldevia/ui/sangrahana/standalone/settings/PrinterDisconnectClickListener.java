/*
 * Disconnects the current printer, turns Bluetooth off, stores "0" under setting 8452 and swaps
 * the clear button back to the configure button.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

final class PrinterDisconnectClickListener implements View.OnClickListener {
    final TycoonPrinterSettings settings;
    
    PrinterDisconnectClickListener(final TycoonPrinterSettings settings) {
        super();
        this.settings = settings;
    }
    
    @Override
    public void onClick(final View view) {
    	PrinterRouter.disconnect(this.settings);
    	final BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is disabled here whatever the printer type, including positions 2 and 3, which
        // PrinterConnectClickListener connects without a Bluetooth request.
        defaultAdapter.disable();
        ReceiptPrinter.getInstance();
    	ReceiptPrinter.updateItemName(8452, "0");
        settings.clearButton.setVisibility(View.GONE);
    	settings.configureButton.setVisibility(View.VISIBLE);
    }
}
