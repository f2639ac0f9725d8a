/*
 * Opens the expenses list filtered to one day and to the Booked status when a cell in a summary
 * table row is clicked. The row's date text gives the start- and end-of-day bounds. These go into
 * the expenses package's FilterData along with a status table. The filter reaches
 * ExpensesListScreen as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.expenses.ExpensesListScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.expenses.FilterData;

import java.util.Hashtable;

final class ExpensesClickListener2 implements View.OnClickListener {
    final DateWiseSummaryReport report;

    ExpensesClickListener2(final DateWiseSummaryReport report) {
        this.report = report;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view's parent must be a TableRow holding R.id.date_row, or the casts or
        // lookup fail.
        final TextView dateText = (TextView) ((TableRow) view.getParent())
                .findViewById(R.id.date_row);
        final long fromDate = ReceiptPrinter.getInstance().startOfDayMillis(
                DateParser.parse(dateText.getText().toString()));
        final long toDate = ReceiptPrinter.getInstance().endOfDayMillis(
                DateParser.parse(dateText.getText().toString()));
        final FilterData filter = new FilterData();
        filter.setAllDates(false);
        filter.setFromDate(fromDate);
        filter.setToDate(toDate);
        // The table holds the single entry Booked, with the same string used as both key and
        // value.
        final Hashtable<String, String> statuses = new Hashtable<String, String>();
        statuses.put("Booked", "Booked");
        filter.setSelectedStatuses(statuses);
        report.startActivity(new Intent(this.report, ExpensesListScreen.class)
                .putExtra("FILTER_DATA", filter));
    }
}
