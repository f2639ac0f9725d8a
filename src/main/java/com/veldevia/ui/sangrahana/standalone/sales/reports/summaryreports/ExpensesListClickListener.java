package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

/**
 * Click listener tied to an ExpensesListScreen. It is built through the byte-argument constructor.
 */
final class ExpensesListClickListener implements View.OnClickListener {
	final ExpensesListScreen screen;
	
	private ExpensesListClickListener(ExpensesListScreen screen)
	{
		this.screen = screen;
	}

	// Constructor used by the list screen; the byte argument carries no value.
	ExpensesListClickListener(ExpensesListScreen screen, byte ignored)
	{
		this(screen);
	}
	
	
	@Override
	public final void onClick(View v)
	{
	}
}
