package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Turns printer status messages into short toasts on the transactions screen. Codes 2 to 7 each
 * have their own text.
 */
final class PrinterStatusHandler extends Handler
{
  final DateWiseSummaryPrintListener printListener;

  PrinterStatusHandler(DateWiseSummaryPrintListener paramDateWiseSummaryPrintListener)
  {
    this.printListener = paramDateWiseSummaryPrintListener;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    // Any other what value shows nothing.
    switch (paramMessage.what)
    {
    case 2:
      ReceiptPrinter.getInstance();
      DateWiseAllSalesTransactions localDateWiseAllSalesTransactions7 = this.printListener.transactions;
      String str7 = "No paper " + "Please insert paper ";
      ReceiptPrinter.showShortToast(localDateWiseAllSalesTransactions7, str7);
      break;
    case 3:
      ReceiptPrinter.getInstance();
      DateWiseAllSalesTransactions localDateWiseAllSalesTransactions1 = this.printListener.transactions;
      String str1 = " " + "Battery low ";
      ReceiptPrinter.showShortToast(localDateWiseAllSalesTransactions1, str1);
      break;
    case 4:
      ReceiptPrinter.getInstance();
      DateWiseAllSalesTransactions localDateWiseAllSalesTransactions2 = this.printListener.transactions;
      String str2 = "Platen open ";
      ReceiptPrinter.showShortToast(localDateWiseAllSalesTransactions2, str2);
      break;
    case 5:
      ReceiptPrinter.getInstance();
      DateWiseAllSalesTransactions localDateWiseAllSalesTransactions3 = this.printListener.transactions;
      String str3 = "Data error from mobile ";
      ReceiptPrinter.showShortToast(localDateWiseAllSalesTransactions3, str3);
      break;
    case 6:
      ReceiptPrinter.getInstance();
      DateWiseAllSalesTransactions localDateWiseAllSalesTransactions4 = this.printListener.transactions;
      String str4 = "Printer head temp high " + "Please restart printer";
      ReceiptPrinter.showShortToast(localDateWiseAllSalesTransactions4, str4);
      break;
    case 7:
      ReceiptPrinter.getInstance();
      DateWiseAllSalesTransactions localDateWiseAllSalesTransactions5 = this.printListener.transactions;
      String str8 = "Printer head temp low " + "Please restart printer";
      ReceiptPrinter.showShortToast(localDateWiseAllSalesTransactions5, str8);
      break;
    default:
      break;
    }
  }
}
