package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

/**
 * "Yes" handler of the done confirmation; passes the screen reached through owner to access$1300.
 */
final class ConfirmDiscardListener implements DialogInterface.OnClickListener {
    final DoneButtonClickListener owner;

    ConfirmDiscardListener(DoneButtonClickListener doneButtonClickListener) {
        this.owner = doneButtonClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdjustAllSalesTargetCategoryWise.access$1300(this.owner.screen);
    }
}
