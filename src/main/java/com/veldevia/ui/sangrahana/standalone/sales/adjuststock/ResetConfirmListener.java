package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

/**
 * Confirm button of the reset prompt. It finishes the category target screen with RESULT_OK.
 */
final class ResetConfirmListener implements android.content.DialogInterface.OnClickListener {
    final AdjustAllSalesTargetCategoryWise screen;

    ResetConfirmListener(AdjustAllSalesTargetCategoryWise adjustallsalestargetcategorywise) {
        super();
        screen = adjustallsalestargetcategorywise;
    }

    public final void onClick(DialogInterface dialog, int which) {
        AdjustAllSalesTargetCategoryWise.finishWithResult(screen);
    }
}
