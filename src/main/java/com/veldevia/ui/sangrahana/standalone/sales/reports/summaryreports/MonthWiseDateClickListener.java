package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Opens the day-wise report for the month shown in the clicked view.
 */
final class MonthWiseDateClickListener implements View.OnClickListener
{
	final MonthWiseSummaryReport report;

	MonthWiseDateClickListener(MonthWiseSummaryReport report)
	{
		this.report = report;
	}

	@Override
	public final void onClick(View v)
	{
		// The label is looked up inside v itself, so this listener must be set on a view that
		// contains R.id.date_row.
		TextView tv = (TextView) v.findViewById(R.id.date_row);
		long fromTime = ReceiptPrinter.getInstance().getMonthStart(MonthWiseSummaryReport.formatMonthYear(tv.getText().toString()));
		long toTime = ReceiptPrinter.getInstance().getMonthEnd(MonthWiseSummaryReport.formatMonthYear(tv.getText().toString()));
		// Passes both bounds of the month as longs under the exporter's date keys.
		this.report.startActivity(new Intent(this.report, DateWiseSummaryReport.class).putExtra(SummaryReportExporter.FROM_DATE_KEY, fromTime).putExtra(SummaryReportExporter.TO_DATE_KEY, toTime));	}
}
