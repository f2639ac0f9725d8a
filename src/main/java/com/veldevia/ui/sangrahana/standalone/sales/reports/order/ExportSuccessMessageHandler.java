/*
 * Shows generation progress and the outcome of a file export on the order detail screen. what=0
 * shows a progress dialog and keeps it on the screen. what=1 dismisses that dialog and shows the
 * error text carried in obj. what=2 dismisses it and reports the folder and file name given to the
 * constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExportSuccessMessageHandler extends Handler {
    final OrderDetailPdfOptionListener owner;

    private final String directory;

    private final String fileName;

    ExportSuccessMessageHandler(OrderDetailPdfOptionListener oDetailPdfOptionListener, String directory, String fileName) {
        this.owner = oDetailPdfOptionListener;
        this.directory = directory;
        this.fileName = fileName;
    }

    // 0: generation started, 1: error text in obj, 2: export finished
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.owner.parent.screen.progressDialog = ProgressDialog.show(this.owner.parent.screen, "", "Generating please wait...");
                break;
            case 1:
                if (this.owner.parent.screen.progressDialog != null) {
                    // The null check lets an error arrive without an earlier what=0 message.
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                // Concatenating with an empty string turns any obj into text, so a null obj shows
                // as null.
                ReceiptPrinter.getInstance().showMessageDialog(null, this.owner.parent.screen, "" + message.obj);
                return;
            case 2:
                if (this.owner.parent.screen.progressDialog != null) {
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                // For example, directory /store/Export and file a.pdf give the message "Exported
                // Successfully to /store/Export as a.pdf".
                ReceiptPrinter.getInstance().showMessageDialog(null, this.owner.parent.screen, "Exported Successfully to " + this.directory + " as " + this.fileName);
                return;
            default:
                return;
        }
    }
}
