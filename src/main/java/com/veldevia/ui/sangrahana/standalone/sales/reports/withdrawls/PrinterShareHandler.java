/*
 * Handler for the print-through-external-app option that reacts to status codes from the voucher
 * PDF generation. Code 0 shows a progress dialog, and code 1 dismisses it and shows the message
 * text. On code 2 it dismisses the dialog and checks whether the target app package is installed.
 * If the app is installed, it sends the generated PDF to that app with a VIEW intent. If not, it
 * shows a prompt whose buttons go to PlayStoreLinkListener or DialogCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

// Handles PrinterShare redirection
// Offer to open the store to download PrinterShare if it is not installed in the phone
final class PrinterShareHandler extends Handler {

    final ReceiptOptionClickListener parent;
    final private String fileName;

    PrinterShareHandler(ReceiptOptionClickListener parent,String fileName) {
        this.parent = parent;
        this.fileName = fileName;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog lives on the details screen so the code 1 or 2 message can dismiss it
                // later.
                parent.parent.details.progressDialog = ProgressDialog.show(parent.parent.details, "", "Generating please wait...");
                break;
            case 1:
                if (parent.parent.details.progressDialog != null) {
                    parent.parent.details.progressDialog.dismiss();
                }
                ReceiptPrinter.getInstance().showMessageDialog(null, parent.parent.details, msg.obj + "");
                break;
            case 2:
                if (parent.parent.details.progressDialog != null) {
                    parent.parent.details.progressDialog.dismiss();
                }
                // The same package name is used both for this check and for the intent target
                // below, so the two must be changed together.
                boolean isAppInstalled = ReceiptPrinter.isPackageInstalled(parent.parent.details,"com.torrofen.printershare");
                // If printshare is already installed then open it to print receipt
                if(isAppInstalled){
                    // The file is looked up in the folder named by the app_excel_folder resource.
                    // That is the folder the click listener wrote this option's PDF to, so
                    // changing one without the other breaks printing.
                    File voucherfile = DocumentHelper.getFile(parent.parent.details, (parent.parent.details.getString(R.string.app_excel_folder)), fileName);
                    Intent printIntent = new Intent("android.intent.action.VIEW");
                    printIntent.setPackage("com.torrofen.printershare");
                    // setPackage limits the intent to the target app, so no chooser is shown; the
                    // data is a file URI typed as application/pdf.
                    printIntent.setDataAndType(Uri.fromFile(voucherfile), "application/pdf");
                    parent.parent.details.startActivity(printIntent);
                }else{
                    // If printershare is not installed in the phone then link to play store to download printershare
                    AlertDialog.Builder builder = new AlertDialog.Builder(parent.parent.details);

                    builder.setTitle("PrinterShare - Not Installed");
                    builder.setMessage(parent.parent.details.getString(R.string.installprintshare));

                    // Both button listeners receive this handler, which gives them the chain back
                    // to the details activity they use for strings and for starting activities.
                    builder.setPositiveButton("Yes,install now",new PlayStoreLinkListener( this)).setNegativeButton("No,not now", new DialogCancelListener(this));

                    // A non-cancelable prompt ignores back presses and outside touches, so one of
                    // the two buttons has to be chosen.
                    builder.setCancelable(false);
                    builder.show();
                }
                break;
        }
    }
}
