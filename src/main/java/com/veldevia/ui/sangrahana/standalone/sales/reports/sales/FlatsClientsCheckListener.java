package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * "All" check box of the sales filter screen for the client (flat) choice: checked selects them all and
 * hides the chooser row; unchecked shows the row and the ones chosen so far.
 */
final class FlatsClientsCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SalesOrderAndFilterScreen screen;

	FlatsClientsCheckListener(SalesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		screen.filter.setClientAll(checked);
		screen.categoryLayout.setVisibility(checked ? View.GONE : View.VISIBLE);
		String label = ReceiptPrinter.getInstance().isFlagThreeSet(screen) ? "Chosen Flats : " : "Chosen Clients : ";
		screen.flatSummary.setText(label + (checked ? "All" : TextUtils.join(",", screen.filter.getClientFilter().values())));
	}
}
