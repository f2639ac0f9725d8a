/*
 * Dismisses the options dialog that the expenses-list menu builds when its Cancel button is
 * pressed; nothing on the screen changes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class ExpensesListCancelClickListener implements DialogInterface.OnClickListener {
	final ExpensesListMenuClickListener parent;
	
	ExpensesListCancelClickListener(ExpensesListMenuClickListener listener) {
		parent = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
