package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

/**
 * Click handler with an empty body. Clicks are consumed and nothing changes.
 */
final class NoOpClickListenerAlt implements View.OnClickListener {
    final MarkUpAndMarginEditScreen screen;

    private NoOpClickListenerAlt(MarkUpAndMarginEditScreen screen) {
        this.screen = screen;
    }

    NoOpClickListenerAlt(MarkUpAndMarginEditScreen screen, byte b0) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {

    }
}
