/*
 * View click handler that finishes the sales options screen at once, with no confirmation; the
 * byte constructor argument is ignored and only exposes the private constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    private FinishClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    FinishClickListener(SalesOptionsScreen screen, byte b) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
