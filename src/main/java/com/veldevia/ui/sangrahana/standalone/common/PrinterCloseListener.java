/*
 * Dialog button that shuts printing down. It disconnects through PrinterRouter, turns the
 * Bluetooth adapter off, records "Closed" under item 4359 and finishes OptionsScreen. The printer
 * is disconnected before the adapter is turned off.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

import com.veldevia.util.printer.PrinterRouter;

final class PrinterCloseListener implements DialogInterface.OnClickListener
{



	final OptionsScreen optionsScreen;

	PrinterCloseListener(OptionsScreen optionsScreen)
	{
		this.optionsScreen = optionsScreen;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		PrinterRouter.disconnect(optionsScreen);
		BluetoothAdapter.getDefaultAdapter().disable();
		CommonUtils.getInstance().updateItemName(4359,"Closed");
		optionsScreen.finish();
	}
}
