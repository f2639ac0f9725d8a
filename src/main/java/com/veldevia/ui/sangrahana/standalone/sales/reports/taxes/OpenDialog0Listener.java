/*
 * Opens the screen's managed dialog with id 0 when the view is clicked; the screen decides what
 * that dialog holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class OpenDialog0Listener implements View.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    OpenDialog0Listener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }

    @Override
    public final void onClick(View view) {
        screen.showDialog(0);
    }
}
