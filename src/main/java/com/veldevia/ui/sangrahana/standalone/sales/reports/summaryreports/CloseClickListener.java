/*
 * Finishes the report activity it holds when its view is clicked, which closes the date-wise
 * summary screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

/**
 * Java class to handle the close button click
 * 
 * 
 */
final class CloseClickListener implements View.OnClickListener {
	final DateWiseSummaryReport report;

	private CloseClickListener(final DateWiseSummaryReport report) {
		this.report = report;
	}

	/**
	 * The byte argument is ignored; this constructor just forwards to the private one.
	 */
	CloseClickListener(final DateWiseSummaryReport report, final byte unused) {
		this(report);
	}

	@Override
	public final void onClick(final View view) {
		this.report.finish();
	}
}
