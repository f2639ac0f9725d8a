/*
 * Handler for the OK button of CommodityExportTask's alert. It returns at once, and the dialog
 * closes itself after the click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class ReportExporter implements DialogInterface.OnClickListener {
	final CommodityExportTask task;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		return;
	}

	ReportExporter(final CommodityExportTask task) {
		super();

		this.task = task;
	}
}
