/*
 * Click handler for the OK button of CommodityExportListTask's result alert. onClick returns at
 * once, and the AlertDialog closes itself after the click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class CommodityExportListener implements DialogInterface.OnClickListener {
	final CommodityExportListTask owner;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		return;
	}

	CommodityExportListener(final CommodityExportListTask owner) {
		super();

		this.owner = owner;
	}
}
