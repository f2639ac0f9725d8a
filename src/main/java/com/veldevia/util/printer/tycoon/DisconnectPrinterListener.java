/*
 * Disconnect button listener that stops the Bluetooth service, turns the adapter off, records "0"
 * for the printer status item, and returns the buttons to the layout where only connect is
 * enabled.
 */
package com.veldevia.util.printer.tycoon;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DisconnectPrinterListener implements View.OnClickListener {
	
	final TycoonPrinterManager manager;
	
	DisconnectPrinterListener(TycoonPrinterManager actvty) {
		manager = actvty;
	}
	
	@Override
	public final void onClick(View v) {
	   	
		TycoonPrinterManager.bluetoothService.stop();
		
		TycoonPrinterManager.bluetoothAdapter.disable();
       	ReceiptPrinter.getInstance();
		// BluetoothPrinterHandler writes "1" under this same item when the state becomes 2, so the
		// two writes keep the item in step with the connection.
		ReceiptPrinter.updateItemName( 8452, "0");//Printer Status
		TycoonPrinterManager.statusText.setText(2131099879);
		TycoonPrinterManager.connectButton.setEnabled( true );
		// Each button takes the style id that BluetoothPrinterHandler pairs with its enabled flag:
		// 2131296268 for enabled and 2131296267 for disabled.
		TycoonPrinterManager.connectButton.setTextAppearance(manager, 2131296268);
		TycoonPrinterManager.printButton.setEnabled( false );
		TycoonPrinterManager.testButton.setEnabled( false );
		TycoonPrinterManager.feedButton.setEnabled( false );
		
		TycoonPrinterManager.printButton.setTextAppearance(manager, 2131296267);
		TycoonPrinterManager.testButton.setTextAppearance(manager, 2131296267);
		TycoonPrinterManager.feedButton.setTextAppearance(manager, 2131296267);
	}
}
