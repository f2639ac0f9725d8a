/*
 * Dialog button handler that finishes the Activity stored at construction once a button is
 * pressed, without cancelling the dialog first.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.DialogInterface;

final class ScreenFinishListener implements DialogInterface.OnClickListener {
    final ReceiptPrinter helper;

    private final Activity activity;

    ScreenFinishListener(final ReceiptPrinter ownerRef , final Activity activity) {

        helper = ownerRef;
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog , final int which) {
        this.activity.finish();
    }
}
