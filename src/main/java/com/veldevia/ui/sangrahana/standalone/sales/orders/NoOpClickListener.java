package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

/**
 * Ignores every click. Attaching it lets a view take clicks without any effect.
 */
final class NoOpClickListener implements View.OnClickListener {
    final MarkUpAndMarginEditScreen screen;

    private NoOpClickListener(MarkUpAndMarginEditScreen screen) {
        this.screen = screen;
    }

    NoOpClickListener(MarkUpAndMarginEditScreen screen, byte marker) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {

    }
}
