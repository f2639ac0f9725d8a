/*
 * Reacts to a dialog choice. Only for the first item, it builds a summary of date range, bill
 * count and amount from the launching intent of the summary screen that the options listener
 * holds, formatting the dates and amount through ReceiptPrinter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BillSummaryDialogListener
  implements DialogInterface.OnClickListener
{
  final ExportOptionsClickListener optionsListener;

  BillSummaryDialogListener(ExportOptionsClickListener optionsListener)
  {
    this.optionsListener = optionsListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Only position 0 gets past the switch: case 0 is empty and falls out of it, while every other
    // position returns at default.
    switch (which)
    {
    default:
      return;
    case 0:
    }
    // The summary text is built here but not used any further
    StringBuffer text = new StringBuffer();
    text.append("From : ");
    ReceiptPrinter.getInstance();
    // The summary's intent must carry extras. FROM_DATE and TO_DATE are read as longs, BILL_COUNT
    // as an int and AMOUNT as a float, and a missing key reads as 0.
    text.append(ReceiptPrinter.formatDate(this.optionsListener.summary, this.optionsListener.summary.getIntent().getExtras().getLong("FROM_DATE"))).append("To : ");
    ReceiptPrinter.getInstance();
    text.append(ReceiptPrinter.formatDate(this.optionsListener.summary, this.optionsListener.summary.getIntent().getExtras().getLong("TO_DATE"))).append("Bills : ").append(new StringBuilder(String.valueOf(this.optionsListener.summary.getIntent().getExtras().getInt("BILL_COUNT"))).toString()).append("Amount : ");
    ReceiptPrinter.getInstance();
    text.append(ReceiptPrinter.formatCurrency(this.optionsListener.summary, this.optionsListener.summary.getIntent().getExtras().getFloat("AMOUNT")));
  }
}
