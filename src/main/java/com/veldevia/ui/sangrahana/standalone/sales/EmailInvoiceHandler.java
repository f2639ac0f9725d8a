/*
 * Receives PDF generation status messages for the email option and, once the invoice file exists,
 * prepares and sends an email with that file attached. Start and failure messages show and close
 * the bill summary screen's shared progress dialog, reached through parent.parent.screen, and a
 * failure shows msg.obj as the error text. On success it looks up the recipient address from
 * records whose NAME matches the bill's receipt type. It builds the subject from the bank code and
 * uses a fixed greeting body. It then hands these, with the one attachment path, to
 * ReceiptPrinter.sendMultipleEmail.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class EmailInvoiceHandler extends Handler {
	/**
	 * Directory the generator writes the PDF to; it is joined with fileName to form the attachment
	 * path.
	 */
	private final String folder;
	
	private final String fileName;
	
	final OptionSelectListener parent;
	
	EmailInvoiceHandler(OptionSelectListener parent, String folder, String fileName) {
		this.parent = parent;
		this.folder = folder;
		this.fileName = fileName;
	}

    @Override
    public final void handleMessage(Message msg) {
        List<CharSequence> fileNames;
        ArrayList<?> tycoons;
        switch (msg.what) {
            case 0: // generation started
            	parent.parent.screen.progressDialog = ProgressDialog.show(parent.parent
            			.screen, "", "Generating please wait...");

                break;
            case 1: // generation failed
                if (parent.parent.screen.progressDialog != null) parent.parent.screen.progressDialog.dismiss();

                AlertDialog.Builder builder = new AlertDialog.Builder(parent.parent.screen);
                builder.setTitle("Generating PDF Error");
                // String concatenation turns a null obj into the text null instead of throwing.
                builder.setMessage(msg.obj + "");
                builder.setPositiveButton("OK", new EmailErrorOkListener(this));
                builder.show();

                break;
            case 2: // generation done
            	if (parent.parent.screen.progressDialog != null) parent.parent.screen.progressDialog.dismiss();
                
            	fileNames = new ArrayList<CharSequence>();
            	fileNames.add(this.folder + File.separator + this.fileName);
            	
                try {
                	// Queries table 3 filtered on the quoted receipt type. A DbException is logged
                	// and treated the same as no match.
                	tycoons = CursorItemReader.getInstance()
                	.queryRecords(parent.parent.screen, 3,
                			null, "NAME = "
                			+ ReceiptPrinter.getInstance().quote(parent.parent.screen.bill.getReceiptType()),
                			null, null);
                } catch (DbException e) {
                	e.printStackTrace();
                	tycoons = null;
                }

                // The address stays empty when nothing matches. When several records match, only
                // the first one's getZone value is used.
                String salesBillEmail = "";
                if (tycoons != null && tycoons.size() != 0) {
                	salesBillEmail = ((Tycoon)tycoons.get(0)).getZone();
                }
                
                // For bank code 1042 this gives the subject Invoice # : 1042.
                String emailSubject = "Invoice # : " + 
                parent.parent.screen.bill.getBankCode();
            	
                // emailJunk and emailBody are the same buffer, because append returns its
                // receiver, so the body is the greeting plus everything appended after it.
                StringBuffer emailJunk = new StringBuffer().append("Dear ");
                StringBuffer emailBody = emailJunk
                .append(parent.parent.screen.bill.getReceiptType() + ",").append("\n")
                .append("\n")

                .append("Thank you for your business , Please find the attached Sale-Invoice.").append("\n")
                .append("\n")

                .append("Regards :").append("\n")
                .append(ReceiptPrinter.getInstance().getOwnerTycoon(parent.parent.screen).getDisplayName()).append("\n")
                .append(ReceiptPrinter.getInstance().getSupportTycoon(parent.parent.screen).getDisplayName()).append("\n");

                ReceiptPrinter.getInstance().sendMultipleEmail(parent.parent.screen, salesBillEmail, 
                		"", emailSubject, emailBody.toString(), fileNames);
              break;
        }
    }
}
