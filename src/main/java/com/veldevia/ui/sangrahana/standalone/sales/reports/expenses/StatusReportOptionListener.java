/*
 * Drills down from one row of the status-wise report. It copies the current filter, narrows the
 * copy to that row's status, and opens the next report level chosen in the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.SaleRecord2;

final class StatusReportOptionListener implements DialogInterface.OnClickListener {
	final StatusWiseExpenses screen;
	private final SaleRecord2 record;

	StatusReportOptionListener(StatusWiseExpenses screen, SaleRecord2 record) {
		this.screen = screen;
		this.record = record;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FilterData filter = null;
		try {
			// The narrowing is applied to the result of clone(). If clone or the edits throw, the
			// trace is printed and filter, null when clone failed, is still passed on below.
			filter = (FilterData) screen.filterData
					.clone();
			filter.clearStatuses();
			// getCustomer holds the status here, the same value the exporter writes in its status
			// column.
			filter.addStatus(record.getCustomer(),
					record.getCustomer());
            // Turning All statuses off makes the single status added above the active filter.
            filter.setAllStatuses(false);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// which indexes getRemainingLevels. Level 1 opens the date-wise screen and 0 the list; any
		// other value does nothing.
		switch (screen.filterData
				.getRemainingLevels()[which]) {
            case 1:
                screen.startActivity((new Intent(screen, DateWiseExpenses.class)).putExtra("FILTER_DATA",
    					filter));
                break;
                
            case 0:
                screen.startActivity((new Intent(screen, ExpensesListScreen.class)).putExtra("FILTER_DATA",
    					filter));
                break;
		}
	}
}
