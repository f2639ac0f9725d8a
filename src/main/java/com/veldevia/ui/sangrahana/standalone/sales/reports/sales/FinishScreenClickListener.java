/*
 * Click handler that finishes the sales order and filter screen activity; the byte constructor
 * argument is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;

final class FinishScreenClickListener implements View.OnClickListener {
	final SalesOrderAndFilterScreen screen;

	private FinishScreenClickListener(SalesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	FinishScreenClickListener(SalesOrderAndFilterScreen screen, byte unused) {
		this(screen);
	}

	public final void onClick(View view) {
		screen.finish();
	}
}
