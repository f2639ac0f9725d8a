/*
 * Turns payment progress messages, keyed by what, into UI on SalesBillSubmit, running on the
 * thread that created it. Code 0 opens a progress dialog, 1 closes it and shows a status dialog, 2
 * handles a completed payment, and 102 closes it and shows an error text. Later codes rely on the
 * dialog that code 0 stores on the activity. On success it may print a voucher, confirms with a
 * toast and opens the transaction details screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

final class PaymentResultHandler extends Handler {

    final SalesBillSubmit activity;

    PaymentResultHandler(SalesBillSubmit activity)
    {
        // The no-argument Handler constructor binds to the current thread's Looper, so this must
        // be created on a thread that has one, such as the main thread.
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 0:
            // The dialog is stored on the activity so later messages can dismiss it; this overload
            // shows it indeterminate and not cancelable.
            activity.progressDialog = ProgressDialog.show(activity, "", "Please wait while receiving the payment...", true);
            break;

        case 1:
            if(activity.progressDialog != null)
                activity.progressDialog.dismiss();
            // arg1 and obj are passed on unchanged, and showUserStatusDialog decides what they
            // mean.
            activity.showUserStatusDialog(msg.arg1, msg.obj);
            break;

        case 2:
            // Code 2 requires msg.obj to be the completed OrderFormSettings record.
            OrderFormSettings transaction = (OrderFormSettings)msg.obj;
            ReceiptPrinter.getInstance();
            // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
            // stored value skips printing.
            if(Boolean.parseBoolean(ReceiptPrinter.getSetting(activity, 8470)))
            {
                Toast.makeText(activity, "Bill Submitting", Toast.LENGTH_LONG).show();
                ReceiptPrinter.getInstance();
                // Printer faults come back as messages to PrinterErrorHandler, which shows one
                // toast per code.
                ReceiptPrinter.printVoucher(activity, transaction, new PrinterErrorHandler(this));
            }
            StringBuffer message = new StringBuffer();
            message.append("Successful.");
            message.append("\n");
            message.append("Status: ");
            message.append(transaction.getExecuteLabel());
            message.append("\n");
            message.append("Received :");
            ReceiptPrinter.getInstance();
            message.append(ReceiptPrinter.formatCurrency(activity, transaction.getQuantityRatio()));
            message.append("\n");
            message.append("Receipt : ");
            message.append(transaction.getDisplayName());
            message.append("\n");
            // A getQuantity() of 0 labels the balance "Cash in Hand" and any other value labels it
            // "My Cheque Balance"; both show getScale() as currency.
            if(transaction.getQuantity() == 0)
            {
                message.append("Cash in Hand : ");
                ReceiptPrinter.getInstance();
                message.append(ReceiptPrinter.formatCurrency(activity, transaction.getScale()));
            } else
            {
                message.append("My Cheque Balance : ");
                ReceiptPrinter.getInstance();
                message.append(ReceiptPrinter.formatCurrency(activity, transaction.getScale()));
            }
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(activity, "The payment received successfully.");

            if(transaction.getQuantity() == 0)
            {
                ReceiptPrinter.getInstance();
                Float.parseFloat(ReceiptPrinter.getSetting(activity, 4358));

            } else
            {
                ReceiptPrinter.getInstance();
                Float.parseFloat(ReceiptPrinter.getSetting(activity, 16644));
            }

            // The dialog is closed before leaving for the details screen, whether or not code 1
            // already closed it.
            if(activity.progressDialog != null)
                activity.progressDialog.dismiss();
            Intent launchTransactionDetailsScreen = new Intent(activity, TransactionDetailsScreen.class);
            // The details screen gets getTitle() as the transaction id and is told to disable its
            // actions; request code 5 routes its result back to SalesBillSubmit.
            launchTransactionDetailsScreen.putExtra("TRANSACTION_ID", transaction.getTitle());
            launchTransactionDetailsScreen.putExtra("ACTIONS_DISABLED", true);
            activity.startActivityForResult(launchTransactionDetailsScreen, 5);
            break;


        case 102:
            if(activity.progressDialog != null)
                activity.progressDialog.dismiss();
            // msg.obj must be non-null here, because toString() is called on it.
            ReceiptPrinter.getInstance().showMessageDialog(null, activity, msg.obj.toString());
            break;
        }
    }
}
