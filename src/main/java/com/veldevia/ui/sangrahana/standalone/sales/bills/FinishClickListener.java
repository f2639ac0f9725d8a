package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Closes the goal screen on click; this listener sets no activity result before finishing.
 */
final class FinishClickListener implements View.OnClickListener {

    /*
	 * Screen associated with these buttons
	 */
    final GoalScreen screen;

    /**
	 * Build an instance of {@link FinishClickListener}
	 * 
	 * @param screen
	 *            The screen that this class will interact with
	 */
    FinishClickListener(final GoalScreen screen) {

	this.screen = screen;

    }

    @Override
    public final void onClick(final View view) {
	// Close off this activity
	this.screen.finish();
    }

}
