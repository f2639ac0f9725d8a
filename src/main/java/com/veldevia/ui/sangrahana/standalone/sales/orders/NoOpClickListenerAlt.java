/*
 * Backs out of the markup and margin edit screen on a button press, returning a result code
 * without any data.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.view.View;

/**
 * Cancel: closes the screen with RESULT_CANCELED.
 */
final class NoOpClickListenerAlt implements View.OnClickListener {
    final MarkUpAndMarginEditScreen screen;

    private NoOpClickListenerAlt(MarkUpAndMarginEditScreen screen) {
        this.screen = screen;
    }

    /**
     * The byte argument is ignored; it only makes this package-visible constructor distinct from
     * the private one.
     */
    NoOpClickListenerAlt(MarkUpAndMarginEditScreen screen, byte b0) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        this.screen.setResult(Activity.RESULT_CANCELED);
        this.screen.finish();
    }
}
