package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

/**
 * Empty handler; OK only closes the dialog.
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final TopupReportSecondaryTask task;

    NoOpDialogListener(TopupReportSecondaryTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
