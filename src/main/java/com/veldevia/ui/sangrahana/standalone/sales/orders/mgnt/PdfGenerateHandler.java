/*
 * Reacts to voucher generation messages for the open action. Code 0 shows the shared progress
 * dialog, and code 1 dismisses it and shows msg.obj as text. Code 2 dismisses it and opens the
 * generated PDF from the Miscellaneous folder.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class PdfGenerateHandler extends Handler {

    final ActionSelectListener owner;
    final String pdfName;

    PdfGenerateHandler(ActionSelectListener owner, String fileName) {
        this.owner = owner;
        this.pdfName = fileName;
    }

    @Override
    public void handleMessage(Message msg) {
        OrderDetailScreen screen = owner.owner.screen;

        // 0: generation started, 1: error, 2: done
        switch (msg.what) {
            case 0: {
                // The dialog is stored on the screen so later messages can dismiss it.
                screen.progressDialog = ProgressDialog.show(screen, "", "Generating please wait...");
                break;
            }
            case 1: {
                if(screen.progressDialog != null) {
                    screen.progressDialog.dismiss();
                }

                // A null msg.obj is shown as the text "null".
                ReceiptPrinter.getInstance().showMessageDialog(null, screen, "" + msg.obj);
                break;
            }
            case 2: {
                if(screen.progressDialog != null) {
                    screen.progressDialog.dismiss();
                }

                // The folder name must match the Miscellaneous folder ActionSelectListener used
                // for index 0, or a different file is opened.
                DocumentHelper.openPdf(screen, "Miscellaneous", pdfName);
                break;
            }
            default:
                break;
        }
    }
}
