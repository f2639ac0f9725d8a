/*
 * Shows generation progress for a PDF on the order detail screen and opens the PDF when generation
 * finishes. what=0 shows a progress dialog stored on the screen, and what=1 dismisses it and shows
 * the error text from obj. what=2 dismisses the dialog and opens the file named by the message
 * field from the Miscellaneous folder.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class OrderExportMessageHandler extends Handler {
    final OrderDetailPdfOptionListener owner;

    /**
     * Holds the PDF's file name, not message text; the handleMessage parameter with the same name
     * shadows it, so the field is read as this.message.
     */
    private final String message;

    OrderExportMessageHandler(OrderDetailPdfOptionListener oDetailPdfOptionListener, String message) {
        this.owner = oDetailPdfOptionListener;
        this.message = message;
    }

    // 0: generation started, 1: error text in obj, 2: generation finished
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.owner.parent.screen.progressDialog = ProgressDialog.show(this.owner.parent.screen, "", "Generating please wait...");
                break;
            case 1:
                if (this.owner.parent.screen.progressDialog != null) {
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                // An empty-string prefix turns obj into text, so a null obj shows as the word
                // null.
                ReceiptPrinter.getInstance().showMessageDialog(null, this.owner.parent.screen, "" + message.obj);
                break;
            case 2:
                if (this.owner.parent.screen.progressDialog != null) {
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                // The folder is the fixed name Miscellaneous, so the PDF has to be written there
                // under this name.
                DocumentHelper.openPdf(this.owner.parent.screen, "Miscellaneous", this.message);
                return;
        }
    }
}
