package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.SaleRecord2;

final class StatusReportOptionListener implements DialogInterface.OnClickListener {
	final StatusWiseExpenses screen;
	private final SaleRecord2 record;

	StatusReportOptionListener(StatusWiseExpenses statuswisesales, SaleRecord2 salerecord) {
		screen = statuswisesales;
		record = salerecord;
	}
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Works on a clone, so the status-wise screen keeps its own filter while the drill-down is
		// narrowed to the tapped status.
		FilterData filterdata = null;
		try {
			filterdata = (FilterData) screen.filterData
					.clone();
			filterdata.clearStatuses();
			filterdata.addStatus(record.getCustomer(),
					record.getCustomer());
            filterdata.setAllStatuses(false);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// i indexes getRemainingLevels. Level 1 opens the date-wise screen and 0 the list; any
		// other value does nothing.
		switch (screen.filterData
				.getRemainingLevels()[i]) {
            case 1:
                screen.startActivity((new Intent(screen, DateWiseExpenses.class)).putExtra("FILTER_DATA",
    					filterdata));
                break;
                
            case 0:
                screen.startActivity((new Intent(screen, ExpensesListScreen.class)).putExtra("FILTER_DATA",
    					filterdata));
                break;
		}
	}
}
