/*
 * Turns the chosen PDF option for the current order into a call to
 * VoucherPrinter.startOrderVoucher. That call receives the screen, the order, a target folder, a
 * file name and a message handler for what follows. All three cases build the same name and differ
 * in folder and handler. An index other than 0, 1 or 2 does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

import com.veldevia.util.pdf.VoucherPrinter;

import java.io.File;

final class OrderDetailPdfOptionListener implements DialogInterface.OnClickListener {

    final OrderDetailMenuClickListener parent;

    OrderDetailPdfOptionListener(OrderDetailMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                // The name joins route code, route name and notes with "_", is sanitized, and gets
                // ".pdf" only after sanitizing. For example, "R7", "North" and "late" give
                // "R7_North_late.pdf" when sanitizing leaves the text unchanged.
                String fileName = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder()
                        .append(parent.screen.order.getRouteCode())
                        .append("_").append(parent.screen.order.getRouteName())
                        .append("_").append(parent.screen.order.getNotes())
                        .toString()) + ".pdf";

                String exportPath = new StringBuilder()
                        .append(com.veldevia.util.storage.DocumentHelper.getStorePath(parent.screen))
                        .append(File.separator).append("Miscellaneous")
                        .toString();
                // Case 0 saves under Miscellaneous and hands only the file name to
                // OrderExportMessageHandler.
                VoucherPrinter.startOrderVoucher(parent.screen, parent.screen.order, exportPath, fileName, new OrderExportMessageHandler(this, fileName));
                break;
            }
            case 1: {
                String fileName = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder()
                        .append(parent.screen.order.getRouteCode())
                        .append("_").append(parent.screen.order.getRouteName())
                        .append("_").append(parent.screen.order.getNotes())
                        .toString()) + ".pdf";
                String exportPath = new StringBuilder()
                        .append(com.veldevia.util.storage.DocumentHelper.getStorePath(parent.screen))
                        .append(File.separator).append("Miscellaneous")
                        .toString();
                // Uses the same folder and name as case 0, but EmailInvoiceMessageHandler also
                // receives the folder.
                VoucherPrinter.startOrderVoucher(parent.screen, parent.screen.order, exportPath, fileName, new EmailInvoiceMessageHandler(this, exportPath, fileName));
                break;
            }
            case 2: {
                String fileName = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder()
                        .append(parent.screen.order.getRouteCode())
                        .append("_").append(parent.screen.order.getRouteName())
                        .append("_").append(parent.screen.order.getNotes())
                        .toString()) + ".pdf";
                // Unlike cases 0 and 1, this option writes into the Orders folder, and
                // ExportSuccessMessageHandler receives both that folder and the name.
                String exportPath = new StringBuilder()
                        .append(com.veldevia.util.storage.DocumentHelper.getStorePath(parent.screen))
                        .append(File.separator).append("Orders")
                        .toString();
                VoucherPrinter.startOrderVoucher(parent.screen, parent.screen.order, exportPath, fileName, new ExportSuccessMessageHandler(this, exportPath, fileName));
                break;
            }
        }
    }
}
