/*
 * Dialog button handler that starts the Sangrahana activity from SalesTransactionCancelScreen; it
 * does not finish the cancel screen, which stays on the back stack beneath.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.Sangrahana;

final class OpenMainAppClickListener implements android.content.DialogInterface.OnClickListener {
    OpenMainAppClickListener(SalesTransactionCancelScreen screen) {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(screen, Sangrahana.class);
        screen.startActivity(intent);
    }

    final SalesTransactionCancelScreen screen;
}
