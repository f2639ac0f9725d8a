/*
 * Cancel-button listener for the export options list built by ExportOptionsClickListener; it
 * dismisses the list without running any export action.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class DismissDialogListener
	implements android.content.DialogInterface.OnClickListener
{

	final ExportOptionsClickListener parent;

	DismissDialogListener(ExportOptionsClickListener exportoptionsclicklistener)
	{
		parent = exportoptionsclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
