/*
 * Opens CommodityWiseSales for the day shown in the clicked table row. onClick takes the row's
 * date text and converts it to the start and end of that day. It sends a sales FilterData with
 * that range and group 0 enabled under the "FILTER_DATA" extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.CommodityWiseSales;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.FilterData;

final class DateWiseSummaryReportCommodityClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // The clicked view must be a direct child of a TableRow containing the date view, or the
        // cast or lookup fails.
        TableRow tableRow = (TableRow)view.getParent();
        TextView dateText = (TextView)tableRow.findViewById(2131493621);
        ReceiptPrinter.getInstance();
		long fromDate = ReceiptPrinter.startOfDayMillis(DateParser.parse(dateText.getText().toString()));
        ReceiptPrinter.getInstance();
		long toDate = ReceiptPrinter.endOfDayMillis(DateParser.parse(dateText.getText().toString()));
        FilterData filter = new FilterData();
        filter.setDateAll(false);
        filter.setFromDate(fromDate);
        filter.setToDate(toDate);
        // Only group index 0 is enabled here, and unlike the bills and receipts filters no status
        // map is set.
        filter.setGroupEnabled(0, true);
        Intent intent = new Intent(report, CommodityWiseSales.class);
        intent.putExtra("FILTER_DATA", filter);
        report.startActivity(intent);
    }

    DateWiseSummaryReportCommodityClickListener(DateWiseSummaryReport report)
    {
        super();
        this.report = report;
    }

    final DateWiseSummaryReport report;
}
