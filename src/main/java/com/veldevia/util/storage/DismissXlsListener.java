/*
 * Cancels the no-XLS-viewer dialog from DocumentHelper.openExcel when OK is pressed.
 */
package com.veldevia.util.storage;

import android.content.DialogInterface;

final class DismissXlsListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
