package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

/**
 * Closes the dialog with dismiss, which, unlike cancel, skips any cancel listener.
 */
final class DismissDialogClickListener
		implements
			android.content.DialogInterface.OnClickListener {

	final 
	ExportOptionsListener owner;
	DismissDialogClickListener(ExportOptionsListener radiogridlistener) {
		owner = radiogridlistener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
