/*
 * Reacts to PDF generation for the print option and hands the finished file to an external print
 * app. Start and failure messages manage the bill summary screen's shared progress dialog, and a
 * failure shows message.obj through ReceiptPrinter. On completion, if the print app package
 * checked by isPackageInstalled is present, a VIEW intent limited to that package opens the PDF.
 * Otherwise a non-cancelable dialog offers to install the app.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class PrintDocumentHandler extends Handler {
	private final String fileName;
	final OptionSelectListener parent;
	
	PrintDocumentHandler(OptionSelectListener parent, String fileName) {
		this.parent = parent;
		this.fileName = fileName;
	}

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0: // generation started
            	this.parent.parent.screen.progressDialog = ProgressDialog.show(
            			this.parent.parent.screen, "", "Generating document please wait...");
                break;
            case 1: // generation failed
            	if (this.parent.parent.screen.progressDialog != null) this.parent.parent.screen.progressDialog.dismiss();
                ReceiptPrinter.getInstance().showMessageDialog(null, this.parent.parent.screen, message.obj + "");
                break;
            case 2: // generation done
            	if (this.parent.parent.screen.progressDialog != null) this.parent.parent.screen.progressDialog.dismiss();
                // If the app is found, it is launched and the return skips the install prompt.
                if (ReceiptPrinter.isPackageInstalled(this.parent.parent.screen, "com.torrofen.printershare")) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The same Miscellaneous folder and file name used during generation locate
                    // the PDF here.
                    File file = DocumentHelper.getFile(this.parent.parent.screen, "Miscellaneous", this.fileName);
                    // setPackage restricts the intent to that one app, so no chooser or other
                    // viewer is offered.
                    intent.setPackage("com.torrofen.printershare");
                    // The file is passed as a file URI with the application/pdf type, so the app
                    // receives the document and its type together.
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                    parent.parent.screen.startActivity(intent);
                    return;
                }
                
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.parent.screen);
                builder.setTitle("PrinterShare - Not Installed");
                builder.setMessage(this.parent.parent.screen.getString(R.string.printershare_dialog_message));
                builder.setPositiveButton("Yes,install now", new InstallPrinterShareListener(this));
                builder.setNegativeButton("No,not now", new CancelInstallListener(this));
                // The dialog cannot be cancelled, so it closes only through Yes or No.
                builder.setCancelable(false);

                builder.show();
                break;
        }
    }
}
