package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.expenses.ExpensesListScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.expenses.FilterData;

import java.util.Hashtable;

/**
 * Opens the expenses list for the month shown in the clicked row, with the status selection
 * limited to "Booked".
 */
final class ExpensesClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport localMonthWiseSummaryReport;

  ExpensesClickListener(MonthWiseSummaryReport paramMonthWiseSummaryReport)
  {
    this.localMonthWiseSummaryReport = paramMonthWiseSummaryReport;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The clicked view's parent is cast to TableRow and the month label is looked up among that
    // row's children, so any other parent throws ClassCastException.
    TextView localTextView = (TextView)((TableRow)paramView.getParent()).findViewById(2131493621);
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport1 = this.localMonthWiseSummaryReport;
    // Both bounds come from the same label text, formatted the same way.
    long l1 = ReceiptPrinter.getMonthStart(MonthWiseSummaryReport.formatMonthYear(localTextView.getText().toString()));
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport2 = this.localMonthWiseSummaryReport;
    long l2 = ReceiptPrinter.getMonthEnd(MonthWiseSummaryReport.formatMonthYear(localTextView.getText().toString()));
    FilterData localFilterData = new FilterData();
    // The all-dates option is turned off so the from/to range set below is what the list uses.
    localFilterData.setAllDates(false);
    localFilterData.setFromDate(l1);
    localFilterData.setToDate(l2);
    // The status table holds the single entry "Booked", with the same string as key and value.
    Hashtable localHashtable = new Hashtable();
    localHashtable.put("Booked", "Booked");
    localFilterData.setSelectedStatuses(localHashtable);
    this.localMonthWiseSummaryReport.startActivity(new Intent(this.localMonthWiseSummaryReport, ExpensesListScreen.class).putExtra("FILTER_DATA", localFilterData));
  }
}
