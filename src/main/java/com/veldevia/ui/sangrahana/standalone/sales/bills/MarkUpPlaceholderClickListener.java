package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.view.View;

/**
 * Cancel: closes the screen with RESULT_CANCELED.
 */
final class MarkUpPlaceholderClickListener implements View.OnClickListener {

    /*
	 * Screen associated with this listener
	 */
    final MarkUpAndMarginEditScreen screen;

    /**
	 * Builds an instance of {@link MarkUpPlaceholderClickListener}
	 * 
	 * @param screen
	 *            The screen that this listener will operate on
	 */
    MarkUpPlaceholderClickListener(final MarkUpAndMarginEditScreen screen) {

	this.screen = screen;

    }

    @Override
    public final void onClick(final View v) {
	this.screen.setResult(Activity.RESULT_CANCELED);
	this.screen.finish();
    }

}
