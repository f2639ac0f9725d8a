package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Click handler with no effect; a click on a view using it is taken and ignored.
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

	// Do nothing
    }

}
