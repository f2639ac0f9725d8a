/*
 * Opens a list dialog of summary report options when its view is clicked; the options come from
 * R.array.summary_reports_options and the dialog uses the report's title. Item taps go to a
 * ReportOptionClickListener and Cancel goes to a DismissDialogListener, and each is given this
 * listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.AlertDialog;
import android.view.View;

/**
 * Java class to handle the report options click
 * 
 * 
 */
final class ReportOptionsClickListener implements View.OnClickListener {
	final DateWiseSummaryReport report;

	private ReportOptionsClickListener(final DateWiseSummaryReport report) {
		this.report = report;
	}

	/**
	 * The byte argument is ignored.
	 */
	ReportOptionsClickListener(final DateWiseSummaryReport report, final byte unused) {
		this(report);
	}

	@Override
	public final void onClick(final View view) {
		final String[] reportOptions = this.report.getResources()
				.getStringArray(R.array.summary_reports_options);
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				this.report);
		builder.setTitle(this.report.getTitle().toString());
		builder.setItems(reportOptions, new ReportOptionClickListener(
				this));
		builder.setNegativeButton("Cancel", new DismissDialogListener(
				this));
		builder.show();
	}
}
