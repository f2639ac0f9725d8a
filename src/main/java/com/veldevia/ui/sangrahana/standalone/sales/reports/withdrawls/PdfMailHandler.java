/*
 * Handler for the Mail PDF option that reacts to status codes from the voucher PDF generation.
 * Code 0 shows a progress dialog, and code 1 dismisses it and shows the message text. Code 2
 * dismisses it and opens a mail with the generated PDF attached. The subject uses the display name
 * of the first record on the details screen. The body ends with the owner and support display
 * names from ReceiptPrinter. The recipient and the second address argument are passed as empty
 * strings.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class PdfMailHandler extends Handler {

    final ReceiptOptionClickListener parent;
    final private String fileName;
    final private String folderPath;

    PdfMailHandler(ReceiptOptionClickListener parent,String folderPath,String fileName) {
        this.parent = parent;
        this.folderPath = folderPath;
        this.fileName = fileName;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                parent.parent.details.progressDialog = ProgressDialog.show(parent.parent.details, "", "Generating please wait...");
                break;
            case 1:
                if (parent.parent.details.progressDialog != null) {
                    parent.parent.details.progressDialog.dismiss();
                }
                ReceiptPrinter.getInstance().showMessageDialog(null, parent.parent.details, msg.obj + "");
                break;
            case 2:
                if (parent.parent.details.progressDialog != null) {
                    parent.parent.details.progressDialog.dismiss();
                }
                // The attachment list holds one full path, and the subject below reads the same
                // first record that the click listener rendered into the PDF.
                List<String> vFileAttatchment = new ArrayList<String>();
                // The path is the folder, then the platform separator, then the file name: folder
                // /x/Miscellaneous and file a.pdf give /x/Miscellaneous/a.pdf. The nested valueOf
                // calls leave the text unchanged.
                vFileAttatchment.add(String.valueOf(String.valueOf(String.valueOf(new StringBuilder().append(folderPath).append(File.separator).append(fileName)))));
                // Subject of the email
                String subject = "Receipt Vocher # : " + ((OrderFormSettings)parent.parent.details.records.get(0)).getDisplayName();
                // Build mail body
                StringBuilder mailBody = new StringBuilder();
                // The body opens with four empty lines before the signature block.
                mailBody.append("\n");
                mailBody.append("\n");
                mailBody.append("\n");
                mailBody.append("\n");
                mailBody.append("Regards :");
                mailBody.append("\n");
                // Owner name, then support name, each followed by a newline, form the last two
                // lines of the body.
                mailBody.append(ReceiptPrinter.getInstance().getOwnerTycoon(parent.parent.details).getDisplayName());
                mailBody.append("\n");
                mailBody.append(ReceiptPrinter.getInstance().getSupportTycoon(parent.parent.details).getDisplayName());
                mailBody.append("\n");
                // Send mail
                ReceiptPrinter.getInstance().sendMultipleEmail(parent.parent.details,"","",subject, mailBody.toString(),vFileAttatchment);
                break;
        }
    }
}
