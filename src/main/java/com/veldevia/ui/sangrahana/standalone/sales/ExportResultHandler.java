/*
 * Reports the progress of writing the bill PDF into the Bills folder. A start message opens the
 * bill summary screen's shared progress dialog. A failure closes it and shows msg.obj in an error
 * dialog. Completion closes it and tells the user where the file went. folder and fileName are
 * used only for that final message, because the generator writes the file itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExportResultHandler extends Handler {
	private final String folder;
	private final String fileName;
	final OptionSelectListener parent;
	
	ExportResultHandler(OptionSelectListener parent, String folder, String fileName) {
		this.parent = parent;
		this.folder = folder;
		this.fileName = fileName;
	}

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // generation started
            	parent.parent.screen.progressDialog = ProgressDialog.show(parent.parent.screen, "",
            			"Generating please wait...");

                break;
            case 1: // generation failed
                if (parent.parent.screen.progressDialog != null) {
                	parent.parent.screen.progressDialog.dismiss();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(parent.parent.screen);
                builder.setTitle("Generating PDF Error");
                builder.setMessage(msg.obj + "");
                builder.setPositiveButton("OK", new ExportOkListener(this));
                builder.show();

                break;
            case 2: // generation done
            	if (parent.parent.screen.progressDialog != null) parent.parent.screen.progressDialog.dismiss();

            	// With folder /store/Bills and name A_B_C.pdf, this reads Exported Successfully to
            	// /store/Bills as A_B_C.pdf.
            	String message = "Exported Successfully to " + folder + " as " + this.fileName;
                ReceiptPrinter.getInstance().showMessageDialog(null, parent.parent.screen, message);
                break;
        }
    }
}
