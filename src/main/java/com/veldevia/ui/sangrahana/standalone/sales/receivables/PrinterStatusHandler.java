/*
 * Handler that DateWiseSummaryPrintListener passes to ReceiptPrinter.printReport. For codes 2 to 7
 * it shows a short toast on the date-wise transactions screen about paper, battery, platen, data
 * or print-head temperature, and it ignores any other code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterStatusHandler extends Handler
{
  final DateWiseSummaryPrintListener printListener;

  PrinterStatusHandler(DateWiseSummaryPrintListener printListener)
  {
    this.printListener = printListener;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    // msg.what picks the text, and printListener.transactions serves as the toast's context.
    switch (msg.what)
    {
    case 2:
      ReceiptPrinter.getInstance();
      ReceiptPrinter.showShortToast(this.printListener.transactions, "No paper " + "Please insert paper ");
      break;
    case 3:
      ReceiptPrinter.getInstance();
      ReceiptPrinter.showShortToast(this.printListener.transactions, " " + "Battery low ");
      break;
    case 4:
      ReceiptPrinter.getInstance();
      ReceiptPrinter.showShortToast(this.printListener.transactions, "Platen open ");
      break;
    case 5:
      ReceiptPrinter.getInstance();
      ReceiptPrinter.showShortToast(this.printListener.transactions, "Data error from mobile ");
      break;
    case 6:
      ReceiptPrinter.getInstance();
      // Both head-temperature cases, 6 for high and 7 for low, ask for a printer restart.
      ReceiptPrinter.showShortToast(this.printListener.transactions, "Printer head temp high " + "Please restart printer");
      break;
    case 7:
      ReceiptPrinter.getInstance();
      ReceiptPrinter.showShortToast(this.printListener.transactions, "Printer head temp low " + "Please restart printer");
      break;
    default:
      break;
    }
  }
}
