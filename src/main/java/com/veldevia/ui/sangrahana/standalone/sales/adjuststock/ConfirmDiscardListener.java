package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

/**
 * "Yes" handler of the done confirmation; finishes the screen reached through owner with RESULT_OK.
 */
final class ConfirmDiscardListener implements DialogInterface.OnClickListener {
    final DoneButtonClickListener owner;

    ConfirmDiscardListener(DoneButtonClickListener doneButtonClickListener) {
        this.owner = doneButtonClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdjustAllSalesTargetCategoryWise.finishWithResult(this.owner.screen);
    }
}
