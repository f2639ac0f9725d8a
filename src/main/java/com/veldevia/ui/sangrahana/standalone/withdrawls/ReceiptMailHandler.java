/*
 * Handles generation messages for mailing a receipt PDF from the details screen. Codes 0 and 1
 * manage the shared progress dialog as in the other PDF handlers. On 2 it builds a one-item
 * attachment list, a subject from the first record's display name and a signature from the owner
 * and support names, then passes them to ReceiptPrinter.sendMultipleEmail.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.db.items.OrderFormSettings;

import java.io.File;
import java.util.ArrayList;

final class ReceiptMailHandler extends Handler {
	final ReceiptOptionSelectedListener parent;
	private final String folder;
	private final String fileName;

	ReceiptMailHandler(ReceiptOptionSelectedListener owner,String folder,String fileName) {
		this.parent = owner;
		this.folder = folder;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			parent.owner.details.progressDialog = ProgressDialog.show(parent.owner.details, "",
					"Generating please wait...");
			break;
		case 1:
			if (parent.owner.details.progressDialog != null) {
				parent.owner.details.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showMessageDialog(null, parent.owner.details,
					"" + msg.obj);
			break;
		case 2: {
			if (parent.owner.details.progressDialog != null) {
				parent.owner.details.progressDialog.dismiss();
			}
			// The attachment is folder + separator + fileName, so folder /s/M and file R7_a.pdf
			// give /s/M/R7_a.pdf.
			ArrayList<String> arrayList = new ArrayList();
			arrayList.add(new StringBuilder(String.valueOf(folder))
					.append(File.separator).append(fileName).toString());
			// Needs at least one OrderFormSettings in records; a display name R7 gives the subject
			// "Receipt Vocher # : R7".
			String subject = new StringBuilder("Receipt Vocher # : ")
					.append(((OrderFormSettings) parent.owner.details.records.get(0))
							.getDisplayName()).toString();
			// Four blank lines leave room above "Regards :", which is followed by the owner name
			// and then the support name, one per line.
			StringBuffer body = new StringBuffer().append("\n")
					.append("\n").append("\n").append("\n").append("Regards :")
					.append("\n");
			ReceiptPrinter.getInstance();
			body
					.append(ReceiptPrinter.getOwnerTycoon(
							parent.owner.details).getDisplayName()).append("\n");
			ReceiptPrinter.getInstance();
			body.append(
					ReceiptPrinter.getSupportTycoon(parent.owner.details)
							.getDisplayName()).append("\n");
			ReceiptPrinter.getInstance();
			// The two empty strings are passed as they stand, and the mail is sent with just the
			// subject, the body and the attachment list.
			ReceiptPrinter.sendMultipleEmail(parent.owner.details, "", "",
					subject, body.toString(), arrayList);
			break;
		}
		default:
			break;
		}
	}
}
