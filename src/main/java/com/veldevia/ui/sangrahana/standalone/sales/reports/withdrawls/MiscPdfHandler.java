/*
 * Handler for the View PDF option that reacts to status codes from the voucher PDF generation.
 * Code 0 shows a progress dialog, code 1 dismisses it and shows the message text, and code 2
 * dismisses it and opens the finished file from the Miscellaneous folder. Any other code does
 * nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class MiscPdfHandler extends Handler {

    final ReceiptOptionClickListener parent;
    final private String fileName;

    MiscPdfHandler(ReceiptOptionClickListener parent,String fileName) {
        this.parent = parent;
        this.fileName = fileName;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog is stored on the details screen so that a later code 1 or 2 message
                // can dismiss it; the null checks cover a code 1 or 2 that arrives with no dialog
                // shown.
                parent.parent.details.progressDialog = ProgressDialog.show(parent.parent.details, "", "Generating please wait...");
                break;
            case 1:
                if (parent.parent.details.progressDialog != null) {
                    parent.parent.details.progressDialog.dismiss();
                }
                // msg.obj is turned into text by string concatenation, so a null payload shows as
                // the word null.
                ReceiptPrinter.getInstance().showMessageDialog(null, parent.parent.details, msg.obj + "");
                break;
            case 2:
                if (parent.parent.details.progressDialog != null) {
                    parent.parent.details.progressDialog.dismiss();
                }
                // The folder name here has to match the Miscellaneous folder the click listener
                // passed as the output path; otherwise the file that opens is not the one just
                // generated.
                DocumentHelper.openPdf(parent. parent.details,"Miscellaneous",fileName);
                break;
        }
    }
}
