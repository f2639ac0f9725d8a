/*
 * Reacts to progress messages while an expense voucher PDF is generated for viewing. Code 0 shows
 * a progress dialog kept on the detail screen, code 1 dismisses it and shows message.obj as text,
 * and code 2 dismisses it and opens the generated file.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class PdfGenerationHandler extends Handler
{

  /**
   * Only the file name is kept, because the folder is fixed when the file is opened.
   */
  PdfGenerationHandler(ExpenseOptionListener optionListener, String fileName)
  {
    super();
	  this.optionListener = optionListener;
    this.fileName = fileName;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch(message.what)
    {
    case 0:
      optionListener.menuListener.screen.progressDialog = ProgressDialog.show(optionListener.menuListener.screen, "", "Generating please wait...");
      break;
    case 1:
      if(optionListener.menuListener.screen.progressDialog != null)
      {
      	optionListener.menuListener.screen.progressDialog.dismiss();
      }
      ReceiptPrinter.getInstance().showMessageDialog(null, optionListener.menuListener.screen, (new StringBuilder("")).append(message.obj).toString());
      break;
    case 2:
      if(optionListener.menuListener.screen.progressDialog != null)
      {
      	optionListener.menuListener.screen.progressDialog.dismiss();
      }
      // The folder name Miscellaneous must match the folder that ExpenseOptionListener passes to
      // VoucherPrinter for the view action.
      DocumentHelper.openPdf(optionListener.menuListener.screen, "Miscellaneous", fileName);
      break;
    default:
      break;
    }
  }

  final ExpenseOptionListener optionListener;
  private final String fileName;
}
