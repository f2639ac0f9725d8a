/*
 * Click handler that finishes the category-wise sales activity, closing that screen; the byte
 * constructor argument is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;

final class CloseScreenClickListener implements View.OnClickListener {
	final CategoryWiseSales screen;

	private CloseScreenClickListener(CategoryWiseSales screen) {
		this.screen = screen;
	}

	CloseScreenClickListener(CategoryWiseSales screen, byte unused) {
		this(screen);
	}

	public final void onClick(View view) {
		screen.finish();
	}
}
