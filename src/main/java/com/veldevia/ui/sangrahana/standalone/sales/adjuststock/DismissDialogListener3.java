package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog. The stored owner plays no part in the click.
 */
final class DismissDialogListener3 implements DialogInterface.OnClickListener
{

	final ExportMenuClickListener dialogOwner;

	DismissDialogListener3(ExportMenuClickListener exportmenuclicklistener)
	{
		super();
		dialogOwner = exportmenuclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
	}
}
