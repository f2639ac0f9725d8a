/*
 * Reacts to voucher generation messages for the mail action. Code 0 shows a progress dialog,
 * stored in screen.progressDialog, which every handler in this package shares. Code 1 dismisses it
 * and shows msg.obj as text. Code 2 dismisses it, looks up a record by the order's route name to
 * get the recipient, and builds the subject and body. It then passes the generated PDF's path to
 * sendMultipleEmail.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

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

final class MailInvoiceHandler extends Handler {

    final ActionSelectListener owner;
    /**
     * This folder and file name are the ones given to startOrderVoucher, so the attachment path
     * points at the generated PDF.
     */
    final String folderName;
    final String fileName;

    MailInvoiceHandler(ActionSelectListener owner, String folderName, String fileName) {
        this.owner = owner;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    @Override
    public void handleMessage(Message msg) {
        OrderDetailScreen screen = owner.owner.screen;

        // 0: generation started, 1: error, 2: done
        switch (msg.what) {
            case 0: {
                // The dialog is kept on the screen so that a later 1 or 2 message can dismiss it.
                screen.progressDialog = ProgressDialog.show(screen, "", "Generating please wait...");
                break;
            }
            case 1: {
                // The null check covers a 1 or 2 that arrives with no dialog on the screen.
                if(screen.progressDialog != null) {
                    screen.progressDialog.dismiss();
                }

                // Concatenating with "" turns a null msg.obj into the text "null" rather than
                // throwing.
                ReceiptPrinter.getInstance().showMessageDialog(null, screen, "" + msg.obj);
                break;
            }
            case 2: {
                if(screen.progressDialog != null) {
                    screen.progressDialog.dismiss();
                }

                List<String> filePaths = new ArrayList<String>();
                // Folder F and name N.pdf give the single attachment F/N.pdf, joined with the
                // platform separator.
                filePaths.add(folderName + File.separator + fileName);
                ArrayList tycoons;
                try {
                    // This queries record type 3 for rows whose NAME equals the order's route
                    // name, which is wrapped by quote.
                    tycoons = CursorItemReader.getInstance().queryRecords(screen,
                            3, null, "NAME = " + ReceiptPrinter.getInstance().quote(screen.order.getRouteName()), null, null);
                } catch (DbException e) {
                    // A failed query leaves tycoons null, so the mail is still prepared, with an
                    // empty recipient.
                    e.printStackTrace();
                    tycoons = null;
                }

                String toEmail = "";
                if(tycoons != null && tycoons.size() != 0) {
                    // The first matching record's zone value becomes the recipient address.
                    toEmail = ((Tycoon) tycoons.get(0)).getZone();
                }

                String supportEmail = "";
                // For route code A1 the subject reads "Invoice # : A1".
                String subject = "Invoice # : " + screen.order.getRouteCode();

                StringBuffer message = new StringBuffer();
                message.append("Dear " + screen.order.getRouteName() + ",").append("\n");
                message.append("\n");
                message.append("Thank you for your business , Please find the attached Sale-Invoice.").append("\n");

                message.append("\n");
                message.append("Regards :").append("\n");
                // The signature is the owner record's display name followed by the support
                // record's display name, each on its own line.
                message.append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()).append("\n");
                message.append(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName()).append("\n");

                ReceiptPrinter.getInstance().sendMultipleEmail(screen, toEmail, supportEmail, subject, message.toString(), filePaths);
                break;
            }
            default:
                break;
        }
    }
}
