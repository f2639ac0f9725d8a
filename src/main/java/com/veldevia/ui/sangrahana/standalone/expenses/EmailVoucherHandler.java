/*
 * Handler that turns the steps of a voucher-file job into UI on the expenses list screen. What 0
 * shows a progress dialog, 1 dismisses it and shows msg.obj in a message dialog, and 2 dismisses
 * it and opens an email with the generated file attached. The folder and file name come in through
 * the constructor and are joined only when the send step runs.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class EmailVoucherHandler extends Handler {
    final MenuActionListener owner;
    private final String folder;
    private final String fileName;

    EmailVoucherHandler(MenuActionListener owner, String str, String str2) {
        this.owner = owner;
        this.folder = str;
        this.fileName = str2;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Stored on the screen so that later step messages can dismiss it.
                this.owner.parent.screen.progressDialog = ProgressDialog.show(this.owner.parent.screen, "", "Generating please wait...");
                return;
            case 1:
                // The null check covers a finish message that arrives without an earlier start
                // message.
                if (this.owner.parent.screen.progressDialog != null) {
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                ReceiptPrinter.getInstance().showMessageDialog(null, this.owner.parent.screen, "" + msg.obj);
                return;
            case 2:
                if (this.owner.parent.screen.progressDialog != null) {
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                List arrayList = new ArrayList();
                // The attachment path is folder, platform separator, then file name; for example,
                // folder "docs" and name "v.pdf" give "docs/v.pdf" on Android.
                arrayList.add(new StringBuilder(String.valueOf(this.folder)).append(File.separator).append(this.fileName).toString());
                // The subject carries the status field of the first record in the full expense
                // list, so that list must be non-empty here; the body is four blank lines, then a
                // regards line with the owner and support display names.
                ReceiptPrinter.sendMultipleEmail(this.owner.parent.screen, "", "", "Expence Vocher # : " + ((SaleRecord2) this.owner.parent.screen.expenses.get(0)).getStatus(), new StringBuffer().append("\n").append("\n").append("\n").append("\n").append("Regards :").append("\n").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.owner.parent.screen).getDisplayName()).append("\n").append(ReceiptPrinter.getInstance().getSupportTycoon(this.owner.parent.screen).getDisplayName()).append("\n").toString(), arrayList);
                return;
            default:
                return;
        }
    }
}
