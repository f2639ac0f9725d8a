/*
 * Builds a plain-text collection summary from the date-wise transactions screen and prints it with
 * ReceiptPrinter.printReport, with PrinterStatusHandler handling the status messages. Each entry
 * whose page-size type is not 3 becomes a line of date and formatted amount. A count, a total and
 * the owner's display name follow the entry lines.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class DateWiseSummaryPrintListener
  implements DialogInterface.OnClickListener
{
  final DateWiseAllSalesTransactions transactions;

  DateWiseSummaryPrintListener(DateWiseAllSalesTransactions transactions)
  {
    this.transactions = transactions;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    StringBuffer text = new StringBuffer();
    text.append("Summary ");
    text.append("\n");
    text.append("-----------------------");
    text.append("\n");
    text.append("Date");
    text.append("    ");
    text.append("Amount");
    text.append("\n");
    text.append("-----------------------");
    text.append("\n");
    // Dates use the dd/MMM/yy pattern, and java.sql.Date reads getStartTime as epoch milliseconds.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yy");
    // Only the printed entries add their getQuantityRatio to total.
    float total = 0.0F;
    for (int i = 0; i < this.transactions.transactions.size(); i++)
    {
      OrderFormSettings entry = (OrderFormSettings)this.transactions.transactions.get(i);
      int type = entry.getPageSize();
      // Entries of type 3 are left out of the printed summary
      if (type != 3)
      {
        text.append(dateFormat.format(new Date(entry.getStartTime())));
        text.append("       ");
        ReceiptPrinter.getInstance();
        text.append(ReceiptPrinter.formatCurrency(this.transactions, entry.getQuantityRatio()));
        text.append("\n");
        total += entry.getQuantityRatio();
      }
    }
    text.append("-----------------------");
    text.append("\n");
    // The count covers every entry, type 3 included. For entries of 100, 50 (type 3) and 25, two
    // lines print, followed by Collections: 3 and Collected: with 125 formatted.
    text.append("Collections: " + this.transactions.transactions.size());
    text.append("\n");
    ReceiptPrinter.getInstance();
    text.append("Collected: " + ReceiptPrinter.formatCurrency(this.transactions, total));
    text.append("\n");
    ReceiptPrinter.getInstance();
    Tycoon owner = ReceiptPrinter.getOwnerTycoon(this.transactions);
    // A name longer than 26 characters is cut to its first 25, and a name of exactly 26 prints in
    // full.
    if (owner.getDisplayName().length() > 26)
    {
      text.append(owner.getDisplayName().substring(0, 25));
    }
    else
    {
      text.append(owner.getDisplayName());
    }
    text.append("   - Thank you");
    ReceiptPrinter.getInstance();
    ReceiptPrinter.printReport(this.transactions, text.toString(), new PrinterStatusHandler(this));
  }
}
