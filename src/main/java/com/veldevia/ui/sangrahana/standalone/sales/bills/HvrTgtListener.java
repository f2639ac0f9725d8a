package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.TextView;

/**
 * Opens the goal editor for the "HVR - TGT" property when its value row is clicked.
 */
final class HvrTgtListener implements View.OnClickListener {

    /*
	 * Screen associated with this listener
	 */
    final GoalScreen screen;

    /*
	 * View for property that this class handles
	 */
    private final TextView valueView;

    /**
	 * Builds an instance of {@link HvrTgtListener}
	 * 
	 * @param targetScreen
	 *            The screen that this class will handle events for
	 * 
	 * @param propertyValueView
	 *            The {@link TextView} holding the current value of the
	 *            property
	 */
    HvrTgtListener(final GoalScreen targetScreen, final TextView propertyValueView) {

	this.screen = targetScreen;
	this.valueView = propertyValueView;

    }

    /**
     * The text is read at click time, so the editor starts from whatever the view shows now.
     */
    @Override
    public final void onClick(final View view) {
	// Show an editor that will allow the user to change the value
	GoalScreen.showInfoAlert(this.screen, "HVR - TGT", valueView.getText().toString());
    }

}
