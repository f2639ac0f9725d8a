/*
 * Negative button handler for the export choice dialog. It only dismisses the dialog and leaves
 * the order detail screen as it was.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class DismissDialogClickListener3 implements DialogInterface.OnClickListener
{
	final ExportClickListener exportClick;
	DismissDialogClickListener3(ExportClickListener exportClick)
	{
		this.exportClick = exportClick;
	}

	public final void onClick(DialogInterface dialog, int position)
	{
		dialog.dismiss();
	}
}
