/*
 * Closes the handler's activity when the initialization-failure dialog is answered, whichever
 * button index arrives.
 */
package com.veldevia.ui.currency.free;

import android.content.DialogInterface;

final class RestartDialogListener implements DialogInterface.OnClickListener {

    final InitHandler handler;

    RestartDialogListener(InitHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
