/*
 * Starts a printer connection from the settings screen, choosing the route from the position of
 * the printer type spinner.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.veldevia.util.printer.PrinterRouter;

final class PrinterConnectClickListener implements View.OnClickListener {
    final TycoonPrinterSettings settings;
    
    PrinterConnectClickListener(final TycoonPrinterSettings settings) {
        super();
        this.settings = settings;
    }
    
    @Override
    public void onClick(final View view) {
        // Positions 2 and 3 connect through PrinterRouter, with a ConnectResultHandler reporting
        // progress. Every other position sends the Bluetooth enable request, whose result goes
        // back to the settings activity with request code 1.
        if (this.settings.printerTypeSpinner.getSelectedItemPosition() != 2
        		&& this.settings.printerTypeSpinner.getSelectedItemPosition() != 3) {
    		final BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
    		if (defaultAdapter.isEnabled()) {
    		    defaultAdapter.disable();
    		}
    		Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    		settings.startActivityForResult(enableBtIntent, 1);
        }
        else {
        	PrinterRouter.connect(this.settings, new ConnectResultHandler(this));
        }
    }
}
