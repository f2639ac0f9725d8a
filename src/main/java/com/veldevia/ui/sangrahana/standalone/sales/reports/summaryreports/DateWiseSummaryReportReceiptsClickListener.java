/*
 * Opens ReceiptsList for the day in the clicked table row, limited to Complete receipts. It builds
 * a receipts FilterData from the row's date, running from start of day to end of day, plus a
 * one-entry status map. It then starts the list with that filter under "FILTER_DATA".
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.receipts.FilterData;

import java.util.Hashtable;

final class DateWiseSummaryReportReceiptsClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // The clicked view must sit directly in a TableRow that holds the date TextView, or the
        // cast or lookup fails.
        TableRow tableRow = (TableRow)view.getParent();
        TextView dateText = (TextView)tableRow.findViewById(2131493621);
        ReceiptPrinter.getInstance();
		long fromDate = ReceiptPrinter.startOfDayMillis(DateParser.parse(dateText.getText().toString()));
        ReceiptPrinter.getInstance();
		long toDate = ReceiptPrinter.endOfDayMillis(DateParser.parse(dateText.getText().toString()));
        FilterData filter = new FilterData();
        filter.setAllDates(false);
        filter.setFromDate(fromDate);
        filter.setToDate(toDate);
        // Unlike the bills listener, the status map here holds only "Complete", so Pending entries
        // are left out of the filter.
        filter.setAllStatuses(false);
        Hashtable statuses = new Hashtable();
        statuses.put("Complete", "Complete");
        filter.setSelectedStatuses(statuses);
        Intent intent = new Intent(report, com.veldevia.ui.sangrahana.standalone.sales.reports.receipts.ReceiptsList.class);
        intent.putExtra("FILTER_DATA", filter);
        report.startActivity(intent);
    }

    DateWiseSummaryReportReceiptsClickListener(DateWiseSummaryReport report)
    {
        super();
        this.report = report;
    }

    final DateWiseSummaryReport report;
}
