/*
 * Cancels the missing store folder dialog that DocumentHelper.openPdf shows when OK is pressed.
 */
package com.veldevia.util.storage;

import android.content.DialogInterface;

final class DismissPdfFolderListener implements
		DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
