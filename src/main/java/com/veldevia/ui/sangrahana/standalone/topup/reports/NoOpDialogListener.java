/*
 * Holds the TopupReportSecondaryTask it was built with and can be set as a dialog button's click
 * listener; onClick ignores both the dialog and the button index.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

/**
 * A DialogInterface.OnClickListener that does nothing when clicked.
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {

    final TopupReportSecondaryTask task;

    NoOpDialogListener(TopupReportSecondaryTask task) {
        this.task = task;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
