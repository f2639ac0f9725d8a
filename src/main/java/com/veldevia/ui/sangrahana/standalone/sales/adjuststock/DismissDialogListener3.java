/*
 * Dialog button handler that only dismisses its dialog; it keeps a reference to the
 * CommodityFilterClickListener that built it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener
{

	final CommodityFilterClickListener dialogOwner;

	DismissDialogListener3(CommodityFilterClickListener exportmenuclicklistener)
	{
		super();
		dialogOwner = exportmenuclicklistener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
