package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.CommodityWiseSales;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.FilterData;

/**
 * Opens CommodityWiseSales filtered to the single day shown in the clicked table row.
 */
final class DateWiseSummaryReportCommodityClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // The clicked view must sit directly inside a TableRow that also holds the date TextView.
        TableRow tablerow = (TableRow)view.getParent();
        TextView textview = (TextView)tablerow.findViewById(2131493621);
        ReceiptPrinter.getInstance();
		// The same date text gives both bounds, the start and the end of that day, so the range
		// covers exactly one day.
		long l = ReceiptPrinter.startOfDayMillis(DateParser.parse(textview.getText().toString()));
        ReceiptPrinter.getInstance();
		long l1 = ReceiptPrinter.endOfDayMillis(DateParser.parse(textview.getText().toString()));
        FilterData filterdata = new FilterData();
        filterdata.setDateAll(false);
        filterdata.setFromDate(l);
        filterdata.setToDate(l1);
        filterdata.setGroupEnabled(0, true);
        Intent intent = new Intent(report, CommodityWiseSales.class);
        intent.putExtra("FILTER_DATA", filterdata);
        report.startActivity(intent);
    }

    DateWiseSummaryReportCommodityClickListener(DateWiseSummaryReport datewisesummaryreport)
    {
        super();
        report = datewisesummaryreport;
    }

    final DateWiseSummaryReport report;
}
