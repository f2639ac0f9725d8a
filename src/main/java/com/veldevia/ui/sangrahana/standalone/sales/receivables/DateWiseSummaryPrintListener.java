package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Builds a plain-text summary of date-wise collections and sends it to the portable printer.
 * Printer status comes back through PrinterStatusHandler.
 */
final class DateWiseSummaryPrintListener
  implements DialogInterface.OnClickListener
{
  final DateWiseAllSalesTransactions transactions;

  DateWiseSummaryPrintListener(DateWiseAllSalesTransactions paramDateWiseAllSalesTransactions)
  {
    this.transactions = paramDateWiseAllSalesTransactions;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    StringBuffer localStringBuffer1 = new StringBuffer();
    localStringBuffer1.append("Summary ");
    localStringBuffer1.append("\n");
    localStringBuffer1.append("-----------------------");
    localStringBuffer1.append("\n");
    localStringBuffer1.append("Date");
    localStringBuffer1.append("    ");
    localStringBuffer1.append("Amount");
    localStringBuffer1.append("\n");
    localStringBuffer1.append("-----------------------");
    localStringBuffer1.append("\n");
    // The pattern dd/MMM/yy gives a two-digit day, a short month name in the default locale and a
    // two-digit year.
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("dd/MMM/yy");
    // Running total of the printed amounts only. Entries of type 3 add nothing to it.
    float f1 = 0.0F;
    for (int i = 0; i < this.transactions.transactions.size(); i++)
    {
      OrderFormSettings localOrderFormSettings = (OrderFormSettings)this.transactions.transactions.get(i);
      int i1 = localOrderFormSettings.getPageSize();
      // Entries of type 3 are left out of the printed summary
      if (i1 != 3)
      {
        String str1 = localSimpleDateFormat.format(new Date(localOrderFormSettings.getStartTime()));
        localStringBuffer1.append(str1);
        localStringBuffer1.append("       ");
        ReceiptPrinter.getInstance();
        DateWiseAllSalesTransactions localDateWiseAllSalesTransactions1 = this.transactions;
        float f2 = localOrderFormSettings.getQuantityRatio();
        String str2 = ReceiptPrinter.formatCurrency(localDateWiseAllSalesTransactions1, f2);
        localStringBuffer1.append(str2);
        localStringBuffer1.append("\n");
        float f3 = localOrderFormSettings.getQuantityRatio();
        f1 += f3;
      }
    }
    localStringBuffer1.append("-----------------------");
    localStringBuffer1.append("\n");
    // The count includes every entry, even those of type 3, so it can exceed the printed lines.
    // For example, five entries with one of type 3 print four lines but "Collections: 5".
    int j = this.transactions.transactions.size();
    String str3 = "Collections: " + j;
    localStringBuffer1.append(str3);
    localStringBuffer1.append("\n");
    ReceiptPrinter.getInstance();
    DateWiseAllSalesTransactions localDateWiseAllSalesTransactions2 = this.transactions;
    String str4 = ReceiptPrinter.formatCurrency(localDateWiseAllSalesTransactions2, f1);
    String str5 = "Collected: " + str4;
    localStringBuffer1.append(str5);
    localStringBuffer1.append("\n");
    ReceiptPrinter.getInstance();
    Tycoon localTycoon = ReceiptPrinter.getOwnerTycoon(this.transactions);
    // A name longer than 26 characters is cut to 25, while a 26-character name prints in full. For
    // example, a 30-character name prints its first 25.
    if (localTycoon.getDisplayName().length() > 26)
    {
      localStringBuffer1.append(localTycoon.getDisplayName().substring(0, 25));
    }
    else
    {
      localStringBuffer1.append(localTycoon.getDisplayName());
    }
    StringBuffer localStringBuffer4 = localStringBuffer1.append("   - Thank you");
    ReceiptPrinter.getInstance();
    DateWiseAllSalesTransactions localDateWiseAllSalesTransactions3 = this.transactions;
    String str8 = localStringBuffer4.toString();
    PrinterStatusHandler localPrinterStatusHandler = new PrinterStatusHandler(this);
    ReceiptPrinter.printReport(localDateWiseAllSalesTransactions3, str8, localPrinterStatusHandler);
  }
}
