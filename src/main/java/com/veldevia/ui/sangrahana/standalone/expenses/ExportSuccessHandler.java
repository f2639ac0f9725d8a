/*
 * Handler for an export job on the expenses list screen that reports the result rather than
 * opening the file. What 0 shows the shared progress dialog, 1 dismisses it and shows msg.obj, and
 * 2 dismisses it and shows a success dialog naming the path and file name given at construction.
 * Unknown codes do nothing.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExportSuccessHandler extends Handler {
    final MenuActionListener owner;
    private final String exportedPath;
    private final String exportedName;

    ExportSuccessHandler(MenuActionListener owner, String exportedPath, String exportedName) {
        this.owner = owner;
        this.exportedPath = exportedPath;
        this.exportedName = exportedName;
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
                // Unlike the failure case, the screen is passed as the first argument here; for
                // example, path "/x" and name "a.pdf" yield "Exported Successfully to /x as
                // a.pdf", with the two spaces kept.
                ReceiptPrinter.getInstance().showMessageDialog(this.owner.parent.screen, this.owner.parent.screen, "Exported Successfully to " + this.exportedPath + " as  " + this.exportedName);
                return;
            default:
                return;
        }
    }
}
