package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.receipts.FilterData;

import java.util.Hashtable;

/**
 * Opens the receipts list filtered to the single day shown in the clicked row.
 */
final class DateWiseSummaryReportReceiptsClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        TableRow tablerow = (TableRow)view.getParent();
        TextView textview = (TextView)tablerow.findViewById(2131493621);
        ReceiptPrinter.getInstance();
		long l = ReceiptPrinter.startOfDayMillis(DateParser.parse(textview.getText().toString()));
        ReceiptPrinter.getInstance();
		long l1 = ReceiptPrinter.endOfDayMillis(DateParser.parse(textview.getText().toString()));
        FilterData filterdata = new FilterData();
        // The receipts FilterData uses its own setter names, unlike the bills filter.
        filterdata.setAllDates(false);
        filterdata.setFromDate(l);
        filterdata.setToDate(l1);
        // Only Complete receipts are listed. The status name is both key and value.
        filterdata.setAllStatuses(false);
        Hashtable hashtable = new Hashtable();
        hashtable.put("Complete", "Complete");
        filterdata.setSelectedStatuses(hashtable);
        Intent intent = new Intent(report, com.veldevia.ui.sangrahana.standalone.sales.reports.receipts.ReceiptsList.class);
        intent.putExtra("FILTER_DATA", filterdata);
        report.startActivity(intent);
    }

    DateWiseSummaryReportReceiptsClickListener(DateWiseSummaryReport datewisesummaryreport)
    {
        super();
        report = datewisesummaryreport;
    }

    final DateWiseSummaryReport report;
}
