/*
 * Cancel button of the Reports chooser; it dismisses the list without starting any export, mail,
 * print or delete.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class ReportCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final ReportClickListener listener;

	ReportCancelListener(final ReportClickListener listener) {
		this.listener = listener;
	}

	public final void onClick(final DialogInterface dialog,
			final int which) {
		dialog.dismiss();
	}
}
