/*
 * Handles a choice from the Actions list by loading the transaction records first, then exporting,
 * mailing or printing them according to the chosen item. Records come from CursorItemReader with
 * the selection "TYPE<>2". If that query throws or returns null, a toast appears in place of every
 * action. For items 0 to 2, setting 16646 equal to "1" picks TransactionExporter and any other
 * value picks ReportExporter, and a toast then reports the returned file name. Item 3 only checks
 * the printer connection before handing off to DateWiseAllSalesTransactions.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;
import com.veldevia.util.storage.ReportExporter;
import com.veldevia.util.storage.TransactionExporter;

import java.util.ArrayList;

final class ActionItemClickListener implements android.content.DialogInterface.OnClickListener {

    /**
     * The Actions button listener that created this one; its activity field is the Context for the
     * query, the exports and the toasts.
     */
    final ActionsClickListener parent;

    ActionItemClickListener(ActionsClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // It stays null when the query throws, so the null check below covers a failed query as
        // well as a null result.
        ArrayList transactions = null;
        String fileName;
        try
        {
            // The builder yields "TYPE<>2", so rows whose TYPE is 2 are left out. The records are
            // read before the item index is checked, even for the print item.
            transactions = CursorItemReader.getInstance().queryRecords(parent.activity, 17, null, (new StringBuilder("TYPE")).append("<>2").toString(), null, null);
        }
        catch(DbException e)
        {
            e.printStackTrace();
        }
        if(transactions == null)
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(parent.activity, "No transactions to print..");
        } else
        {
            // which is the position in ActionsClickListener's items array: 0 Export, 1 Mail, 2
            // Print XLS, 3 Print(Tycoon Printer).
            switch(which)
            {
                case 0: // '\0'
                    
                    ReceiptPrinter.getInstance();
                    // The setting is compared as the string "1", so a stored value such as "0" or
                    // "true" routes to ReportExporter.
                    if(ReceiptPrinter.getSetting(parent.activity, 16646).equals("1"))
                    {
                        fileName = TransactionExporter.exportTransactions(parent.activity, transactions, "all", false, null, null, null);
                    } else
                    {
                        ReceiptPrinter.getInstance();
                        // ReportExporter gets the owner's display name and "All Payments " for
                        // both titles, while the TransactionExporter call above passes null for
                        // all three.
                        fileName = ReportExporter.exportReport(parent.activity, transactions, "all", false, ReceiptPrinter.getOwnerTycoon(parent.activity).getDisplayName(), "All Payments ", "All Payments ");
                    }
                    // The toast names the file whichever exporter wrote it.
                    ReceiptPrinter.showShortToast(parent.activity, "All Transactions  are exported Successfully to Tycoon Export folder on SD card with file name " + fileName);
                    break;

                // Mail differs from Export by passing true as the fourth argument.
                // TransactionExporter also gets the owner's mail address and titles here.
                case 1: // '\001'
                    ReceiptPrinter.getInstance();
                    if(ReceiptPrinter.getSetting(parent.activity, 16646).equals("1"))
                    {
                        ReceiptPrinter.getInstance();
                        fileName = TransactionExporter.exportTransactions(parent.activity, transactions, "all", true, ReceiptPrinter.getOwnerTycoon(parent.activity).getZone(), "All Payments ", "All Payments ");
                    } else
                    {
                        ReceiptPrinter.getInstance();
                        fileName = ReportExporter.exportReport(parent.activity, transactions, "all", true, ReceiptPrinter.getOwnerTycoon(parent.activity).getZone(), "All Payments ", "All Payments ");
                    }
                    ReceiptPrinter.showShortToast(parent.activity, "All Transactions  are exported Successfully to Tycoon Export folder on SD card with file name " + fileName);
                    break;

                // Print XLS makes the same export calls as Export, with the mail flag false, and
                // involves no printer.
                case 2: // '\002'
                    ReceiptPrinter.getInstance();
                    if(ReceiptPrinter.getSetting(parent.activity, 16646).equals("1"))
                    {
                        fileName = TransactionExporter.exportTransactions(parent.activity, transactions, "all", false, null, null, null);
                    } else
                    {
                        ReceiptPrinter.getInstance();
                        fileName = ReportExporter.exportReport(parent.activity, transactions, "all", false, ReceiptPrinter.getOwnerTycoon(parent.activity).getDisplayName(), "All Payments ", "All Payments ");
                    }
                    ReceiptPrinter.showShortToast(parent.activity, "All Transactions  are exported Successfully to Tycoon Export folder on SD card with file name " + fileName);
                    break;

                case 3: // '\003'
                    // Without a connected printer a toast shows a string resource and no
                    // confirmation is offered.
                    if(!PrinterRouter.isConnected(parent.activity))
                    {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(parent.activity, parent.activity.getString(0x7f0600da));
                    } else
                    {
                        // The printing itself starts from the confirmation the activity shows.
                        DateWiseAllSalesTransactions.showPrintConfirmation(parent.activity);
                    }
                    break;
                default:
                    break;
            }
            return;
        }
    }
}
