/*
 * Dismisses its dialog when the Cancel button is pressed. It also stores the
 * DocomoExportDialogClickListener that built that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class DocomoExportCancelListener2 implements android.content.DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
	final DocomoExportDialogClickListener options;
	
	DocomoExportCancelListener2(DocomoExportDialogClickListener docomoexportdialogclicklistener)
	{
		super();
		options = docomoexportdialogclicklistener;
	}

}
