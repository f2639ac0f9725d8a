/*
 * On click, calls Activity.showDialog(1) on EditDiscountScheme. The first call for that id goes
 * through the screen's onCreateDialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class ShowSchemeDialogOne implements View.OnClickListener {
    final EditDiscountScheme scheme;

    ShowSchemeDialogOne(EditDiscountScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onClick(View view) {
        scheme.showDialog(1);
    }
}
