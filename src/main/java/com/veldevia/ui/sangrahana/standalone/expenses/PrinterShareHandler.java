/*
 * Handler that generates a PDF and hands it to an external printing app. What 0 shows the progress
 * dialog, 1 dismisses it and shows msg.obj, and 2 dismisses it and then either opens the file or
 * offers to install the app. The open step resolves the file from a folder string resource and the
 * path given at construction, then sends a PDF VIEW intent pinned to the app's package. When the
 * package is missing, a non-cancelable dialog wires InstallPrinterShareListener and
 * CancelDialogListener to its two buttons.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class PrinterShareHandler extends Handler {
    final MenuActionListener owner;
    private final String pdfPath;

    PrinterShareHandler(MenuActionListener owner, String str) {
        this.owner = owner;
        this.pdfPath = str;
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
                // The package is checked first because the setPackage call below would otherwise
                // leave the VIEW intent with no activity to start.
                if (ReceiptPrinter.isPackageInstalled(this.owner.parent.screen, "com.torrofen.printershare")) {
                    File file = DocumentHelper.getFile(this.owner.parent.screen, this.owner.parent.screen.getString(R.string.printerShareFolder), this.pdfPath);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setPackage("com.torrofen.printershare");
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                    this.owner.parent.screen.startActivity(intent);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.parent.screen);
                builder.setTitle("PrinterShare - Not Installed");
                builder.setMessage(this.owner.parent.screen.getString(R.string.printerShareMessage401));
                builder.setPositiveButton("Yes,install now", new InstallPrinterShareListener(this)).setNegativeButton("No,not now", new CancelDialogListener(this));
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                builder.show();
                return;
            default:
                return;
        }
    }
}
