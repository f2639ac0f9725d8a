/*
 * OK handler for the export error alert; it does nothing itself, so the alert only closes by its
 * default button dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class ExportSuccessDialogListener implements DialogInterface.OnClickListener {
	final ExportSuccessHandler owner;

	ExportSuccessDialogListener(final ExportSuccessHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
