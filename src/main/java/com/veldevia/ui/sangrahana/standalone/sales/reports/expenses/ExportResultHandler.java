/*
 * Reacts to progress messages while an expense voucher is exported. Code 0 shows a progress dialog
 * stored on the detail screen, code 1 dismisses it and shows message.obj as text, and code 2
 * dismisses it and reports the folder and the file name. Other codes are ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExportResultHandler extends Handler
{

  ExportResultHandler(ExpenseOptionListener optionListener, String folderName, String fileName)
  {
    // The no-argument Handler constructor binds to the looper of the thread that creates it, here
    // the thread that runs the menu click.
    super();
	  this.optionListener = optionListener;
    this.folderName = folderName;
    this.fileName = fileName;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch(message.what)
    {
    case 0:
      // The dialog is stored on the screen so that codes 1 and 2 can dismiss the same dialog.
      optionListener.menuListener.screen.progressDialog = ProgressDialog.show(optionListener.menuListener.screen, "", "Generating please wait...");
      break;
    case 1:
      if(optionListener.menuListener.screen.progressDialog != null)
      {
      	optionListener.menuListener.screen.progressDialog.dismiss();
      }
      // message.obj is turned into text by appending it to an empty string, so a null obj shows as
      // "null".
      ReceiptPrinter.getInstance().showMessageDialog(null, optionListener.menuListener.screen, (new StringBuilder("")).append(message.obj).toString());
      break;
    case 2:
      if(optionListener.menuListener.screen.progressDialog != null)
      {
      	optionListener.menuListener.screen.progressDialog.dismiss();
      }
      // For example, folder <store>/Expenses and file 7_Rent.pdf give "Exported Successfully to
      // <store>/Expenses as  7_Rent.pdf".
      ReceiptPrinter.getInstance().showMessageDialog(optionListener.menuListener.screen, optionListener.menuListener.screen, (new StringBuilder("Exported Successfully to ")).append(folderName).append(" as  ").append(fileName).toString());
      break;
    default:
      break;
    }
  }

  final ExpenseOptionListener optionListener;
  private final String fileName;
  private final String folderName;
}
