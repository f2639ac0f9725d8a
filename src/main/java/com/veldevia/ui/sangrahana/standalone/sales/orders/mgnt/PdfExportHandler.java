/*
 * Reacts to voucher generation messages for the export action. Code 0 shows the shared progress
 * dialog, and code 1 dismisses it and shows msg.obj. Code 2 dismisses it and reports where the PDF
 * was written, using the folder and name given by ActionSelectListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PdfExportHandler extends Handler {

    final ActionSelectListener owner;
    final String fileName;
    final String folderName;

    PdfExportHandler(ActionSelectListener owner, String folderName, String fileName) {
        this.owner = owner;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    @Override
    public void handleMessage(Message msg) {
        OrderDetailScreen screen = owner.owner.screen;

        // 0: generation started, 1: error, 2: done
        switch (msg.what) {
            case 0: {
                // The dialog is stored on the screen so the 1 or 2 message can dismiss it.
                screen.progressDialog = ProgressDialog.show(screen, "", "Generating please wait...");
                break;
            }
            case 1: {
                // The null check covers an error that arrives with no dialog stored.
                if(screen.progressDialog != null) {
                    screen.progressDialog.dismiss();
                }

                ReceiptPrinter.getInstance().showMessageDialog(null, screen, "" + msg.obj);
                break;
            }
            case 2: {
                if(screen.progressDialog != null) {
                    screen.progressDialog.dismiss();
                }

                // Folder F and name N.pdf give "Exported Successfully to F as N.pdf".
                ReceiptPrinter.getInstance().showMessageDialog(null, screen, "Exported Successfully to "+ folderName + " as " + fileName);
                break;
            }
            default:
                break;
        }
    }
}
