/*
 * Positive-button listener for the not-installed prompt built by PrintShareHandler; it opens a
 * VIEW intent on a link made by joining two string resources.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class InstallPrinterShareClickListener
	implements android.content.DialogInterface.OnClickListener
{

	final PrintShareHandler parent;

	InstallPrinterShareClickListener(PrintShareHandler printsharehandler)
	{
		parent = printsharehandler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			// If no activity can handle the first link, the catch retries with a different first
			// resource and the same second resource.
			parent.parent.exportOptions.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder(String.valueOf(parent.parent.exportOptions.screen.getString(0x7f06000f)))).append(parent.parent.exportOptions.screen.getString(0x7f06000e)).toString())));
			return;
		}
		catch (ActivityNotFoundException _ex)
		{
			parent.parent.exportOptions.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder(String.valueOf(parent.parent.exportOptions.screen.getString(0x7f060010)))).append(parent.parent.exportOptions.screen.getString(0x7f06000e)).toString())));
		}
	}
}
