/*
 * Dialog button listener that writes "0" to item 8452, the same item PrinterConnectHandler sets to
 * "1", and then cancels the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class PrinterDisableCancelListener implements DialogInterface.OnClickListener
{



	final OptionsScreen optionsScreen;

	PrinterDisableCancelListener(OptionsScreen optionsScreen)
	{
		this.optionsScreen = optionsScreen;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		CommonUtils.getInstance().updateItemName(8452,"0");
		dialog.cancel();
	}
}
