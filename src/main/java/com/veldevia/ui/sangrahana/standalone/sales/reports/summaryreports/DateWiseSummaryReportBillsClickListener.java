package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.bills.FilterData;

import java.util.Hashtable;

/**
 * Opens the bills list filtered to the single day shown in the clicked table row.
 */
final class DateWiseSummaryReportBillsClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // The clicked view must sit directly inside a TableRow that also holds the date TextView.
        TableRow tablerow = (TableRow)view.getParent();
        TextView textview = (TextView)tablerow.findViewById(2131493621);
        ReceiptPrinter.getInstance();
		long l = ReceiptPrinter.startOfDayMillis(DateParser.parse(textview.getText().toString()));
        ReceiptPrinter.getInstance();
		long l1 = ReceiptPrinter.endOfDayMillis(DateParser.parse(textview.getText().toString()));
        FilterData filterdata = new FilterData();
        filterdata.setDateAll(false);
        filterdata.setDateFrom(l);
        filterdata.setDateTo(l1);
        // Only Complete and Pending bills are listed. Each map entry uses the status name as both
        // key and value.
        filterdata.setStatusAll(false);
        Hashtable hashtable = new Hashtable();
        hashtable.put("Complete", "Complete");
        hashtable.put("Pending", "Pending");
        filterdata.setStatusMap(hashtable);
        Intent intent = new Intent(report, com.veldevia.ui.sangrahana.standalone.sales.reports.bills.BillsList.class);
        intent.putExtra("FILTER_DATA", filterdata);
        report.startActivity(intent);
    }

    DateWiseSummaryReportBillsClickListener(DateWiseSummaryReport datewisesummaryreport)
    {
        super();
        report = datewisesummaryreport;
    }

    final DateWiseSummaryReport report;
}
