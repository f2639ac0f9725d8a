/*
 * On a click, finishes the filter detail screen's activity, which closes the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class FilterDetailCloseListener implements View.OnClickListener {

    final FilterDetailScreen screen;

    FilterDetailCloseListener(FilterDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
