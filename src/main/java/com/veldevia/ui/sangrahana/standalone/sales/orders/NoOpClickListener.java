/*
 * Ends the markup and margin edit screen on a button press, passing back only a result code and no
 * data.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.view.View;

/**
 * Done: closes the screen with RESULT_OK.
 */
final class NoOpClickListener implements View.OnClickListener {
    final MarkUpAndMarginEditScreen screen;

    private NoOpClickListener(MarkUpAndMarginEditScreen screen) {
        this.screen = screen;
    }

    /**
     * The byte argument is ignored; it only makes this package-visible constructor distinct from
     * the private one.
     */
    NoOpClickListener(MarkUpAndMarginEditScreen screen, byte marker) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        this.screen.setResult(Activity.RESULT_OK);
        this.screen.finish();
    }
}
