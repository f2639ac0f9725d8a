/*
 * Runs the UI side of an invoice e-mail job. Messages posted to this handler show or dismiss a
 * progress dialog on the order detail screen, show an error text, or, once the invoice file
 * exists, compose and send an e-mail with that file attached. The progress dialog is stored on the
 * screen reached through owner.parent.screen, so a what=0 message has to arrive before 1 or 2 for
 * there to be a dialog to close. The null checks let 1 or 2 arrive without an earlier 0.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class EmailInvoiceMessageHandler extends Handler {
    final OrderDetailPdfOptionListener owner;

    /**
     * Folder of the generated invoice; it is joined with fileName and the platform separator to
     * form the single attachment path.
     */
    private final String directory;

    private final String fileName;

    EmailInvoiceMessageHandler(OrderDetailPdfOptionListener oDetailPdfOptionListener, String directory, String fileName) {
        this.owner = oDetailPdfOptionListener;
        this.directory = directory;
        this.fileName = fileName;
    }

    // 0: generation started, 1: error text in obj, 2: invoice ready to be mailed
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The dialog is kept on the screen rather than in this handler, so the later
                // messages dismiss the same dialog that was shown here.
                this.owner.parent.screen.progressDialog = ProgressDialog.show(this.owner.parent.screen, "", "Generating please wait...");
                break;
            case 1:
                if (this.owner.parent.screen.progressDialog != null) {
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                // Prefixing an empty string turns any obj into text; a null obj shows as the word
                // null.
                ReceiptPrinter.getInstance().showMessageDialog(null, this.owner.parent.screen, "" + message.obj);
                return;
            case 2:
                if (this.owner.parent.screen.progressDialog != null) {
                    this.owner.parent.screen.progressDialog.dismiss();
                }
                List attachments = new ArrayList();
                // For example, directory /store/Invoices and file inv1.pdf give the one attachment
                // /store/Invoices/inv1.pdf on Android.
                attachments.add(this.directory + File.separator + this.fileName);
                List list = null;
                try {
                    CursorItemReader reader = CursorItemReader.getInstance();
                    OrderDetailScreen screen = this.owner.parent.screen;
                    ReceiptPrinter.getInstance();
                    // Queries with type argument 3 for records whose NAME equals the order's
                    // quoted route name; a DbException is printed and leaves list null.
                    list = reader.queryRecords(screen, 3, null, "NAME = " + ReceiptPrinter.quote(this.owner.parent.screen.order.getRouteName()), null, null);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                String zone = "";
                // The zone of the first matching record is passed to sendMultipleEmail; with no
                // match or a failed query it stays an empty string.
                if (!(list == null || list.size() == 0)) {
                    zone = ((Tycoon) list.get(0)).getZone();
                }
                // The subject takes the route code as the invoice number, and the greeting takes
                // the route name from the same order.
                String subject = "Invoice # : " + this.owner.parent.screen.order.getRouteCode();
                StringBuffer body = new StringBuffer();
                body.append("Dear ").append(this.owner.parent.screen.order.getRouteName() + ",").append("\n");
                body.append("\n").append("Thank you for your business , Please find the attached Sale-Invoice.").append("\n");
                body.append("\n").append("Regards :").append("\n");
                ReceiptPrinter.getInstance();
                // The signature lists the owner's display name and then the support record's
                // display name, each on its own line.
                body.append(ReceiptPrinter.getOwnerTycoon(this.owner.parent.screen).getDisplayName()).append("\n");
                ReceiptPrinter.getInstance();
                body.append(ReceiptPrinter.getSupportTycoon(this.owner.parent.screen).getDisplayName()).append("\n");
                ReceiptPrinter.getInstance();
                ReceiptPrinter.sendMultipleEmail(this.owner.parent.screen, zone, "", subject, body.toString(), attachments);
                return;
            default:
                return;
        }
    }
}
