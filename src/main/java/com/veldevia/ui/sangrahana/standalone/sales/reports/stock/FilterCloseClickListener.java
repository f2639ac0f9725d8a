/*
 * Closes the filter detail screen when the view it is attached to is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;

final class FilterCloseClickListener implements View.OnClickListener {
    final FilterDetailScreen screen;
    FilterCloseClickListener(FilterDetailScreen screen) {
        this.screen = screen;
    }
    /**
     * The byte argument is ignored; this only delegates to the one-argument constructor.
     */
    FilterCloseClickListener(FilterDetailScreen screen, byte unused) {
        this(screen);
    }
    @Override
    public final void onClick(View v) {
        screen.finish();
    }
}
