/*
 * Handler that drives an export job's progress on the expenses list screen. What 0 shows a
 * progress dialog kept on the screen, 1 dismisses it and shows msg.obj in a message dialog, and 2
 * dismisses it and opens the resulting PDF through DocumentHelper. Other codes are ignored.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class ExportMessageHandler extends Handler {
    final MenuActionListener owner;
    private final String message;

    ExportMessageHandler(MenuActionListener owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.owner.parent.screen.progressDialog = ProgressDialog.show(this.owner.parent.screen, "", "Generating please wait...");
                return;
            case 1:
                if (this.owner.parent.screen.progressDialog != null) {
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                ReceiptPrinter.getInstance().showMessageDialog(null, this.owner.parent.screen, "" + msg.obj);
                return;
            case 2:
                if (this.owner.parent.screen.progressDialog != null) {
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                // The constructor's string serves as the file name, looked up under the fixed
                // "Miscellaneous" folder.
                DocumentHelper.openPdf(this.owner.parent.screen, "Miscellaneous", this.message);
                return;
            default:
                return;
        }
    }
}
