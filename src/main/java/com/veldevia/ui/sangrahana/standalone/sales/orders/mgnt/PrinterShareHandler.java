/*
 * Reacts to voucher generation messages for the print-app action. Code 0 shows the shared progress
 * dialog, and code 1 dismisses it and shows msg.obj. Code 2 dismisses it, then either sends the
 * generated PDF from the Orders folder to the print app, or asks whether to install that app when
 * it is missing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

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

    final ActionSelectListener owner;
    final String fileName;

    PrinterShareHandler(ActionSelectListener owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void handleMessage(Message msg) {
        OrderDetailScreen screen = owner.owner.screen;

        // 0: generation started, 1: error, 2: done
        switch (msg.what) {
            case 0: {
                // The dialog is stored on the screen so the 1 or 2 message can dismiss it.
                screen.progressDialog = ProgressDialog.show(screen, "", "Generating document please wait...");
                break;
            }
            case 1: {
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

                // The same package name is used for the check and for setPackage, so the intent is
                // only sent once that package is known to be installed.
                if(ReceiptPrinter.isPackageInstalled(screen, "com.torrofen.printershare")) {
                    // The Orders folder matches the one ActionSelectListener used for index 5.
                    File file = DocumentHelper.getFile(screen, "Orders", fileName);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.torrofen.printershare");
                    // The file URI is typed as application/pdf so the target app treats it as a
                    // PDF.
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                    screen.startActivity(intent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                    builder.setTitle("PrinterShare - Not Installed");
                    builder.setMessage(screen.getString(2131099869));
                    builder.setPositiveButton("Yes,install now", new InstallPrinterShareListener(this))
                            .setNegativeButton("No,not now", new CancelPrinterShareListener(this));
                    // Because the prompt is not cancelable, it closes only through one of its two
                    // buttons.
                    builder.setCancelable(false);
                    builder.show();
                }

                break;
            }
            default:
                break;
        }
    }
}
