/*
 * Opens the bills list for the day shown in the clicked table row. onClick reads the row's date
 * text and turns it into a range from the start to the end of that day. It then passes a
 * FilterData with that range and the statuses Complete and Pending to BillsList under the
 * "FILTER_DATA" extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.bills.FilterData;

import java.util.Hashtable;

final class DateWiseSummaryReportBillsClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // The clicked view must sit directly inside a TableRow that holds the date TextView.
        // Otherwise the cast or the text lookup fails.
        TableRow tableRow = (TableRow)view.getParent();
        TextView dateText = (TextView)tableRow.findViewById(2131493621);
        ReceiptPrinter.getInstance();
		// The same text is parsed once for each bound, so both bounds fall on one calendar day.
		long fromDate = ReceiptPrinter.startOfDayMillis(DateParser.parse(dateText.getText().toString()));
        ReceiptPrinter.getInstance();
		long toDate = ReceiptPrinter.endOfDayMillis(DateParser.parse(dateText.getText().toString()));
        FilterData filter = new FilterData();
        // dateAll is turned off so that the from and to values set below describe the chosen day.
        filter.setDateAll(false);
        filter.setDateFrom(fromDate);
        filter.setDateTo(toDate);
        filter.setStatusAll(false);
        // Each status name is both key and value. statusAll is false and this map lists the two
        // statuses passed along.
        Hashtable statuses = new Hashtable();
        statuses.put("Complete", "Complete");
        statuses.put("Pending", "Pending");
        filter.setStatusMap(statuses);
        Intent intent = new Intent(report, com.veldevia.ui.sangrahana.standalone.sales.reports.bills.BillsList.class);
        intent.putExtra("FILTER_DATA", filter);
        report.startActivity(intent);
    }

    DateWiseSummaryReportBillsClickListener(DateWiseSummaryReport report)
    {
        super();
        this.report = report;
    }

    final DateWiseSummaryReport report;
}
