/*
 * Asks the user to enable Bluetooth. If the adapter is already on, it first turns the default
 * adapter off, so both paths end in the same enable request.
 */
package com.veldevia.util.printer.tycoon;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

final class BluetoothToggleListener implements View.OnClickListener {
	
	final TycoonPrinterManager manager;
	
	BluetoothToggleListener(TycoonPrinterManager actvty) {
		manager = actvty;
	}
	
	@Override
	public final void onClick(View v) {
    	
    	if(!TycoonPrinterManager.bluetoothAdapter.isEnabled()) {
    		Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 2 lets the manager's onActivityResult tell this result apart from the
            // explorer's request code 3.
            manager.startActivityForResult(enableBT, 2);
        }else {
            BluetoothAdapter.getDefaultAdapter().disable();
            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            manager.startActivityForResult(enableBT, 2);
        }
    }
}
