/*
 * Handler for the Cancel button of the report-options dialog. It dismisses the dialog and does
 * nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class MinusClickListener implements DialogInterface.OnClickListener {
	final DateWiseExportButtonClickListener owner;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

	MinusClickListener(final DateWiseExportButtonClickListener owner) {
		super();

		this.owner = owner;
	}
}
