package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Click handler with no effect; a click on a view using it is taken and ignored.
 */
final class MarkUpDummyClickListener implements View.OnClickListener {

    /*
	 * Screen associated with this listener
	 */
    final MarkUpAndMarginEditScreen screen;

    /**
	 * Builds an instance of {@link MarkUpDummyClickListener} for a given
	 * screen
	 * 
	 * @param screen
	 *            The screen that this class will operate on
	 */
    MarkUpDummyClickListener(final MarkUpAndMarginEditScreen screen) {

	this.screen = screen;

    }

    @Override
    public final void onClick(final View v) {
	// Do nothing
    }

}
