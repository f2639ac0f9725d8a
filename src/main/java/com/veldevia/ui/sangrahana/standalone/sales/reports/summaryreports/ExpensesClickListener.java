/*
 * Opens the expenses list for the month on the tapped row, limited to booked entries. The month
 * label becomes a from and to range on an expenses FilterData. A status table is added to the
 * filter, and the filter is passed to ExpensesListScreen as FILTER_DATA.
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

final class ExpensesClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport report;

  ExpensesClickListener(MonthWiseSummaryReport report)
  {
    this.report = report;
  }

  @Override
  public final void onClick(View view)
  {
    // The clicked view's parent must be a TableRow that contains the month label, or the cast
    // fails.
    TextView monthText = (TextView)((TableRow)view.getParent()).findViewById(2131493621);
    ReceiptPrinter.getInstance();
    long fromDate = ReceiptPrinter.getMonthStart(MonthWiseSummaryReport.formatMonthYear(monthText.getText().toString()));
    ReceiptPrinter.getInstance();
    long toDate = ReceiptPrinter.getMonthEnd(MonthWiseSummaryReport.formatMonthYear(monthText.getText().toString()));
    FilterData filter = new FilterData();
    filter.setAllDates(false);
    filter.setFromDate(fromDate);
    filter.setToDate(toDate);
    // Only one status goes into the table, and "Booked" serves as both key and value, so the
    // selection holds just that status alongside the month range.
    Hashtable statuses = new Hashtable();
    statuses.put("Booked", "Booked");
    filter.setSelectedStatuses(statuses);
    this.report.startActivity(new Intent(this.report, ExpensesListScreen.class).putExtra("FILTER_DATA", filter));
  }
}
