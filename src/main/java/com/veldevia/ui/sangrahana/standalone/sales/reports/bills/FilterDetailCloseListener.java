/*
 * Finishes the FilterDetailScreen activity when the bound view is clicked; the package-level
 * constructor ignores its byte argument and calls the private one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class FilterDetailCloseListener implements View.OnClickListener {
    final FilterDetailScreen screen;

    private FilterDetailCloseListener(FilterDetailScreen screen) {
        this.screen = screen;
    }

    FilterDetailCloseListener(FilterDetailScreen screen, byte unused) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
