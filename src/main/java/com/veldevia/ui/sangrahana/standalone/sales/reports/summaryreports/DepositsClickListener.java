/*
 * Opens the deposits list limited to one day when a cell in a summary table row is clicked. The
 * date shown in the row's R.id.date_row cell is parsed and widened to start- and end-of-day
 * milliseconds. Those bounds go into the withdrawals package's FilterData with the all-dates
 * option turned off. The filter travels to DepositesListScreen as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls.DepositesListScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls.FilterData;

/**
 * Java class for Deposits Click Listener
 */

final class DepositsClickListener implements View.OnClickListener {
    final DateWiseSummaryReport report;

    DepositsClickListener(DateWiseSummaryReport dateWiseSummaryReport) {
        report = dateWiseSummaryReport;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's parent must be a TableRow that holds R.id.date_row; otherwise the
        // cast fails or the lookup returns null.
        TableRow tableRow = (TableRow) v.getParent();
        TextView textView = (TextView) tableRow.findViewById(R.id.date_row);
        // Both bounds come from the same parsed text, so the range spans the single day shown in
        // the row.
        long fromDate = ReceiptPrinter.getInstance().startOfDayMillis(DateParser.parse(textView.getText().toString()));
        long toDate = ReceiptPrinter.getInstance().endOfDayMillis(DateParser.parse(textView.getText().toString()));
        FilterData filterData = new FilterData();
        filterData.setAllDates(false);
        filterData.setFromDate(fromDate);
        filterData.setToDate(toDate);
        report.startActivity(new Intent(report, DepositesListScreen.class).putExtra("FILTER_DATA", filterData));
    }
}
