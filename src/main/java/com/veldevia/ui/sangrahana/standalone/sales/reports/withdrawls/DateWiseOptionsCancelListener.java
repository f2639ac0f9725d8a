/*
 * Handles the Cancel button of the options list that DateWiseOptionsClickListener shows by
 * dismissing that dialog explicitly; it holds the listener but reads nothing from it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class DateWiseOptionsCancelListener implements DialogInterface.OnClickListener {
    final DateWiseOptionsClickListener optionsListener;

    DateWiseOptionsCancelListener(DateWiseOptionsClickListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
