/*
 * Runs the export picked in the export dialog. Each handled position names the PDF from the order,
 * has VoucherPrinter write the order voucher under the DocumentHelper store path, and passes a
 * Handler that drives the progress dialog and the follow-up step. Position 0 writes to
 * Miscellaneous and opens the PDF, 1 writes to Miscellaneous and emails it, and 2 writes to Orders
 * and reports the location.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class ExportOptionClickListener implements DialogInterface.OnClickListener
{
    final ExportClickListener exportClick;
    ExportOptionClickListener(ExportClickListener exportClick)
    {
        this.exportClick = exportClick;
    }
    public final void onClick(DialogInterface dialog, int position)
    {
        String numberStr = "";
        String fileName = "";
        // Any other position matches no case, so nothing is exported.
        switch(position)
        {
            case 0:
                numberStr = String.valueOf(exportClick.screen.order.getRouteCode());
                // The base name joins route code, route name and notes with underscores, then goes
                // through sanitizeFileName; code 42, name "Shop A" and notes "x" join to "42_Shop
                // A_x".
                fileName = String.valueOf(
                        ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(numberStr)
                                .append("_")
                                .append(exportClick.screen.order.getRouteName())
                                .append("_")
                                .append(exportClick.screen.order.getNotes()).toString()));
                // The extension is appended after sanitizing, so ".pdf" itself never passes
                // through sanitizeFileName.
                fileName = new StringBuilder(fileName).append(".pdf").toString();
                String storePath = String.valueOf(DocumentHelper.getStorePath(exportClick.screen));
                String folderName = new StringBuilder(storePath).append(File.separator).append("Miscellaneous").toString();
                // PdfSaveHandler gets only the file name because it reopens the PDF by the fixed
                // folder name Miscellaneous.
                VoucherPrinter.startOrderVoucher(exportClick.screen, exportClick.screen.order, folderName, fileName, new PdfSaveHandler(this, fileName));
                break;
            case 1:
                numberStr = String.valueOf(exportClick.screen.order.getRouteCode());
                fileName = String.valueOf(
                        ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(numberStr)
                                .append("_")
                                .append(exportClick.screen.order.getRouteName())
                                .append("_")
                                .append(exportClick.screen.order.getNotes()).toString()));
                fileName = new StringBuilder(fileName).append(".pdf").toString();
                storePath = String.valueOf(DocumentHelper.getStorePath(exportClick.screen));
                folderName = new StringBuilder(storePath).append(File.separator).append("Miscellaneous").toString();
                // PdfEmailHandler also takes the folder, since it attaches the PDF by its full
                // path.
                VoucherPrinter.startOrderVoucher(exportClick.screen, exportClick.screen.order, folderName, fileName, new PdfEmailHandler(this, folderName, fileName));
                break;
            case 2:
                numberStr = String.valueOf(exportClick.screen.order.getRouteCode());
                fileName = String.valueOf(
                        ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(numberStr)
                                .append("_")
                                .append(exportClick.screen.order.getRouteName())
                                .append("_")
                                .append(exportClick.screen.order.getNotes()).toString()));
                fileName = new StringBuilder(fileName).append(".pdf").toString();
                storePath = String.valueOf(DocumentHelper.getStorePath(exportClick.screen));
                // Only this option writes under the Orders folder instead of Miscellaneous.
                folderName = new StringBuilder(storePath).append(File.separator).append("Orders").toString();
                VoucherPrinter.startOrderVoucher(exportClick.screen, exportClick.screen.order, folderName, fileName, new OrdersExportHandler(this, folderName, fileName));
                break;
        }
    }
}
