/*
 * Dismisses its dialog when the Cancel button is pressed. It also stores the
 * IdeaExportDialogClickListener that built that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class IdeaExportCancelListener implements android.content.DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
	final IdeaExportDialogClickListener options;
	
	IdeaExportCancelListener(IdeaExportDialogClickListener ideaexportdialogclicklistener)
	{
		super();
		options = ideaexportdialogclicklistener;
	}

}
