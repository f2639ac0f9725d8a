/*
 * Closes the sales reports activity when the view it is attached to is clicked; the byte argument
 * of the package-visible constructor is ignored and only selects that overload.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

final class ActivityFinishListener implements
		android.view.View.OnClickListener {
	final AllSalesReports reports;

	private ActivityFinishListener(AllSalesReports activity) {
		reports = activity;
	}

	ActivityFinishListener(AllSalesReports activity, byte marker) {
		this(activity);
	}

	@Override
	final public void onClick(final View view) {
		reports.finish();
	}
}
