/*
 * Click handler for a cancel control that closes the filter detail screen by finishing it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class FilterDetailCancelListener implements View.OnClickListener {
    /*
     (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        screen.finish();

    }

    final FilterDetailScreen screen;

    FilterDetailCancelListener(final  FilterDetailScreen screen) {

        this.screen = screen;
    }

    /**
     * The byte argument is ignored; this form only delegates to the one-argument constructor.
     */
    FilterDetailCancelListener(final FilterDetailScreen screen, final byte unused) {
        this(screen);
    }

}
