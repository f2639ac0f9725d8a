/*
 * Closes the DateWiseDeposites screen by finishing that activity when the attached view is
 * clicked; the constructor that takes a byte passes the screen on to the one-argument form.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.view.View;

final class DateWiseCloseClickListener implements View.OnClickListener {
    final DateWiseDeposites screen;

    DateWiseCloseClickListener(DateWiseDeposites screen, byte unused) {
        this(screen);
    }

    DateWiseCloseClickListener(DateWiseDeposites screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        this.screen.finish();
    }
}
