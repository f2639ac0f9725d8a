/*
 * Handles generation messages for the Mail PDF option of the detail screen's export menu. Codes 0
 * and 1 show, dismiss and report on the shared progress dialog. On 2 it attaches folder/fileName,
 * builds the subject from the first transaction's display name and a signature from the owner and
 * support names, and calls ReceiptPrinter.sendMultipleEmail.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.db.items.OrderFormSettings;

import java.io.File;
import java.util.ArrayList;

final class WithdrawMailHandler extends Handler {
	final ExportOptionSelectListener owner;
	private final String folder;
	private final String fileName;

	WithdrawMailHandler(ExportOptionSelectListener w, String folder,	String fileName) {
		this.owner = w;
		this.folder = folder;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.owner.screen.progressDialog = ProgressDialog.show(owner.owner.screen, "", "Generating please wait...");
			break;
		case 1:
			if (owner.owner.screen.progressDialog != null) {
				owner.owner.screen.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showMessageDialog(null, owner.owner.screen, "" + msg.obj);
			break;
		case 2: {
			if (owner.owner.screen.progressDialog != null) {
				owner.owner.screen.progressDialog.dismiss();
			}
			ArrayList<String> arrayList = new ArrayList();
			// Example: folder /s/Miscellaneous and file W12_88.pdf give the attachment path
			// /s/Miscellaneous/W12_88.pdf.
			arrayList.add(new StringBuilder(String.valueOf(folder)).append(File.separator).append(fileName).toString());
			// Needs an OrderFormSettings at transactions index 0; a display name W12 gives
			// "Withdraw Vocher # : W12".
			String subject = new StringBuilder("Withdraw Vocher # : ").append(((OrderFormSettings) owner.owner.screen.transactions.get(0)).getDisplayName()).toString();
			// Four blank lines, then "Regards :", then the owner and support names, each on its
			// own line.
			StringBuffer body = new StringBuffer().append("\n").append("\n").append("\n").append("\n").append("Regards :").append("\n");
			body.append(ReceiptPrinter.getInstance().getOwnerTycoon(owner.owner.screen).getDisplayName()).append("\n");
			body.append(ReceiptPrinter.getInstance().getSupportTycoon(owner.owner.screen).getDisplayName()).append("\n");
			ReceiptPrinter.getInstance();
			// The two empty strings are passed unchanged, next to the subject, the body and the
			// one-item attachment list.
			ReceiptPrinter.sendMultipleEmail(owner.owner.screen, "", "", subject, body.toString(), arrayList);
			break;
		}
		default:
			break;
		}

	}
}
