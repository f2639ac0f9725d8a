/*
 * Carries out the action picked from the order actions list, using the picked item's index to
 * choose among seven actions on the screen held by the owning ActionsClickListener. Indexes 0, 1,
 * 2 and 5 build a PDF name from the order and pick a folder under the store path. They then start
 * voucher generation with a Handler that reacts to its progress messages: open, mail, report
 * export or send to a print app. Indexes 3 and 4 look up a record for the billing address and send
 * an order SMS, 6 calls shareOrder, and any other index does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;

final class ActionSelectListener implements DialogInterface.OnClickListener {

    /**
     * The handlers created here reach the screen through owner.owner.screen, so this link must
     * stay set for their callbacks.
     */
    final ActionsClickListener owner;

    ActionSelectListener(ActionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailScreen screen = owner.screen;
        switch (which) {
            case 0: {
                // The order's route code, route name and order date are joined with underscores
                // and cleaned by sanitizeFileName, then ".pdf" is added after cleaning so the
                // extension never passes through it. For example, code A1 and name North give
                // "A1_North_" followed by the date, then ".pdf".
                String pdfName = ReceiptPrinter.getInstance().sanitizeFileName(screen.order.getRouteCode() + "_"
                        + screen.order.getRouteName() + "_" + screen.order.getOrderDate()) + ".pdf";
                // The Miscellaneous folder must match the folder name PdfGenerateHandler passes to
                // DocumentHelper.openPdf, or the file it opens is not the one generated here.
                String folderName = DocumentHelper.getStorePath(screen) + File.separator + "Miscellaneous";
                VoucherPrinter.startOrderVoucher(screen, screen.order, folderName, pdfName,
                        new PdfGenerateHandler(this, pdfName));
                break;
            }
            case 1: {
                String pdfName = ReceiptPrinter.getInstance().sanitizeFileName(screen.order.getRouteCode() + "_"
                        + screen.order.getRouteName() + "_" + screen.order.getOrderDate()) + ".pdf";
                String folderName = DocumentHelper.getStorePath(screen) + File.separator + "Miscellaneous";
                // The folder and name are passed on so MailInvoiceHandler can attach exactly the
                // generated file.
                VoucherPrinter.startOrderVoucher(screen, screen.order, folderName, pdfName,
                        new MailInvoiceHandler(this, folderName, pdfName));
                break;
            }
            case 2: {
                String pdfName = ReceiptPrinter.getInstance().sanitizeFileName(screen.order.getRouteCode() + "_"
                        + screen.order.getRouteName() + "_" + screen.order.getOrderDate()) + ".pdf";
                // Reports go to the Orders folder, which PdfExportHandler names in its success
                // message.
                String folderName = DocumentHelper.getStorePath(screen) + File.separator + "Orders";
                VoucherPrinter.startOrderVoucher(screen, screen.order, folderName, pdfName,
                        new PdfExportHandler(this, folderName, pdfName));
                break;
            }
            case 3: {
                // Without telephony a toast is shown and the break leaves the switch before any
                // database work.
                if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
                    ReceiptPrinter.getInstance().showShortToast(screen, "Sorry, your device is not SMS capable.");
                    break;
                }
                String[] columns = {"BILLING_MOBILE"};
                ArrayList list;
                try {
                    CursorItemReader reader = DataManager.getInstance().getDatabase();
                    // This reads the BILLING_MOBILE column from record type 3 where TYCOON_ID
                    // equals the billing address, which is wrapped by quote before it is joined
                    // into the where text.
                    list = reader.queryRecords(screen, 3, columns,
                            "TYCOON_ID = " + ReceiptPrinter.getInstance().quote(screen.order.getBillingAddress()), null, null);
                } catch (Exception e) {
                    // Any failure leaves list null, so the SMS is still sent, with an empty
                    // region.
                    e.printStackTrace();
                    list = null;
                }
                // Only the first row is used; a null or empty result gives no record.
                Tycoon tycoon = list != null && list.size() != 0 ? (Tycoon) list.get(0) : null;
                ReceiptPrinter.sendOrderSms(screen, screen.order.getDealerCode(), tycoon != null ? tycoon.getRegion() : "", false);
                break;
            }
            case 4: {
                if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
                    ReceiptPrinter.getInstance().showShortToast(screen, "Sorry, your device is not SMS capable.");
                    break;
                }
                String[] columns = {"BILLING_MOBILE"};
                ArrayList list;
                try {
                    CursorItemReader reader = DataManager.getInstance().getDatabase();
                    list = reader.queryRecords(screen, 3, columns,
                            "TYCOON_ID = " + ReceiptPrinter.getInstance().quote(screen.order.getBillingAddress()), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    list = null;
                }
                Tycoon tycoon = list != null && list.size() != 0 ? (Tycoon) list.get(0) : null;
                // Same as case 3, except sendOrderSms gets true instead of false.
                ReceiptPrinter.sendOrderSms(screen, screen.order.getDealerCode(), tycoon != null ? tycoon.getRegion() : "", true);
                break;
            }
            case 5: {
                String pdfName = ReceiptPrinter.getInstance().sanitizeFileName(screen.order.getRouteCode() + "_"
                        + screen.order.getRouteName() + "_" + screen.order.getOrderDate()) + ".pdf";
                // This uses the Orders folder, the same folder PrinterShareHandler later reads the
                // file from through DocumentHelper.getFile.
                String folderName = DocumentHelper.getStorePath(screen) + File.separator + "Orders";
                VoucherPrinter.startOrderVoucher(screen, screen.order, folderName, pdfName,
                        new PrinterShareHandler(this, pdfName));
                break;
            }
            case 6:
                // Printing needs no PDF step and goes straight to the screen's shareOrder.
                screen.shareOrder();
                break;
            default:
                break;
        }
    }
}
