/*
 * Reacts to PDF generation for the view option. A start message opens the bill summary screen's
 * shared progress dialog. A failure closes it and shows message.obj in an error dialog. Completion
 * closes it and opens the generated file in a PDF viewer.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.util.storage.DocumentHelper;

final class PdfGenerationHandler extends Handler {
	private final String fileName;
	final OptionSelectListener parent;
	
	PdfGenerationHandler(OptionSelectListener parent, String fileName) {
		this.parent = parent;
		this.fileName = fileName;
	}

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0: // generation started
            	this.parent.parent.screen.progressDialog = ProgressDialog.show(this.parent.parent.screen, "", 
            			"Generating please wait...");
                break;
                
            case 1: // generation failed
            	if (this.parent.parent.screen.progressDialog != null) this.parent.parent.screen.progressDialog.dismiss();
            	
                AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.parent.screen);
                builder.setTitle("Generating PDF Error");
                builder.setMessage(message.obj + "");
                builder.setPositiveButton("OK", new PdfErrorOkListener(this));
                builder.show();
                break;
                
            case 2: // generation done
            	if (this.parent.parent.screen.progressDialog != null) this.parent.parent.screen.progressDialog.dismiss();
            	
                // The file is found only by folder name and fileName, so Miscellaneous here must
                // match the directory OptionSelectListener passed to the generator.
                DocumentHelper.openPdf(this.parent.parent.screen, "Miscellaneous", this.fileName);
                break;
        }
    }
}
