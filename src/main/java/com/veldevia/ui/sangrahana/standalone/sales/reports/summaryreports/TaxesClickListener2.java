/*
 * Opens the taxes list for one day when a cell in a summary table row is clicked. The row's
 * R.id.date_row text is parsed into start- and end-of-day milliseconds. These are stored in the
 * taxes package's FilterData with all-dates off and level 1 enabled, then passed to TaxesList as
 * the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.FilterData;
import com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.TaxesList;

final class TaxesClickListener2 implements View.OnClickListener{
	
	
	final DateWiseSummaryReport report;
	
	TaxesClickListener2(DateWiseSummaryReport dateWiseSummaryReport){
		report=dateWiseSummaryReport;
	}

	@Override
	public void onClick(View v) {
		// The parent must be a TableRow holding R.id.date_row, or the cast fails or the lookup
		// returns null.
		TableRow tableRow = (TableRow)v.getParent();
		TextView textView=(TextView) tableRow.findViewById(R.id.date_row);
		long startDate = ReceiptPrinter.getInstance().startOfDayMillis(DateParser.parse(textView.getText().toString()));
		long endDate = ReceiptPrinter.getInstance().endOfDayMillis(DateParser.parse(textView.getText().toString()));
		FilterData filterData = new FilterData();
		filterData.setAllDates(false);
		filterData.setLevelEnabled(1, true);
		filterData.setFromDate(startDate);
		filterData.setToDate(endDate);
		report.startActivity((new Intent(this.report, TaxesList.class))
                .putExtra("FILTER_DATA", filterData));
		
	}
}
