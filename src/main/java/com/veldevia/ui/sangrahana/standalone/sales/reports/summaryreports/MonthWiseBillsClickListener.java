/*
 * Opens the bills list for the month of a clicked summary row. It reads the row's date label,
 * turns it into that month's start and end times, and passes them in a bills FilterData limited to
 * Complete and Pending bills.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.bills.BillsList;
import com.veldevia.ui.sangrahana.standalone.sales.reports.bills.FilterData;

import java.util.Hashtable;

final class MonthWiseBillsClickListener implements View.OnClickListener
{
	final MonthWiseSummaryReport report;

	MonthWiseBillsClickListener(MonthWiseSummaryReport report)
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
		// Both bounds come from the same label text, formatted by
		// MonthWiseSummaryReport.formatMonthYear before getMonthStart and getMonthEnd.
		long fromTime = ReceiptPrinter.getInstance().getMonthStart(MonthWiseSummaryReport.formatMonthYear(tv.getText().toString()));
		long toTime = ReceiptPrinter.getInstance().getMonthEnd(MonthWiseSummaryReport.formatMonthYear(tv.getText().toString()));
		
		FilterData fData = new FilterData();
		fData.setDateAll(false);
		fData.setDateFrom(fromTime);
		fData.setDateTo(toTime);
		fData.setStatusAll(false);
		// Each kept status name is stored as both key and value.
		Hashtable <String, String> statusList = new Hashtable <String, String> ();
		statusList.put("Complete", "Complete");
		statusList.put("Pending", "Pending");
		fData.setStatusMap(statusList);
		// FilterData travels as the FILTER_DATA extra, so it must be Serializable or Parcelable
		// for putExtra to accept it.
		this.report.startActivity(new Intent(this.report, BillsList.class).putExtra("FILTER_DATA", fData));	}
}
