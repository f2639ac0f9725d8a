/*
 * Handler for the OK button of CommodityOpenExportTask's alert. It returns without action and
 * relies on the dialog closing itself after the click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class CommodityOpenListener implements DialogInterface.OnClickListener {
	final CommodityOpenExportTask owner;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		return;
	}

	CommodityOpenListener(final CommodityOpenExportTask owner) {
		super();

		this.owner = owner;
	}
}
