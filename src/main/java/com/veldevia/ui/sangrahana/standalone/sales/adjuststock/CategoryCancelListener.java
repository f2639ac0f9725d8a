/*
 * Cancel button for a dialog on the category target screen; it cancels the dialog, which also
 * fires any cancel listener set on it, and leaves the screen unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CategoryCancelListener implements android.content.DialogInterface.OnClickListener {
    final AdjustAllSalesTargetCategoryWise screen;

    CategoryCancelListener(AdjustAllSalesTargetCategoryWise adjustallsalestargetcategorywise) {
        super();
        screen = adjustallsalestargetcategorywise;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
