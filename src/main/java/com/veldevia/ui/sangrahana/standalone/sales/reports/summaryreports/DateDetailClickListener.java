/*
 * Opens the detailed date-wise report for a single day when a cell in a summary table row is
 * clicked. It reads the date text from the row's date cell and turns it into start- and end-of-day
 * millisecond bounds. Those bounds go to DateWiseReportDetail in a FilterData extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss.DateWiseReportDetail;
import com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss.FilterData;

final class DateDetailClickListener implements View.OnClickListener {
	final DateWiseSummaryReport report;

	DateDetailClickListener(final DateWiseSummaryReport report) {
		this.report = report;
	}

	@Override
	public final void onClick(final View view) {
		// The clicked cell's parent must be a TableRow that contains R.id.date_row.
		final TableRow tableRow = (TableRow) view.getParent();
		final TextView textView = (TextView) tableRow
				.findViewById(R.id.date_row);
		// Both bounds come from the same row text, parsed once for each bound, so the range stays
		// within that one day.
		final long startOfDayMillis = ReceiptPrinter.getInstance()
				.startOfDayMillis(
						DateParser.parse(textView.getText().toString()));
		final long endOfDayMillis = ReceiptPrinter.getInstance()
				.endOfDayMillis(
						DateParser.parse(textView.getText().toString()));
		final FilterData filter = new FilterData();
		filter.setActive(false);
		filter.setFromTime(startOfDayMillis);
		filter.setToTime(endOfDayMillis);
		this.report.startActivity(new Intent(this.report,
				DateWiseReportDetail.class).putExtra("FILTER_DATA", filter));
	}
}
