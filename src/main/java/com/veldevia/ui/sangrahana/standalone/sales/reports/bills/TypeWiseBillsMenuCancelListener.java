/*
 * Handler for the Cancel button of the type-wise bills menu dialog; it dismisses that dialog and
 * does nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class TypeWiseBillsMenuCancelListener implements DialogInterface.OnClickListener {
    final TypeWiseBillsMenuClickListener menu;

    TypeWiseBillsMenuCancelListener(TypeWiseBillsMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
