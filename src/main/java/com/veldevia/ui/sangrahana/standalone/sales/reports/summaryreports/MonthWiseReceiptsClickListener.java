/*
 * Opens the receipts list for the month of a clicked summary row. The row's date label becomes
 * that month's start and end times, which go with a Complete-only status map into a receipts
 * FilterData.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.receipts.FilterData;
import com.veldevia.ui.sangrahana.standalone.sales.reports.receipts.ReceiptsList;

import java.util.Hashtable;

final class MonthWiseReceiptsClickListener implements View.OnClickListener
{
	final MonthWiseSummaryReport report;

	MonthWiseReceiptsClickListener(MonthWiseSummaryReport report)
	{
		this.report = report;
	}

	@Override
	public final void onClick(View v)
	{
		// The clicked view's parent must be a TableRow holding R.id.date_row. Any other
		// parent throws ClassCastException.
		TableRow tr = (TableRow) v.getParent();
		TextView tv = (TextView) tr.findViewById(R.id.date_row);
		// The label is formatted by MonthWiseSummaryReport.formatMonthYear twice, once for
		// getMonthStart and once for getMonthEnd, so both bounds describe the same month.
		long fromTime = ReceiptPrinter.getInstance().getMonthStart(MonthWiseSummaryReport.formatMonthYear(tv.getText().toString()));
		long toTime = ReceiptPrinter.getInstance().getMonthEnd(MonthWiseSummaryReport.formatMonthYear(tv.getText().toString()));
		
		FilterData fData = new FilterData();
		fData.setAllDates(false);
		fData.setFromDate(fromTime);
		fData.setToDate(toTime);
		fData.setAllStatuses(false);
		// Only Complete is added, so a single status is kept, keyed and valued by its own name.
		Hashtable <String, String> statusList = new Hashtable <String, String> ();
		statusList.put("Complete", "Complete");
		fData.setSelectedStatuses(statusList);
		// ReceiptsList reads the filter from the FILTER_DATA extra, so FilterData must be
		// Serializable or Parcelable for putExtra to accept it.
		this.report.startActivity(new Intent(this.report, ReceiptsList.class).putExtra("FILTER_DATA", fData));	}
}
