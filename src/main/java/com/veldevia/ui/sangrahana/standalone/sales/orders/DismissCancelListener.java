/*
 * Negative-button listener for the not-installed prompt built by PrintShareHandler; it only
 * cancels the dialog, so no install is started.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class DismissCancelListener
	implements android.content.DialogInterface.OnClickListener
{

	final PrintShareHandler parent;

	DismissCancelListener(PrintShareHandler printsharehandler)
	{
		parent = printsharehandler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
