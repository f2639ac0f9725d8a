/*
 * Carries out the action chosen from the expense detail menu, and every action uses the first
 * record in the screen's expenses list. Index 0 opens CancelExpenseScreen for a result unless that
 * record is already cancelled, and in that case it shows a notice instead. Indexes 1 to 3 each
 * build a PDF voucher through VoucherPrinter and differ only in the target folder and in the
 * Handler that gets the progress messages: one opens the file, one emails it, one reports the
 * export. Each of these handlers stores its progress dialog on the detail screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.expenses.CancelExpenseScreen;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class ExpenseOptionListener implements android.content.DialogInterface.OnClickListener
{

  ExpenseOptionListener(ExpenseMenuListener menuListener)
  {
    super();
	  this.menuListener = menuListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch(which)
    {
    case 0:
      // This cancel check uses the same exact "Cancelled" value as the list adapter, and expenses
      // must hold at least one record, or get(0) throws.
      if(!((SaleRecord2)menuListener.screen.expenses.get(0)).getCustomer().equals("Cancelled"))
      {
      	// The expense id goes to the cancel screen as the "ID" extra; request code 2 lets the
      	// returned result be told apart from other requests.
      	menuListener.screen.startActivityForResult((new Intent(menuListener.screen, CancelExpenseScreen.class)).putExtra("ID", menuListener.screen.expenseId), 2);
      } else
      {
      	AlertDialog.Builder builder = new AlertDialog.Builder(menuListener.screen);
        builder.setTitle(menuListener.screen.getTitle().toString());
        builder.setMessage("Expense is already canceled.");
        builder.setNeutralButton("Ok", new CanceledDialogListener(this));
        builder.show();
      }
      break;
    case 1:
      ReceiptPrinter.getInstance();
      // The file name is the status and the SKU joined by an underscore and then sanitized; for
      // example, status 7 and SKU Rent give 7_Rent, and then 7_Rent.pdf if sanitizing leaves it
      // unchanged.
      String viewName = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(String.valueOf(((SaleRecord2)menuListener.screen.expenses.get(0)).getStatus())))).append("_").append(((SaleRecord2)menuListener.screen.expenses.get(0)).getSku()).toString());
      String viewFileName = (new StringBuilder(String.valueOf(viewName))).append(".pdf").toString();
      // The view action writes under the store path's Miscellaneous folder, and
      // PdfGenerationHandler later opens the file by that same folder name, so the two must match.
      String viewFolder = (new StringBuilder(String.valueOf(String.valueOf(DocumentHelper.getStorePath(menuListener.screen))))).append(File.separator).append("Miscellaneous").toString();
      // Only the file name goes to the handler, because it opens the file by a fixed folder name.
      VoucherPrinter.startItemVoucher(menuListener.screen, (SaleRecord2)menuListener.screen.expenses.get(0), viewFolder, viewFileName, new PdfGenerationHandler(this, viewFileName));
      break;
    case 2:
      ReceiptPrinter.getInstance();
      String mailName = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(String.valueOf(((SaleRecord2)menuListener.screen.expenses.get(0)).getStatus())))).append("_").append(((SaleRecord2)menuListener.screen.expenses.get(0)).getSku()).toString());
      String mailFileName = (new StringBuilder(String.valueOf(mailName))).append(".pdf").toString();
      String mailFolder = (new StringBuilder(String.valueOf(String.valueOf(DocumentHelper.getStorePath(menuListener.screen))))).append(File.separator).append("Miscellaneous").toString();
      // The email handler gets the folder as well, because it builds the full attachment path from
      // the folder and the file name.
      VoucherPrinter.startItemVoucher(menuListener.screen, (SaleRecord2)menuListener.screen.expenses.get(0), mailFolder, mailFileName, new PdfEmailHandler(this, mailFolder, mailFileName));
      break;
    case 3:
      ReceiptPrinter.getInstance();
      String exportName = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(String.valueOf(((SaleRecord2)menuListener.screen.expenses.get(0)).getStatus())))).append("_").append(((SaleRecord2)menuListener.screen.expenses.get(0)).getSku()).toString());
      String exportFileName = (new StringBuilder(String.valueOf(exportName))).append(".pdf").toString();
      // Only the export action writes under the Expenses folder instead of Miscellaneous.
      String exportFolder = (new StringBuilder(String.valueOf(String.valueOf(DocumentHelper.getStorePath(menuListener.screen))))).append(File.separator).append("Expenses").toString();
      VoucherPrinter.startItemVoucher(menuListener.screen, (SaleRecord2)menuListener.screen.expenses.get(0), exportFolder, exportFileName, new ExportResultHandler(this, exportFolder, exportFileName));
      break;
    // Any other index does nothing.
    default:
      break;
    }
  }

  final ExpenseMenuListener menuListener;
}
