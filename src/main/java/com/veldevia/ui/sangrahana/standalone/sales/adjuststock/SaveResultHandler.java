/*
 * Acts only on message code 2: it shows a short success toast and finishes the
 * AdjustAllStockAndPrice screen, reached through its SaveClickListener. Any other code, such as 0,
 * passes through without effect.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SaveResultHandler extends Handler {
    final SaveClickListener owner;

    SaveResultHandler(SaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ReceiptPrinter.getInstance().showShortToast(owner.screen, "All changes are saved successfuly.");
                owner.screen.finish();
        }
    }
}
