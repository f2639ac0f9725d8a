package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

/**
 * "All" check box of the sales filter screen for the category choice: checked selects them all and
 * hides the chooser row; unchecked shows the row and the ones chosen so far.
 */
final class CategoriesCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SalesOrderAndFilterScreen screen;

	CategoriesCheckListener(SalesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		screen.filter.setCategoryAll(checked);
		screen.commodityLayout.setVisibility(checked ? View.GONE : View.VISIBLE);
		screen.categorySummary.setText("Chosen Categories : " + (checked ? "All" : TextUtils.join(",", screen.filter.getCategoryFilter().values())));
	}
}
