/*
 * Negative "Cancel" listener for the reports menu; it uses dismiss rather than cancel, so no
 * cancel listener on the dialog is fired.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class ReportsCancelListener implements DialogInterface.OnClickListener {

	ReportsCancelListener(

			final ReportsClickListener handler) {

		super();
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

	final ReportsClickListener handler;
}
