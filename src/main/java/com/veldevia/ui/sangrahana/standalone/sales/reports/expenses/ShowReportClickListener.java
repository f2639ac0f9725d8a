/*
 * Checks the status filter and then opens the report screen matching the report type spinner,
 * passing the filter screen's FilterData as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ShowReportClickListener implements View.OnClickListener {
	private ShowReportClickListener(ExpensesOrderAndFilterScreen dateandfilterscreen) {
		screen = dateandfilterscreen;
	}

	ShowReportClickListener(ExpensesOrderAndFilterScreen dateandfilterscreen, byte marker) {
		this(dateandfilterscreen);
	}

	@Override
	public final void onClick(View view) {
		// When All statuses is off, at least one status must be selected. Otherwise only a toast
		// is shown and no screen opens.
		if (!screen.filterData.isAllStatuses()
				&& screen.filterData.getSelectedStatuses().size() == 0) {
			ReceiptPrinter.getInstance().showShortToast(screen,
					"Please select the Status.");
		} else {
			// Position 0 opens the list, 1 the date-wise screen and 2 the status-wise screen. Any
			// other position, including -1 for no selection, does nothing.
			switch (screen.reportTypeSpinner.getSelectedItemPosition()) {
			default:
				break;

			case 0:
				screen.startActivity((new Intent(screen, ExpensesListScreen.class))
						.putExtra("FILTER_DATA", screen.filterData));
				break;

			case 1:
				screen.startActivity((new Intent(screen, DateWiseExpenses.class))
						.putExtra("FILTER_DATA", screen.filterData));
				break;

			case 2:
				screen.startActivity((new Intent(screen, StatusWiseExpenses.class))
						.putExtra("FILTER_DATA", screen.filterData));
				break;
			}
		}
	}

	final ExpensesOrderAndFilterScreen screen;

}
