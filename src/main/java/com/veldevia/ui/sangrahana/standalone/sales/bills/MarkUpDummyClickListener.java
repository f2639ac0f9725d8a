package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.view.View;

/**
 * Done: closes the screen with RESULT_OK.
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
	this.screen.setResult(Activity.RESULT_OK);
	this.screen.finish();
    }

}
