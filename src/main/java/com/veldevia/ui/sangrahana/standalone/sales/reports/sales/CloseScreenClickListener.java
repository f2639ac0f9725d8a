package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;

final class CloseScreenClickListener implements View.OnClickListener {
	final CategoryWiseSales screen;

	private CloseScreenClickListener(CategoryWiseSales paramSalesListScreen) {
		this.screen = paramSalesListScreen;
	}

	/**
	 * The byte parameter is ignored. It only distinguishes this constructor from the private one.
	 */
	CloseScreenClickListener(CategoryWiseSales paramSalesListScreen, byte paramByte) {
		this(paramSalesListScreen);
	}

	public final void onClick(View paramView) {
		screen.finish();
	}
}
