/*
 * On click, calls Activity.showDialog(0) on EditDiscountScheme. The first call for that id goes
 * through the screen's onCreateDialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class ShowSchemeDialogZero implements View.OnClickListener {
    final EditDiscountScheme scheme;

    ShowSchemeDialogZero(EditDiscountScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onClick(View view) {
        scheme.showDialog(0);
    }
}
