/*
 * Handler for the Export PDF option that reacts to status codes from the voucher PDF generation.
 * Code 0 shows a progress dialog, and code 1 dismisses it and shows the message text. Code 2
 * dismisses it and tells the user where the file was written, using the folder and name fixed at
 * construction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PdfExportHandler extends Handler {

    final ReceiptOptionClickListener parent;
    final private String fileName;
    final private String folderPath;

    PdfExportHandler(ReceiptOptionClickListener parent,String folderPath,String fileName) {
        this.parent = parent;
        this.folderPath = folderPath;
        this.fileName = fileName;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog is kept on the details screen, which is shared with the other
                // handlers, so codes 1 and 2 can dismiss it later.
                parent.parent.details.progressDialog = ProgressDialog.show(parent.parent.details, "", "Generating please wait...");
                break;
            case 1:
                if (parent.parent.details.progressDialog != null) {
                    parent.parent.details.progressDialog.dismiss();
                }
                // msg.obj is joined with an empty string, so a null payload appears as null.
                ReceiptPrinter.getInstance().showMessageDialog(null, parent.parent.details, msg.obj + "");
                break;
            case 2:
                if (parent.parent.details.progressDialog != null) {
                    parent.parent.details.progressDialog.dismiss();
                }
                // The folder and file name are the same values the click listener gave the
                // generator as its output path, so the message points at the file actually
                // written.
                ReceiptPrinter.getInstance().showMessageDialog(parent.parent.details,parent.parent.details, "Exported Successfully to " + folderPath +" as " + " " + fileName);
                break;
        }
    }
}
