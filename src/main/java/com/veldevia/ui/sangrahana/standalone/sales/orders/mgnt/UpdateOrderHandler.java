/*
 * Turns update progress messages into UI changes on the update order screen, on the thread whose
 * looper the handler was created with. What 0 shows a progress dialog, 1 reports failure and lets
 * the update be retried, and 2 reports success and closes the screen. Any other code is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class UpdateOrderHandler extends Handler
{

    public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 0:
            screen.progressDialog = ProgressDialog.show(screen, "", "Updating. Please wait...", true);
            break;

        case 1:
            // The null check covers a failure or success message that arrives without an earlier
            // 0.
            if(screen.progressDialog != null)
                screen.progressDialog.dismiss();
            ReceiptPrinter.getInstance().showMessageDialog(null, screen, "Update Failed Please Retry");
            // Only the failure path resets updateStarted; the success path finishes the screen.
            screen.updateStarted = Boolean.valueOf(false);
            break;

        case 2:
            // RESULT_OK, so the caller sees a successful update.
            screen.setResult(Activity.RESULT_OK);
            ReceiptPrinter.getInstance().showShortToast(screen, "Order updated successfully.");
            if(screen.progressDialog != null)
                screen.progressDialog.dismiss();
            screen.finish();
            break;
        }
    }

    UpdateOrderHandler(UpdateOrderScreen updateorderscreen)
    {
        super();
        screen = updateorderscreen;
    }

    final UpdateOrderScreen screen;
}
