/*
 * Finishes the expenses order and filter screen on click. Other classes can use only the byte
 * constructor, because the one-argument constructor is private.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	private FinishClickListener(ExpensesOrderAndFilterScreen dateandfilterscreen) {
		screen = dateandfilterscreen;
	}

	FinishClickListener(ExpensesOrderAndFilterScreen dateandfilterscreen, byte marker) {
		this(dateandfilterscreen);
	}

	@Override
	public final void onClick(View view) {
		screen.finish();
	}

	final ExpensesOrderAndFilterScreen screen;

}
