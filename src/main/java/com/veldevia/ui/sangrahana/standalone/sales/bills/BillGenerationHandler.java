/*
 * Drives the bill-generation UI from message codes on the thread that owns this handler's Looper.
 * Code 0 shows an indeterminate progress dialog. Codes 1 and 102 end the open database transaction
 * and dismiss that dialog, and 102 also shows message.obj as text. Code 2 may print the Bill in
 * message.obj and then opens its summary. The dialog is kept in the static
 * BillGenerator.progressDialog, so one message can show it and a later one can dismiss it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.BillSummaryScreen;

/**
 * Handler to display the progress and bill in summary screen.
 */
final class BillGenerationHandler extends Handler {

    private final Activity activity;

    BillGenerationHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 0:
                BillGenerator.progressDialog = ProgressDialog.show(activity, "", "Please wait while generating the bill...", true);
                break;

            case 1:
                DataManager.getInstance().getDatabase().endTransaction();
                // The null checks cover a 1, 102 or 2 message that arrives when no 0 message has
                // shown the dialog.
                if (BillGenerator.progressDialog != null) {
                    BillGenerator.progressDialog.dismiss();
                }
                break;
            case 102:
                DataManager.getInstance().getDatabase().endTransaction();
                if (BillGenerator.progressDialog != null) {
                    BillGenerator.progressDialog.dismiss();
                }
                // message.obj must be non-null here, because its toString() becomes the dialog
                // text.
                ReceiptPrinter.getInstance().showMessageDialog(null, activity, message.obj.toString());
                break;
            case 2:
                // Printing runs only when the setting read under key 8456 parses as true; any
                // other value, including null, skips it. Printer status messages go to a
                // PrinterErrorHandler bound to this handler.
                if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8456))) {
                    ReceiptPrinter.getInstance().printBill(activity, (Bill) message.obj,
                            new PrinterErrorHandler(this, activity));
                }
                ReceiptPrinter.getInstance().getSetting(activity, 8457);
                if (BillGenerator.progressDialog != null) {
                    BillGenerator.progressDialog.dismiss();
                }
                // message.obj must be a Bill here; the summary opens with request code 2 and the
                // bill's cheque number as BILL_ID.
                activity.startActivityForResult(new Intent(activity,
                        BillSummaryScreen.class).putExtra("BILL_ID", ((Bill) message.obj).getChequeNo()), 2);
                break;
        }
    }


}
