/*
 * Cancel button of the mark-up options dialog; it dismisses the dialog, which unlike cancel fires
 * no cancel listener, and starts nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class DismissOptionsListener implements
	android.content.DialogInterface.OnClickListener {
final AdjustOptionsClickListener parent;

DismissOptionsListener(
		AdjustOptionsClickListener adjustoptionsclicklistener) {
	super();
	parent = adjustoptionsclicklistener;
}

public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
}
}
