package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

/**
 * "All" check box of the sales filter screen for the commodity choice: checked selects them all and
 * hides the chooser row; unchecked shows the row and the ones chosen so far.
 */
final class CommoditiesCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SalesOrderAndFilterScreen screen;

	CommoditiesCheckListener(SalesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		screen.filter.setCommodityAll(checked);
		screen.flatLayout.setVisibility(checked ? View.GONE : View.VISIBLE);
		screen.commoditySummary.setText("Chosen Commodities : " + (checked ? "All" : TextUtils.join(",", screen.filter.getCommodityFilter().values())));
	}
}
