/*
 * Reacts to progress messages while an expense voucher PDF is generated for email. Code 0 shows a
 * progress dialog kept on the detail screen, code 1 dismisses it and shows message.obj, and code 2
 * dismisses it and starts an email with the PDF attached. The subject comes from the first expense
 * record and the signature from the owner and support display names.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class PdfEmailHandler extends Handler
{

  PdfEmailHandler(ExpenseOptionListener optionListener, String folderName, String fileName)
  {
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
      // The dialog is stored on the screen so that codes 1 and 2 can dismiss it.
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
      // The attachment list holds one path, made of the folder, a separator and the file name.
      List attachments = new ArrayList();
      attachments.add((new StringBuilder(String.valueOf(folderName))).append(File.separator).append(fileName).toString());
      // The subject uses the record's status as the voucher number; for example, status 7 gives
      // "Expence Vocher # : 7".
      String subject = (new StringBuilder("Expence Vocher # : ")).append(((SaleRecord2)optionListener.menuListener.screen.expenses.get(0)).getStatus()).toString();
      // The body starts with four blank lines and then "Regards :", followed by the owner and
      // support display names, each on its own line.
      StringBuffer body = (new StringBuffer()).append("\n").append("\n").append("\n").append("\n").append("Regards :").append("\n");
      ReceiptPrinter.getInstance();
      // StringBuffer.append returns the same buffer, so body, bodyWithOwner and bodyWithSupport
      // are one object.
      StringBuffer bodyWithOwner = body.append(ReceiptPrinter.getOwnerTycoon(optionListener.menuListener.screen).getDisplayName()).append("\n");
      ReceiptPrinter.getInstance();
      StringBuffer bodyWithSupport = bodyWithOwner.append(ReceiptPrinter.getSupportTycoon(optionListener.menuListener.screen).getDisplayName()).append("\n");
      ReceiptPrinter.getInstance();
      // Only the subject, the body and the attachment list are filled in; the two other string
      // arguments are empty.
      ReceiptPrinter.sendMultipleEmail(optionListener.menuListener.screen, "", "", subject, bodyWithSupport.toString(), attachments);
      break;
    default:
      break;
    }
  }

  final ExpenseOptionListener optionListener;
  private final String fileName;
  private final String folderName;
}
