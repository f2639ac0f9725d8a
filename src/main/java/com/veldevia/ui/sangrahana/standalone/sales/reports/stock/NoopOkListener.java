package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

/**
 * OK handler for the SaveAndNotifyTask dialog. Clicking closes the dialog on its own, so nothing
 * else runs.
 */
final class NoopOkListener implements DialogInterface.OnClickListener {

    final SaveAndNotifyTask owner;

    NoopOkListener(SaveAndNotifyTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
