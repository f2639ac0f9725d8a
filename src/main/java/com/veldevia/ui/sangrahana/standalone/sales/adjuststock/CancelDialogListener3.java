/*
 * Dialog button handler that cancels the export result dialog; cancel also notifies any cancel
 * listener before the dialog is dismissed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CancelDialogListener3 implements DialogInterface.OnClickListener
{

	CancelDialogListener3(ExportStockTask exportstocktask)
	{
		super();
		task = exportstocktask;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}

	final ExportStockTask task;
}
