/*
 * No button of the delete-all prompt: it cancels the dialog, so the code screen that the Yes
 * button opens is never started.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DeleteNoListener implements
		android.content.DialogInterface.OnClickListener {
	final ReportItemListener listener;

	DeleteNoListener(final ReportItemListener listener) {
		this.listener = listener;
	}

	public final void onClick(final DialogInterface dialog,
			final int which) {
		dialog.cancel();
	}
}
