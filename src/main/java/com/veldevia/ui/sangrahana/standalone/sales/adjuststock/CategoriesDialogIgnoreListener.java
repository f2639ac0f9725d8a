/*
 * Button listener for a dialog on the StockCategories screen; its onClick does nothing, so a click
 * only leaves AlertDialog's default dismissal to close the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CategoriesDialogIgnoreListener implements DialogInterface.OnClickListener {
    final StockCategories categories;

    CategoriesDialogIgnoreListener(StockCategories categories) {
        this.categories = categories;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
